package app.photo;

import android.content.Context;
import android.location.Location;

/**
 * Settings and intent keys shared by the photo screens and the attachment cell.
 */
public final class ViewUtils {

    /**
     * Who may delete attachments: "" or "0" anyone, "1" only the author (the login user), "2" or
     * "-1" nobody. The host app sets it.
     */
    public static String deleteAdjunctPolicy = "";

    /** The last location the host app reported, stamped on new photos. */
    public static Location currentLocation;

    public static final String KEY_DATA_DIR = "data_dir";
    public static final String KEY_MULTI_SELECT = "multi_select";
    public static final String KEY_EXTRA_TAG = "extra_tag";
    public static final String KEY_ACTION = "action";
    public static final String KEY_POSITION = "position";
    public static final String KEY_OPERATION = "operation";
    public static final String KEY_UUID = "uuid";
    public static final String KEY_ADJUNCT_PATH = "adjunct_path";
    public static final String EXTRA_KEY = "extra_key";
    public static final String EXTRA_PAGE_ITEM = "page_item";
    public static final String extraAction = "extra_action";
    public static final String extraGroupId = "extra_group_id";
    public static final String extraFileName = "extra_file_name";

    public static final int ACTION_DELETE_PHOTO = 1;
    public static final int ACTION_DELETE_PHOTOS = 2;
    public static final int OPERATION_DELETE = 1;
    public static final int EXTRA_VALUE = 1;
    public static final int actionDelete = 1;

    private ViewUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
