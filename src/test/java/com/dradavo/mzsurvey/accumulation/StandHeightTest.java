package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.treeheight.AverageHeightActivity;
import com.dradavo.mzsurvey.accumulation.treeheight.AverageHeightResuleAdapter;
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveAdapter;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 17: average stand height: the sample trees' mean height (14 and 16 → 15) becomes the tallied
 * trees' height, and their volume is worked again on the calculation page with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class StandHeightTest {

    @Test
    public void averageHeightReworksTheVolumes() {
        plotWithSamples();

        // 检尺 tab → 树高: height type 1 opens the average-height screen.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC17");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        survey.findViewById(R.id.ll_item_add_tree_height).performClick();
        Intent next = shadowOf(survey).getNextStartedActivity();
        assertEquals(AverageHeightActivity.class.getName(), next.getComponent().getClassName());

        AverageHeightActivity heights = Robolectric.buildActivity(AverageHeightActivity.class, next).setup().get();
        VolumeSupport.await(() -> true);
        heights.calcTreeHeight();

        String single = CalResultUtils.getXuJiValue(0.0000592372 * Math.pow(20, 1.8655726) * Math.pow(15, 0.98098962));
        VolumeSupport.await(() -> single.equals(stored().getVOL_BINARY_SINGLE()));
        assertEquals(15.0, Double.parseDouble(stored().getHEIGHT()), 1e-9);
    }

    @Test
    public void aSampleRowWithoutHeightYetLeavesTheMeanAlone() {
        AverageHeightActivity heights = openSamples();
        SubCompartmentPlotTreeHigh typing = new SubCompartmentPlotTreeHigh();
        typing.setSPECIES("220");
        typing.setSPECIES_NAME("马尾松");
        typing.setDBH("18");
        typing.setHEIGHT("");
        RecyclerView rows = heights.findViewById(R.id.rcv_rule_data);
        ((HeightCurveAdapter) rows.getAdapter()).addData(typing);

        heights.calcTreeHeight();
        RecyclerView results = heights.findViewById(R.id.rcv_test_data);
        assertEquals("15", ((AverageHeightResuleAdapter) results.getAdapter()).getDataList().get(0).getPjHeight());
    }

    @Test
    public void openingTheSampleTreesLeavesThemUnmodified() {
        openSamples();
        assertNotEquals("1", DBManager.getInstance().getSubCompartmentPlotTreeHighDao().getTreeHighByMZGUID("g-h1").getIS_MODIFIED());
    }

    /** The plot of plotWithSamples opened on 平均树高. */
    private static AverageHeightActivity openSamples() {
        plotWithSamples();
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AverageHeightActivity.class).putExtra("id", "SC17");
        AverageHeightActivity heights = Robolectric.buildActivity(AverageHeightActivity.class, open).setup().get();
        VolumeSupport.await(() -> true);
        return heights;
    }

    /** Plot P17 of stand SC17 (height type 1) with one tallied tree (DBH 20) and samples 14 and 16. */
    private static void plotWithSamples() {
        VolumeSupport.start();
        VolumeSupport.survey("SC17", "四号地块", "2");
        SubCompartment sc = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC17");
        sc.setHEIGHT_TPYE("1");
        DBManager.getInstance().getSubCompartmentDao().update(sc);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P17");
        plot.setMZGUID("g-p17");
        plot.setSUBCOMPARTMENT_ID("SC17");
        plot.setPLOT_NAME("1号标准地");
        plot.setPLOT_AREA("1");
        plot.setAREA_UNIT("亩");
        plot.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setMZGUID("g-t17");
        tree.setPLOT_ID("P17");
        tree.setSPECIES("220");
        tree.setSPECIES_NAME("马尾松");
        tree.setDBH("20");
        tree.setDBH_TYPE("0");
        tree.setSAVE_TREES(1);
        tree.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(tree);
        sample("h1", "14");
        sample("h2", "16");
    }

    private static void sample(String id, String height) {
        SubCompartmentPlotTreeHigh high = new SubCompartmentPlotTreeHigh();
        high.setMZGUID("g-" + id);
        high.setSUBCOMPARTMENT_ID("SC17");
        high.setPLOT_ID("P17");
        high.setSPECIES("220");
        high.setSPECIES_NAME("马尾松");
        high.setDBH("18");
        high.setHEIGHT(height);
        high.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotTreeHighDao().insert(high);
    }

    private static SubCompartmentPlotTree stored() {
        return DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID("P17").get(0);
    }
}
