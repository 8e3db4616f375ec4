package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.corner.RuleByCornerActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.jsinteration.CalCornerSingleJsInteration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 16: a 角规 survey: add a gauge point (slope), count trees of a species with DBH and height; the
 * calculation page answers with the counted row's volume by the species' gauge formula.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class AngleGaugeTallyTest {

    @Test
    public void pointAndCountedTrees() {
        VolumeSupport.start();
        VolumeSupport.survey("SC16", "三号地块", "3");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC16");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();

        // 新增角规点 with its slope.
        survey.findViewById(R.id.ll_item_add_jian_chi).performClick();
        VolumeSupport.idle();
        androidx.fragment.app.DialogFragment pointDialog = PlotDetailsTest.lastDialog(survey);
        ((EditText) pointDialog.getDialog().findViewById(R.id.tv_area)).setText("5");
        pointDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        List<SubCompartmentCorner> points = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId("SC16");
        assertEquals(1, points.size());
        SubCompartmentCorner point = points.get(0);
        assertEquals("5", point.getCORNER_GRADIENT());

        RecyclerView pointList = survey.findViewById(R.id.rcv_data);
        VolumeSupport.idle();
        pointList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tally = shadowOf(survey).getNextStartedActivity();
        assertEquals(RuleByCornerActivity.class.getName(), tally.getComponent().getClassName());

        ActivityController<RuleByCornerActivity> controller = Robolectric.buildActivity(RuleByCornerActivity.class, tally).setup();
        RuleByCornerActivity rule = controller.get();
        rule.insertDataByTreeChanged(new Species("220", "马尾松"));
        controller.pause().resume();
        VolumeSupport.await(() -> true);
        RecyclerView rows = rule.findViewById(R.id.rcv_rule_data);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.tv_xiong_jing)).setText("20");
        ((EditText) row.findViewById(R.id.tv_count)).setText("4");
        EditText height = row.findViewById(R.id.tv_tree_height);
        height.requestFocus();
        height.setText("15");

        // The page answers for the counted row; the count, DBH and height are stored with it.
        VolumeSupport.await(() -> tree(point).getVOL_BINARY() != null && Double.parseDouble(tree(point).getVOL_BINARY()) > 0);
        SubCompartmentCornerTree counted = tree(point);
        assertEquals("4", counted.getCORNER_TREES());
        assertEquals("20", counted.getDBH());
        assertEquals("15", counted.getHEIGHT());
        // The gauge formula of 马尾松 in the model, Z*0.42*H: 4 × 0.42 × 15 = 25.2.
        assertEquals(25.2, Double.parseDouble(counted.getVOL_BINARY()), 1e-9);
    }

    @Test
    public void deletingTheLastPointClearsTheResults() {
        VolumeSupport.start();
        VolumeSupport.survey("SC16D", "四号地块", "3");
        pointWithTree("16D", "SC16D", null);
        AreaUtils.calSubCompartmentByCornerRecord(stand());
        assertEquals("10马尾松", stand().getSPCIES_COMPOSE());

        // 检尺 tab: the point's 详情 → 删除, confirmed; the stand has no point left.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC16D");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        RecyclerView pointList = survey.findViewById(R.id.rcv_data);
        pointList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail).performClick();
        VolumeSupport.idle();
        PlotDetailsTest.lastDialog(survey).getDialog().findViewById(R.id.btn_cancel).performClick();
        VolumeSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        VolumeSupport.await(() -> "".equals(stand().getSPCIES_COMPOSE()) && stand().getGQ_XJ() == 0);
    }

    @Test
    public void aPointCountedTwoForOneHalvesItsStems() {
        VolumeSupport.start();
        SubCompartment sc = VolumeSupport.survey("SC16H", "五号地块", "3");
        sc.setZQCODE("11");
        DBManager.getInstance().getSubCompartmentDao().update(sc);
        pointWithTree("16H", "SC16H", "[{\"show_gcfs\":\"1\"}]");

        AreaUtils.calSubCompartmentByCornerRecord(sc);
        // Two counted trees make one: 4 / 2 = 2 over 0.0314 m² at 20 cm is 63.7 stems per ha, as
        // the volume is halved too.
        assertEquals(64, DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID("C16H").getCORNER_TREES());
    }

    /** A Jiangxi (36) point on a 30° slope: its stems per ha are 4 / cos 30° over the 0.0314 m² of 20 cm. */
    @Test
    public void aSlopeInDegreesGivesTheStemsOfThePoint() {
        VolumeSupport.start();
        VolumeSupport.survey("SC16S", "六号地块", "3");
        SubCompartment sc = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC16S");
        sc.setZQCODE("36");
        DBManager.getInstance().getSubCompartmentDao().update(sc);
        pointWithTree("16S", "SC16S", null);
        SubCompartmentCorner point = DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID("C16S");
        point.setCORNER_GRADIENT("30");
        DBManager.getInstance().getSubCompartmentCornerDao().update(point);

        WebView page = new WebView(ApplicationProvider.getApplicationContext());
        AreaUtils.calSingleCornerJianChiXuJiWebView(tree(point), page, new CalCornerSingleJsInteration(params -> false), "");
        // The gauge formula Z*0.42*H is handed to the page with Z the stems per ha.
        double stems = 4 / Math.cos(Math.toRadians(30)) / (Math.pow(20, 2) * 7.853981633974483e-05);
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.contains(stems + "*0.42*"));
    }

    /** Gauge point C<id> of the stand with one counted row: 马尾松, DBH 20, count 4, height 15, volume 25.2. */
    private static void pointWithTree(String id, String stand, String setting) {
        SubCompartmentCorner point = new SubCompartmentCorner();
        point.setMZGUID("g-C" + id);
        point.setCORNER_ID("C" + id);
        point.setSUBCOMPARTMENT_ID(stand);
        point.setCORNER_NAME("1号角规点");
        point.setSetting(setting);
        point.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentCornerDao().insert(point);
        SubCompartmentCornerTree t = new SubCompartmentCornerTree();
        t.setMZGUID("g-T" + id);
        t.setCORNER_ID("C" + id);
        t.setSPECIES("220");
        t.setSPECIES_NAME("马尾松");
        t.setDBH("20");
        t.setCORNER_TREES("4");
        t.setHEIGHT("15");
        t.setVOL_BINARY("25.2");
        t.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentCornerTreeDao().insert(t);
    }

    private static SubCompartment stand() {
        return DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC16D");
    }

    @Test
    public void openingTheTallyLeavesStoredRowsUnchanged() {
        VolumeSupport.start();
        VolumeSupport.survey("SC16B", "四号地块", "3");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC16B");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        survey.findViewById(R.id.ll_item_add_jian_chi).performClick();
        VolumeSupport.idle();
        PlotDetailsTest.lastDialog(survey).getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        SubCompartmentCorner point = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId("SC16B").get(0);

        // A counted row as a finished sync leaves it: not modified since.
        SubCompartmentCornerTree stored = new SubCompartmentCornerTree();
        stored.setMZGUID("g-ct16");
        stored.setCORNER_ID(point.getCORNER_ID());
        stored.setSPECIES("220");
        stored.setSPECIES_NAME("马尾松");
        stored.setDBH("20");
        stored.setHEIGHT("15");
        stored.setCORNER_TREES("4");
        stored.setIS_DELETED("0");
        stored.setIS_MODIFIED("0");
        DBManager.getInstance().getSubCompartmentCornerTreeDao().insert(stored);

        RecyclerView pointList = survey.findViewById(R.id.rcv_data);
        VolumeSupport.idle();
        pointList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tally = shadowOf(survey).getNextStartedActivity();
        RuleByCornerActivity rule = Robolectric.buildActivity(RuleByCornerActivity.class, tally).setup().get();
        VolumeSupport.await(() -> true);
        View row = ((RecyclerView) rule.findViewById(R.id.rcv_rule_data)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20", ((EditText) row.findViewById(R.id.tv_xiong_jing)).getText().toString());
        assertEquals("0", tree(point).getIS_MODIFIED());
    }

    @Test
    public void thePointDialogOutlivesARotation() {
        androidx.fragment.app.DialogFragment pointDialog = VolumeSupport.addDialogAfterRotation("SC16R", "三号地块", "3");
        ((EditText) pointDialog.getDialog().findViewById(R.id.tv_area)).setText("5");
        pointDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        assertEquals(1, DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId("SC16R").size());
    }

    private static SubCompartmentCornerTree tree(SubCompartmentCorner point) {
        return DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(point.getCORNER_ID()).get(0);
    }
}
