/*
 * Holds a static enabled flag and a cached index for callers, and sizes a SettingPopup, using the
 * medium dialog dimension for each side that is passed as zero.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;

import com.lorvetec_utils_camera.R;

import main.com.mapzone_utils_camera.wiget.SettingPopup;

/**
 * 实现对控件的一些操作
 *
 */
public abstract class DialogUtils {
    private static boolean enabled = true;
    /**
     * Stays -1 until setCachedIndex stores a value.
     */
    private static int cachedIndex = -1;

    public static int getCachedIndex() {
        return cachedIndex;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setCachedIndex(int i) {
        cachedIndex = i;
    }


    // 尺寸为0时使用默认的中等对话框尺寸
    public static void setDialogSize(SettingPopup popup, int i, int j) {
        // The cast requires the popup's content view to have an Activity as its context; otherwise
        // it throws ClassCastException.
        Context mContext = (Activity) popup.getContentView().getContext();

        if (j == 0) {
            popup.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.common_dialog_size_middle));
        } else {
            popup.setHeight(j);
        }

        if (i == 0) {
            popup.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.common_dialog_size_middle));
        } else {
            popup.setWidth(i);
        }
    }
}
