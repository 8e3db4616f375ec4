package device;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * What kind of device the program runs on.
 */
public class DeviceInfo {

    /** 2 for a tablet (smallest width 600 dp or more), 1 for a phone. */
    public static int getScreenType() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600 ? 2 : 1;
    }
}
