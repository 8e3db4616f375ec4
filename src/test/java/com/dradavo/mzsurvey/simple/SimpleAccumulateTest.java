package com.dradavo.mzsurvey.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtilsFuJian;
import com.dradavo.mzsurvey.base.activity.SelectAreaModelActivity2;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.OnScreen;

/**
 * Job 11, quick volume: a record added from the history list, a tree entered (species, DBH, height), its
 * volumes and the record's totals worked by the calculation page, then the record deleted from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SimpleAccumulateTest {
    private static final String LIAONING_MODEL = "C3D2E1F0A9B8476D8E5F4A3B2C1D0E9F";

    /** A row of a list as the window lays it out. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(EditText field, String text) {
        OnScreen.shown(field);
        field.requestFocus();
        field.setText(text);
    }

    /** Swipes a history row to the left, as the user does to show its menu (删除). */
    static void swipeOpen(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float[] xs = {row.getWidth() - 20f, row.getWidth() - 60f, 20f};
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, xs[1], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, xs[2], y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, xs[2], y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTreeTotalsFromThePageThenDelete() {
        ToolsSupport.start();
        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", "42_" + ToolsSupport.HUBEI_MODEL);
        ActivityController<SimpleAccumulationHistoryActivity> history =
                Robolectric.buildActivity(SimpleAccumulationHistoryActivity.class).setup();
        OnScreen.tap(history.get().findViewById(R.id.iv_floatBtn));
        Intent open = shadowOf(history.get()).getNextStartedActivity();
        String plotId = open.getStringExtra("id");

        SimpleAccumulateActivity screen = Robolectric.buildActivity(SimpleAccumulateActivity.class, open).setup().get();
        ToolsSupport.await(() -> true);
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        OnScreen.shown(rows);
        OnScreen.tap(row(rows, 0).findViewById(R.id.tv_xiong_jing));
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment species = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("1");
        species.getDialog().findViewById(R.id.tv_all_text).performClick();
        RecyclerView names = species.getDialog().findViewById(R.id.rcv_tree_name);
        row(names, 0).performClick();
        ToolsSupport.await(() -> true);

        type(row(rows, 0).findViewById(R.id.tv_cai_zhu), "20");
        ToolsSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        type(row(rows, 0).findViewById(R.id.tv_tree_height), "15");
        // Hubei, pine (220): the unary and binary formulas of the shipped model, worked by hand.
        String unary = CalResultUtils.getXuJiValue(0.000094001 * Math.pow(20, 2.5341));
        String binary = CalResultUtils.getXuJiValue(0.0000592372 * Math.pow(20, 1.8655726) * Math.pow(15, 0.98098962));
        TextView total = screen.findViewById(R.id.history_content_xj_value_tv);
        ToolsSupport.await(() -> binary.equals(total.getText().toString()));
        DBManager db = DBManager.getInstance();
        SimplePlotTree tree = db.getSimplePlotTreeDao().getAllPlotTreesByID(plotId).get(0);
        assertEquals("220", tree.getSPECIES());
        assertEquals(unary, tree.getVOL_UNARY());
        assertEquals(binary, tree.getVOL_BINARY());
        SimplePlotRecord record = db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId);
        assertEquals(Double.parseDouble(binary), Double.parseDouble(record.getVOL_BINARY()), 1e-9);

        // Back on the list: the record is there, its row opens it, and its row's delete button deletes it.
        history.pause().resume();
        ListView list = ((PullToRefreshListView) history.get().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        OnScreen.shown(list);
        View listRow = list.getChildAt(0);
        OnScreen.tap(listRow.findViewById(R.id.ll_layout));
        assertEquals(plotId, shadowOf(history.get()).getNextStartedActivity().getStringExtra("id"));
        swipeOpen(listRow);
        OnScreen.tap(listRow.findViewById(R.id.fl_to_delete));
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        ToolsSupport.await(() -> db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId) == null);
        assertNull(db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId));
    }

    @Test
    public void anotherModelDiscardsTheEnteredTrees() {
        Intent open = newRecord();
        String plotId = open.getStringExtra("id");
        SimpleAccumulateActivity screen = Robolectric.buildActivity(SimpleAccumulateActivity.class, open).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        type(row(rows, 0).findViewById(R.id.tv_cai_zhu), "20");
        ToolsSupport.await(() -> rows.getAdapter().getItemCount() == 2);

        OnScreen.tap(screen.findViewById(R.id.tv_select_cal_model));
        Intent choose = shadowOf(screen).getNextStartedActivity();
        SelectAreaModelActivity2 models = Robolectric.buildActivity(SelectAreaModelActivity2.class, choose).setup().get();
        models.sureModel(new VolmodleDao().getVolModelByMID(LIAONING_MODEL));
        ToolsSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        ToolsSupport.await(models::isFinishing);

        DBManager db = DBManager.getInstance();
        assertEquals(LIAONING_MODEL, db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId).getM_ID());
        List<SimplePlotTree> trees = db.getSimplePlotTreeDao().getAllPlotTreesByID(plotId);
        assertEquals(1, trees.size());
        assertEquals("", trees.get(0).getDBH());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Zone 35: a tree whose DBH was never stored (a NULL column) is skipped by the binary volume, not a crash. */
    @Test
    public void theFujianBinaryVolumeSkipsATreeWithoutDbh() {
        SimplePlotTree tree = new SimplePlotTree();
        tree.setSPECIES("220");
        tree.setDBH(null);
        assertEquals(1, CalResultUtilsFuJian.calSimpleErYuanXuJi(tree));
    }

    @Test
    public void theSpeciesDialogOutlivesARotation() {
        Intent open = newRecord();
        ActivityController<SimpleAccumulateActivity> screen = Robolectric.buildActivity(SimpleAccumulateActivity.class, open).setup();
        ToolsSupport.await(() -> true);
        OnScreen.tap(row(screen.get().findViewById(R.id.rcv_rule_data), 0).findViewById(R.id.tv_xiong_jing));
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate();
        ToolsSupport.await(() -> true);
        // The screen comes back (a failed rebuild stops it in onCreate), without the dialog.
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, screen.get().getLifecycle().getCurrentState());
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("1"));
    }

    /** A new record made by the history screen's +, as the intent that opens its screen. */
    private static Intent newRecord() {
        ToolsSupport.start();
        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", "42_" + ToolsSupport.HUBEI_MODEL);
        SimpleAccumulationHistoryActivity history = Robolectric.buildActivity(SimpleAccumulationHistoryActivity.class).setup().get();
        OnScreen.tap(history.findViewById(R.id.iv_floatBtn));
        return shadowOf(history).getNextStartedActivity();
    }
}
