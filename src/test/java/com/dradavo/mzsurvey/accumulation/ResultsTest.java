package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import host.OnScreen;
import java.io.FileInputStream;

import account.LoginStateManager;

/**
 * Job 19: the 结果 tab of a surveyed stand: its volume is the sum of its trees by the Hubei formula;
 * share writes the image and sends it; export is refused while unpaid and writes the .xls once paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class ResultsTest {

    @Test
    public void totalsShareAndExport() throws Exception {
        plotP19();
        double a = tree("t1", 20, 15, 2, 0);
        double b = tree("t2", 24, 18, 0, 1);

        org.robolectric.android.controller.ActivityController<AccumulateActivity> controller = openResults();
        AccumulateActivity survey = controller.get();
        View title = survey.findViewById(R.id.cal_result_ll).findViewWithTag("TOTAL_XUJI");
        TextView value = (TextView) ((ViewGroup) title.getParent()).getChildAt(1);
        assertEquals(Double.parseDouble(CalResultUtils.getXuJiValue(a + b)), Double.parseDouble(value.getText().toString()), 1e-4);

        // 分享: the result page as an image in the share folder, sent through the chooser.
        OnScreen.tap(button(survey, "分享", R.id.cal_result_share_tv));
        VolumeSupport.idle();
        assertTrue(new File(MzSurveyInitManager.INSTANCE.getRootPath() + "/Share/ShareImg/share.png").exists());
        Intent chooser = shadowOf(survey).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // 导出 while no exports are left: refused with the renew prompt, no file.
        File exportDir = new File(MzSurveyInitManager.INSTANCE.getRootPath() + "/Export");
        controller.pause().resume();
        VolumeSupport.idle();
        LoginStateManager.getInstance().remainingExports = 0;
        OnScreen.tap(button(survey, "导出", R.id.cal_result_export_tv));
        VolumeSupport.idle();
        assertFalse(exportDir.exists() && exportDir.list().length > 0);
        assertEquals("您导出数据的次数已用尽，请续费！",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Paid (set by the test): the workbook holds the survey.
        LoginStateManager.getInstance().remainingExports = 3;
        Thread.sleep(600); // the button ignores a second tap within 500 ms
        OnScreen.tap(button(survey, "导出", R.id.cal_result_export_tv));
        VolumeSupport.await(() -> exportDir.exists() && exportDir.list().length > 0 && LoginStateManager.getInstance().remainingExports == 2);
        File xls = exportDir.listFiles()[0];
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            assertTrue(wb.getNumberOfSheets() > 0);
            StringBuilder all = new StringBuilder();
            wb.forEach(sheet -> sheet.forEach(row -> row.forEach(cell -> all.append(cell.toString()).append('|'))));
            assertTrue(all.toString(), all.toString().contains("二号地块"));
        }
    }

    @Test
    public void outturnDbhLeavesOutAPlotWithoutOutturn() {
        SurveySupport.start("22", "F6A5B4C3D2E1405B9C8D7E6F5A4B3C2D");
        VolumeSupport.survey("SC19J", "出材地块", "2");
        SubCompartment sc = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC19J");
        sc.setZQCODE("22");
        sc.setM_ID("F6A5B4C3D2E1405B9C8D7E6F5A4B3C2D");
        sc.setIS_OUTTURN("1");
        sc.setOUTTURN_METHOD("1");
        DBManager.getInstance().getSubCompartmentDao().update(sc);
        for (String id : new String[]{"P19J1", "P19J2"}) {
            SubCompartmentPlot plot = new SubCompartmentPlot();
            plot.setPLOT_ID(id);
            plot.setMZGUID("g-" + id);
            plot.setSUBCOMPARTMENT_ID("SC19J");
            plot.setPLOT_AREA("1");
            plot.setAREA_UNIT("亩");
            plot.setIS_DELETED("0");
            DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        }
        // Only the first plot has outturn: 2 medium logs (grade 2, from DBH 20).
        OutTurnPlotTree logs = new OutTurnPlotTree();
        logs.setMZGUID("g-o19");
        logs.setSUBCOMPARTMENT_ID("SC19J");
        logs.setPLOT_ID("P19J1");
        logs.setLOG_ASSORTMENT("2");
        logs.setNUMBER(2);
        logs.setVOL(0.2);
        logs.setIS_DELETED("0");
        DBManager.getInstance().getOutTurnPlotTreeDao().insert(logs);

        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC19J");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(2, false);
        VolumeSupport.await(() -> survey.findViewById(R.id.cal_result_ll) != null
                && survey.findViewById(R.id.cal_result_ll).findViewWithTag("CAL_RESULT_OUTTURN_DBH") != null);
        View title = survey.findViewById(R.id.cal_result_ll).findViewWithTag("CAL_RESULT_OUTTURN_DBH");
        assertEquals("20.0", ((TextView) ((ViewGroup) title.getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void volumeDescriptionIsTheSameAfterComingBack() throws Exception {
        plotP19();
        tree("t1", 20, 15, 2, 0);

        org.robolectric.android.controller.ActivityController<AccumulateActivity> controller = openResults();
        AccumulateActivity survey = controller.get();
        String first = volumeDescription(survey);
        assertTrue(first, first.contains("马尾松二元蓄积"));

        // Away and back: the page loads again and describes the same trees.
        controller.pause().resume();
        VolumeSupport.await(() -> survey.findViewById(R.id.cal_result_ll).findViewWithTag("TOTAL_XUJI") != null);
        Thread.sleep(600); // the title ignores a second tap within 500 ms
        assertEquals(first, volumeDescription(survey));
    }

    /** Stand SC19 (二号地块) with its plot P19 of 10 亩. */
    private static void plotP19() {
        VolumeSupport.start();
        VolumeSupport.survey("SC19", "二号地块", "2");
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P19");
        plot.setMZGUID("g-p19");
        plot.setSUBCOMPARTMENT_ID("SC19");
        plot.setPLOT_NAME("1号标准地");
        plot.setPLOT_AREA("10");
        plot.setAREA_UNIT("亩");
        plot.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
    }

    /** SC19 opened on its 结果 tab, once the 总蓄积 title is shown. */
    private static org.robolectric.android.controller.ActivityController<AccumulateActivity> openResults() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC19");
        org.robolectric.android.controller.ActivityController<AccumulateActivity> controller =
                Robolectric.buildActivity(AccumulateActivity.class, open).setup();
        AccumulateActivity survey = controller.get();
        survey.viewPager.setCurrentItem(2, false);
        VolumeSupport.await(() -> survey.findViewById(R.id.cal_result_ll) != null
                && survey.findViewById(R.id.cal_result_ll).findViewWithTag("TOTAL_XUJI") != null);
        return controller;
    }

    /** The text that tapping the 总蓄积 title shows. */
    private static String volumeDescription(AccumulateActivity survey) {
        survey.findViewById(R.id.cal_result_ll).findViewWithTag("TOTAL_XUJI").performClick();
        VolumeSupport.idle();
        android.widget.PopupWindow popup = shadowOf(survey.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }

    /** The result page's button that shows the word (as the user finds it). */
    private static View button(AccumulateActivity survey, String word, int id) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        survey.findViewById(R.id.sv_jie_guo).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !word.equals(((TextView) v).getText().toString()));
        assertEquals("one view shows " + word, 1, found.size());
        assertEquals(id, found.get(0).getId());
        return found.get(0);
    }

    /** A tallied tree with the volume the calculation page gives it (the Hubei binary formula). */
    private static double tree(String id, double dbh, double h, int save, int cut) {
        double single = Double.parseDouble(CalResultUtils.getXuJiValue(0.0000592372 * Math.pow(dbh, 1.8655726) * Math.pow(h, 0.98098962)));
        SubCompartmentPlotTree t = new SubCompartmentPlotTree();
        t.setMZGUID("g-" + id);
        t.setPLOT_ID("P19");
        t.setSPECIES("220");
        t.setSPECIES_NAME("马尾松");
        t.setDBH(String.valueOf((int) dbh));
        t.setHEIGHT(String.valueOf((int) h));
        t.setDBH_TYPE("0");
        t.setSAVE_TREES(save);
        t.setCUT_TREES(cut);
        t.setIS_DELETED("0");
        t.setVOL_BINARY_SINGLE(CalResultUtils.getXuJiValue(single));
        t.setVOL_BINARY(CalResultUtils.getXuJiValue(single * (save + cut)));
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(t);
        return Double.parseDouble(CalResultUtils.getXuJiValue(single * (save + cut)));
    }
}
