package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.dialog.TreeDeleteDialog;
import com.dradavo.mzsurvey.accumulation.rule.RuleActivity;
import com.dradavo.mzsurvey.accumulation.rule.TreeNameSelectDialog;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 15: 检尺 tab → add a standard plot → tally a tree (species, height, DBH, count); the calculation
 * page gives the tree's binary volume, which equals the Hubei formula by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class StandardPlotTallyTest {

    @Test
    public void plotAndTreeVolume() {
        VolumeSupport.start();
        VolumeSupport.survey("SC15", "一号地块", "2");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC15");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();

        // 新增标准地: the plot dialog with a 1 亩 area.
        survey.findViewById(R.id.ll_item_add_jian_chi).performClick();
        VolumeSupport.idle();
        androidx.fragment.app.DialogFragment plotDialog = PlotDetailsTest.lastDialog(survey);
        ((EditText) plotDialog.getDialog().findViewById(R.id.tv_area)).setText("1");
        plotDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        List<SubCompartmentPlot> plots = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees("SC15");
        assertEquals(1, plots.size());
        SubCompartmentPlot plot = plots.get(0);
        assertEquals("1号标准地", plot.getPLOT_NAME());

        // The plot row opens the tally screen.
        RecyclerView plotList = survey.findViewById(R.id.rcv_data);
        VolumeSupport.idle();
        plotList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tally = shadowOf(survey).getNextStartedActivity();
        assertEquals(RuleActivity.class.getName(), tally.getComponent().getClassName());

        ActivityController<RuleActivity> controller = Robolectric.buildActivity(RuleActivity.class, tally).setup();
        RuleActivity rule = controller.get();
        rule.insertDataByTreeChanged(new Species("220", "马尾松"));
        controller.pause().resume();
        VolumeSupport.await(() -> true);
        RecyclerView rows = rule.findViewById(R.id.rcv_rule_data);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.tv_liu_zhu)).setText("2");
        ((EditText) row.findViewById(R.id.tv_tree_height)).setText("15");
        EditText dbh = row.findViewById(R.id.tv_xiong_jing);
        dbh.requestFocus();
        dbh.setText("20");

        double byHand = 0.0000592372 * Math.pow(20, 1.8655726) * Math.pow(15, 0.98098962);
        String single = CalResultUtils.getXuJiValue(byHand);
        VolumeSupport.await(() -> single.equals(tree(plot).getVOL_BINARY_SINGLE()));
        assertEquals(CalResultUtils.getXuJiValue(Double.parseDouble(single) * 2), tree(plot).getVOL_BINARY());

        // Back from the tally sums the plot: its volume is its trees' volume.
        rule.onBackPressed();
        VolumeSupport.idle();
        SubCompartmentPlot summed = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plot.getPLOT_ID());
        assertEquals(Double.parseDouble(tree(plot).getVOL_BINARY()), summed.getPLOT_VOL(), 1e-4);
    }

    @Test
    public void thePlotDialogOutlivesARotation() {
        androidx.fragment.app.DialogFragment plotDialog = VolumeSupport.addDialogAfterRotation("SC15R", "一号地块", "2");
        ((EditText) plotDialog.getDialog().findViewById(R.id.tv_area)).setText("1");
        plotDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        assertEquals(1, DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees("SC15R").size());
    }

    @Test
    public void typedPlotValuesOutliveAResume() {
        VolumeSupport.start();
        VolumeSupport.survey("SC15T", "一号地块", "2");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC15T");
        ActivityController<AccumulateActivity> survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup();
        survey.get().viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        survey.get().findViewById(R.id.ll_item_add_jian_chi).performClick();
        VolumeSupport.idle();
        EditText area = PlotDetailsTest.lastDialog(survey.get()).getDialog().findViewById(R.id.tv_area);
        area.setText("3");
        // As on the way to the settings screen and back.
        survey.pause().resume();
        VolumeSupport.idle();
        assertEquals("3", area.getText().toString());
    }

    @Test
    public void theSpeciesDialogOutlivesARotation() {
        chipDialogOutlivesARotation("P15S", R.id.ll_item_add_sz, TreeNameSelectDialog.class);
    }

    @Test
    public void theSpeciesDeleteDialogOutlivesARotation() {
        chipDialogOutlivesARotation("P15D", R.id.ll_item_delete_sz, TreeDeleteDialog.class);
    }

    /** A species chip's dialog opened on the tally screen, and the screen rotated. */
    private static void chipDialogOutlivesARotation(String plotId, int button, Class<?> dialog) {
        VolumeSupport.start();
        VolumeSupport.survey("SC" + plotId, "一号地块", "2");
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID(plotId);
        plot.setMZGUID("g-" + plotId);
        plot.setSUBCOMPARTMENT_ID("SC" + plotId);
        plot.setPLOT_AREA("1");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        Intent tally = new Intent(ApplicationProvider.getApplicationContext(), RuleActivity.class).putExtra("id", plotId);
        ActivityController<RuleActivity> controller = Robolectric.buildActivity(RuleActivity.class, tally).setup();
        VolumeSupport.idle();
        RecyclerView chips = controller.get().findViewById(R.id.rcv_tree_name);
        chips.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        VolumeSupport.idle();
        controller.recreate();
        VolumeSupport.idle();
        // The tally screen comes back (a failed rebuild stops it in onCreate), without the dialog.
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().noneMatch(dialog::isInstance));
    }

    private static SubCompartmentPlotTree tree(SubCompartmentPlot plot) {
        return DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plot.getPLOT_ID()).get(0);
    }
}
