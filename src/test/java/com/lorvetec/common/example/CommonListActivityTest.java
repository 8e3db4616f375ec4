package com.lorvetec.common.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.listview.BounceLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the card list (a tap answers with the card's position), and a pull up at the end of the list that opens the load-more footer. */
@RunWith(RobolectricTestRunner.class)
public class CommonListActivityTest {

    @Test
    public void cardTapAndLoadMore() {
        CommonListActivity activity = Robolectric.buildActivity(CommonListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ls_list_view_base_list_activity);
        layout(activity);
        assertEquals(11, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        assertEquals("点击 position = 1", ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(10);
        layout(activity);
        BounceLayout bounce = activity.findViewById(R.id.bl_bounce_layout_base_list_activity);
        touch(bounce, MotionEvent.ACTION_DOWN, 400);
        touch(bounce, MotionEvent.ACTION_MOVE, 300);
        touch(bounce, MotionEvent.ACTION_MOVE, -400);
        touch(bounce, MotionEvent.ACTION_UP, -400);
        assertTrue(list.getTranslationY() < 0);
    }

    private static void layout(CommonListActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
