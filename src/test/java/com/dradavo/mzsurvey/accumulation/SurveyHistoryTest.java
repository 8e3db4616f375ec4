package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.history.AccumulationHistoryActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.OnScreen;

import static org.robolectric.Shadows.shadowOf;

/** Job 12: the survey history lists the surveys, opens, renames and deletes one from its row, and adds one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SurveyHistoryTest {

    @Test
    public void listRenameDeleteAndAdd() {
        VolumeSupport.start();
        int before = DBManager.getInstance().getSubCompartmentDao().getAllSubCompartments().size();
        VolumeSupport.survey("SC1", "东山", "2");
        VolumeSupport.survey("SC2", "西山", "2");

        ActivityController<AccumulationHistoryActivity> controller =
                Robolectric.buildActivity(AccumulationHistoryActivity.class).setup();
        AccumulationHistoryActivity activity = controller.get();
        ListView list = list(activity);
        OnScreen.shown(list);
        assertEquals(before + 2, list.getAdapter().getCount());
        assertEquals(before + 2, list.getChildCount());

        // A row opens its survey.
        String openedId = survey(list, 0).getSUBCOMPARTMENT_ID();
        OnScreen.tap(list.getChildAt(0).findViewById(R.id.ll_layout));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("detail", opened.getStringExtra("type"));
        assertEquals(openedId, opened.getStringExtra("id"));

        // Rename the first row through its edit button and the name dialog.
        String renamedId = survey(list, 0).getSUBCOMPARTMENT_ID();
        OnScreen.tap(list.getChildAt(0).findViewById(R.id.iv_edit_name));
        VolumeSupport.idle();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = nameDialog.findViewById(R.id.tv_desc);
        OnScreen.shown(name);
        name.setText("南山");
        OnScreen.tap(nameDialog.findViewById(R.id.tv_confirm));
        VolumeSupport.idle();
        assertEquals("南山", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(renamedId).getNAME());

        // Delete the second row: swiped open, 删除, the confirm dialog, then the survey is flagged deleted (no longer read).
        String deletedId = survey(list, 1).getSUBCOMPARTMENT_ID();
        View row = list.getChildAt(1);
        swipeOpen(row);
        OnScreen.tap(row.findViewById(R.id.fl_to_delete));
        VolumeSupport.idle();
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure));
        VolumeSupport.await(() -> DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(deletedId) == null);
        assertEquals(before + 1, list.getAdapter().getCount());
        controller.pause().resume();
        OnScreen.shown(list(activity));
        assertEquals(before + 1, list(activity).getAdapter().getCount());

        // The float button opens a new survey.
        OnScreen.tap(activity.findViewById(R.id.iv_floatBtn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccumulateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("add", next.getStringExtra("type"));
    }

    @Test
    public void draggedFloatButtonOpensNothing() {
        VolumeSupport.start();
        AccumulationHistoryActivity activity = Robolectric.buildActivity(AccumulationHistoryActivity.class).setup().get();
        View button = activity.findViewById(R.id.iv_floatBtn);
        OnScreen.shown(button);
        float x0 = button.getX();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Dragged up and left; the last move has no distance (the finger rests), then it lifts.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 100, y - 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 100, y - 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - 100, y - 100, 0));
        VolumeSupport.idle();
        assertEquals(x0 - 100, button.getX(), 0.5f);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static ListView list(AccumulationHistoryActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    private static SubCompartment survey(ListView list, int child) {
        return (SubCompartment) list.getItemAtPosition(list.getFirstVisiblePosition() + child);
    }

    /** Swipes a history row to the left, as the user does to show its menu (删除). */
    private static void swipeOpen(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float[] xs = {row.getWidth() - 20f, row.getWidth() - 60f, 20f};
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, xs[1], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, xs[2], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, xs[2], y, 0));
        VolumeSupport.idle();
    }
}
