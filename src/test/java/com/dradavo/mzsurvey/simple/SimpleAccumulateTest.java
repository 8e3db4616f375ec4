package com.dradavo.mzsurvey.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 11, quick volume: a record added from the history list, a tree entered (species, DBH, height), its
 * volumes and the record's totals worked by the calculation page, then the record deleted from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleAccumulateTest {
    private static final String LIAONING_MODEL = "C3D2E1F0A9B8476D8E5F4A3B2C1D0E9F";

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void addTreeTotalsFromThePageThenDelete() {
        ToolsSupport.start();
        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", "42_" + ToolsSupport.HUBEI_MODEL);
        ActivityController<SimpleAccumulationHistoryActivity> history =
                Robolectric.buildActivity(SimpleAccumulationHistoryActivity.class).setup();
        history.get().findViewById(R.id.iv_floatBtn).performClick();
        Intent open = shadowOf(history.get()).getNextStartedActivity();
        String plotId = open.getStringExtra("id");

        SimpleAccumulateActivity screen = Robolectric.buildActivity(SimpleAccumulateActivity.class, open).setup().get();
        ToolsSupport.await(() -> true);
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        row(rows, 0).findViewById(R.id.tv_xiong_jing).performClick();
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

        // Back on the list: the record is there and is deleted through its row's delete button.
        history.pause().resume();
        ListView list = ((PullToRefreshListView) history.get().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        View listRow = list.getAdapter().getView(0, null, list);
        listRow.findViewById(R.id.fl_to_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        ToolsSupport.await(() -> db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId) == null);
        assertNull(db.getSimplePlotRecordDao().getSimplePlotRecordByID(plotId));
    }

    @Test
    public void anotherModelDiscardsTheEnteredTrees() {
        ToolsSupport.start();
        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", "42_" + ToolsSupport.HUBEI_MODEL);
        SimpleAccumulationHistoryActivity history = Robolectric.buildActivity(SimpleAccumulationHistoryActivity.class).setup().get();
        history.findViewById(R.id.iv_floatBtn).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        String plotId = open.getStringExtra("id");
        SimpleAccumulateActivity screen = Robolectric.buildActivity(SimpleAccumulateActivity.class, open).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rcv_rule_data);
        type(row(rows, 0).findViewById(R.id.tv_cai_zhu), "20");
        ToolsSupport.await(() -> rows.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.tv_select_cal_model).performClick();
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
}
