package bounce;

import android.view.View;

/**
 * Tells a BounceLayout when its scrolling child is at an end: at the top a pull down moves it, at
 * the bottom a pull up does.
 */
public class BounceHelper {
    public boolean canPullDown(View child) {
        return !child.canScrollVertically(-1);
    }

    public boolean canPullUp(View child) {
        return !child.canScrollVertically(1);
    }
}
