/*
 * Holds static display-related state; setOrientation both keeps the value and stores it in
 * settings.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public abstract class DisplayState {
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static HashMap cache = new HashMap();
    private static int orientation;

    public static void setOrientation(int value) {
        orientation = value;
        // Storing needs AppSettings.init to have run, since getInstance returns null before that.
        AppSettings.getInstance().putInt("AppScreenOrientation", value);
    }

    public static String sharedKey = "dlwy";
    public static int lastOrientation = -1;
    public static boolean keepAwake = false;
}
