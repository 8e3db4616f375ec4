package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.outturn.liaoning.OutTurnRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

/**
 * Job 18: a Jilin survey with outturn on and one tallied larch (DBH 24, 2 cut); 检尺 tab → 出材计算 makes its
 * grade rows through the calculation page: the checked diameter 24 gives two grades (small and medium logs),
 * each with its log length and its outturn from the tree's volume by the shipped formula; the results list the
 * plot's outturn and its rate against the cut volume.
 */
@RunWith(RobolectricTestRunner.class)
public class OutTurnTest {
    private static final String JILIN_MODEL = "F6A5B4C3D2E1405B9C8D7E6F5A4B3C2D";

    @Test
    public void gradesFromTheTally() {
        SubCompartmentPlotTree tree = larchOnPlotP18();
        // The tally as it stands: the larch with its binary volume (height from the DBH).
        double single = 0.0000592372 * Math.pow(24, 1.8655726) * Math.pow(1.3 + 24.6 * 24 / (24 + 12.8), 0.98098962);
        tree.setCUT_TREES(2);
        String v = CalResultUtils.getXuJiValue(single);
        tree.setVOL_BINARY_SINGLE(v);
        tree.setVOL_BINARY(CalResultUtils.getXuJiValue(Double.parseDouble(v) * 2));
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(tree);

        OutTurnRuleActivity screen = openOutturn();

        VolumeSupport.await(() -> rows().size() == 2 && rows().stream().allMatch(r -> r.getVOL() > 0));
        List<OutTurnPlotTree> rows = rows();
        rows.sort(Comparator.comparing(OutTurnPlotTree::getLOG_ASSORTMENT));
        // grade 1 (small logs): 2 m, half of the volume; grade 2 (medium logs): 4 m, a tenth; each for the 2 cut trees
        assertEquals("1", rows.get(0).getLOG_ASSORTMENT());
        assertEquals(2, Double.parseDouble(rows.get(0).getLENGTH()), 1e-9);
        assertEquals(outturn(Double.parseDouble(v) * 0.5), rows.get(0).getVOL(), 1e-9);
        assertEquals("2", rows.get(1).getLOG_ASSORTMENT());
        assertEquals(4, Double.parseDouble(rows.get(1).getLENGTH()), 1e-9);
        assertEquals(outturn(Double.parseDouble(v) * 0.1), rows.get(1).getVOL(), 1e-9);

        // The results: the plot's outturn against its cut volume.
        double out = rows.get(0).getVOL() + rows.get(1).getVOL();
        double cut = Double.parseDouble(tree.getVOL_BINARY());
        RecyclerView results = screen.findViewById(R.id.rcv_test_data);
        View plotRow = plotRow(results);
        assertEquals("1号标准地", ((TextView) plotRow.findViewById(R.id.tv_xiong_jing)).getText().toString());
        assertEquals(FormatUtil.doubleToString(out, CalResultUtils.getDecimal("xuJiDecimal"), false),
                ((TextView) plotRow.findViewById(R.id.tv_liu_zhu)).getText().toString());
        assertEquals(FormatUtil.doubleToString(out / cut * 100, 2, false),
                ((TextView) plotRow.findViewById(R.id.tv_tree_height)).getText().toString());
    }

    /** A tallied larch that is kept, none cut: 出材计算 opens, makes no grade rows and lists the plot with no outturn. */
    @Test
    public void noCutTreeGivesNoGradesAndTheResults() {
        SubCompartmentPlotTree tree = larchOnPlotP18();
        tree.setSAVE_TREES(2);
        tree.setCUT_TREES(0);
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(tree);

        OutTurnRuleActivity screen = openOutturn();
        RecyclerView results = screen.findViewById(R.id.rcv_test_data);
        VolumeSupport.await(() -> results.getAdapter().getItemCount() == 2);

        assertEquals(0, rows().size());
        View plotRow = plotRow(results);
        assertEquals("1号标准地", ((TextView) plotRow.findViewById(R.id.tv_xiong_jing)).getText().toString());
    }

    /** The Jilin stand SC18 with outturn on, its plot P18 of 1 亩, and a larch of DBH 24 for that plot, not yet stored. */
    private static SubCompartmentPlotTree larchOnPlotP18() {
        SurveySupport.start("22", JILIN_MODEL);
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SC18");
        sc.setMZGUID("g-SC18");
        sc.setNAME("出材地块");
        sc.setZQCODE("22");
        sc.setM_ID(JILIN_MODEL);
        sc.setSUVEY_TPYE("2");
        sc.setTOTAL_AREA("10");
        sc.setAREA_UNIT("亩");
        sc.setIS_DELETED("0");
        sc.setCREATE_TIME(app.util3.DateFormatter.getNowTimestamp());
        // the plot details of a Jilin survey (job 13): caliper, height from the DBH with factor 1, outturn by plot
        sc.setDBH_TOOL("2");
        sc.setHEIGHT_TPYE("8");
        sc.setHEIGHT_COEFFICIENT("1");
        sc.setIS_OUTTURN("1");
        sc.setOUTTURN_METHOD("1");
        DBManager.getInstance().getSubCompartmentDao().insert(sc);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P18");
        plot.setMZGUID("g-P18");
        plot.setSUBCOMPARTMENT_ID("SC18");
        plot.setPLOT_NAME("1号标准地");
        plot.setPLOT_AREA("1");
        plot.setAREA_UNIT("亩");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setMZGUID("g-T18");
        tree.setPLOT_ID("P18");
        tree.setSPECIES("150");
        tree.setSPECIES_NAME("落叶松");
        tree.setDBH("24");
        return tree;
    }

    /** The results list laid out: its row for plot P18, below the header. */
    private static View plotRow(RecyclerView results) {
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        return results.findViewHolderForAdapterPosition(1).itemView;
    }

    /** SC18's 检尺 tab → 出材计算: the outturn screen that it starts. */
    private static OutTurnRuleActivity openOutturn() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC18");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        survey.findViewById(R.id.ll_item_add_outturn).performClick();
        Intent outturn = shadowOf(survey).getNextStartedActivity();
        assertEquals(OutTurnRuleActivity.class.getName(), outturn.getComponent().getClassName());
        return Robolectric.buildActivity(OutTurnRuleActivity.class, outturn).setup().get();
    }

    private static List<OutTurnPlotTree> rows() {
        return DBManager.getInstance().getOutTurnPlotTreeDao().getDataBySubAndPlotID("SC18", "P18");
    }

    /** The volume of a grade for the 2 trees, rounded as the app rounds a single tree and then the count. */
    private static double outturn(double perTree) {
        return Double.parseDouble(CalResultUtils.getXuJiValue(Double.parseDouble(CalResultUtils.getXuJiValue(perTree)) * 2));
    }
}
