package screen;

import android.content.Context;

/**
 * Screen measures for placing pop-ups.
 */
public final class PopupAnchorUtils {

    private PopupAnchorUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
