/*
 * Host side of the tests: a view tapped as a user on the start command's screen (360x640dp, PHONE) taps it. The
 * window lays the view out at that size (the test measures nothing itself); a ScrollView around it scrolls it in,
 * as it does for a focused child; then the view must be shown, at least 24dp each way, and at least that much of it
 * inside its window (activity or dialog) and the screen. A test of a job names PHONE in its @Config.
 */
package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

public final class OnScreen {
    /** The start command's screen (StartProgram). */
    public static final String PHONE = "w360dp-h640dp-xhdpi";
    private static final int MIN_DP = 24;

    private OnScreen() {
    }

    /** Checks that the user can see and reach the view, then clicks it. */
    public static void tap(View view) {
        shown(view);
        view.performClick();
    }

    /** Checks that the view (a control or a list) is on screen at a usable size. */
    public static void shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = describe(view);
        assertTrue(name + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int min = Math.round(MIN_DP * metrics.density);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px, less than " + MIN_DP + "dp",
                view.getWidth() >= min && view.getHeight() >= min);
        View root = view.getRootView();
        Rect seen = new Rect();
        boolean visible = view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, Math.min(root.getWidth(), metrics.widthPixels), Math.min(root.getHeight(), metrics.heightPixels));
        assertTrue(name + " lies outside the window (" + seen.toShortString() + " of " + root.getWidth() + "x" + root.getHeight() + ")",
                visible && seen.width() >= min && seen.height() >= min);
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
