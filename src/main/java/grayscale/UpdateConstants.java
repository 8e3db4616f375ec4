package grayscale;

/**
 * Intent extras and setting keys shared by the update check and its dialog screen.
 */
public class UpdateConstants {
    /** Which dialog: ACTION_UPDATE (a new version) or ACTION_MESSAGE (a message). */
    public static final String EXTRA_ACTION_TYPE = "update_action_type";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_MESSAGE = "message";

    public static final String EXTRA_VERSION = "update_version";
    public static final String EXTRA_CONTENT = "update_content";
    public static final String EXTRA_FORCE_UPDATE = "update_force";
    public static final String EXTRA_MESSAGE = "update_message";

    /** Last accepted position, "longitude:latitude". */
    public static final String KEY_LOCATION = "update_location";
}
