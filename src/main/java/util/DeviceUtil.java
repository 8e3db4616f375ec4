package util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Device-wide settings of the data check: checkMode 0 shows the not-passed, passed and ignored
 * tabs of the check results; any other mode shows the not-passed results only, without row menus.
 * Also the screen measures that the grid forms are laid out by.
 */
public class DeviceUtil {

    public static int checkMode = 0;

    /** The setting that holds the text size chosen for the forms (none: -1). */
    public static final String KEY_TEXT_SIZE = "form_text_size";

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** The height of one row of a grid form: 48dp. */
    public static int getCellHeight(Activity activity) {
        return (int) (48 * activity.getResources().getDisplayMetrics().density);
    }
}
