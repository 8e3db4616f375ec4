package app.compat;

import android.os.Build;
import android.view.WindowManager;

/**
 * Display-cutout handling for windows (API 28 and up; older systems have no cutout mode).
 */
public final class CutoutHelper {
    private CutoutHelper() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = mode;
        }
    }
}
