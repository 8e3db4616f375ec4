package adjunct;

/**
 * String keys for photo watermark settings; the fields are public, static and not final, so any
 * code can reassign them.
 */
public abstract class PhotoWatermarkKeys {

    public static String textLocationKey = "PHOTOWMTEXTLOCATION";
    public static String textSizeKey = "PHOTOWMTEXTSIZE";
    public static String textColorKey = "PHOTOWMTEXTCOLOR";
    public static String textAlphaKey = "PHOTOWMTEXTALPHA";
    public static String contentXyKey = "PHOTOWMCONTENTXY";
    public static String contentTimeKey = "PHOTOWMCONTENTTIME";
    public static String showWatermarkKey = "wm_show";
    public static String emptyString = "";
    public static String takePhotoOnCreateKey = "TAKEPHOTOONCREATE";
    /** Intent extra of the camera screens: the album the photos are saved to (CameraBaseActivity's sourceTag). */
    public static String NAME = "PHOTOALBUMNAME";

}
