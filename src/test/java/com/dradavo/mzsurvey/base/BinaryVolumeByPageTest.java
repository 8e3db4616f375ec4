package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithBean;
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A tree's binary volume, worked out by the calculation page (caljavascript.html) through the calEr3
 * bridge, equals the region's formula worked by hand for the same DBH and height.
 */
@RunWith(RobolectricTestRunner.class)
public class BinaryVolumeByPageTest {
    static final String HUBEI_MODEL = "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E";

    @Test
    public void pageVolumeEqualsTheFormulaByHand() {
        Context app = SurveySupport.start("42", HUBEI_MODEL);
        DBManager db = DBManager.getInstance();
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SC1");
        sc.setMZGUID("g-sc1");
        sc.setZQCODE("42");
        sc.setM_ID(HUBEI_MODEL);
        sc.setSUVEY_TPYE("2");
        db.getSubCompartmentDao().insert(sc);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P1");
        plot.setMZGUID("g-p1");
        plot.setSUBCOMPARTMENT_ID("SC1");
        db.getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setMZGUID("g-t1");
        tree.setPLOT_ID("P1");
        tree.setSPECIES("220");
        tree.setDBH("20");
        tree.setHEIGHT("15");
        tree.setSAVE_TREES(2);
        db.getSubCompartmentPlotTreeDao().insert(tree);
        SubCompartmentPlotTree saved = db.getSubCompartmentPlotTreeDao().getPlotTreesByPlotID("P1").get(0);

        AtomicReference<SubCompartmentPlotTree> done = new AtomicReference<>();
        CalErJsInteration bridge = new CalErJsInteration((CallFinishListenWithBean) (s, model) -> {
            done.set(model);
            return false;
        });
        WebView webView = new WebView(app);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "calEr3");
        webView.loadUrl("file:///android_asset/caljavascript.html");
        SurveySupport.await(() -> true);
        AreaUtils.calSingleErYuanByJs(saved, webView, bridge);
        SurveySupport.await(() -> done.get() != null);

        double byHand = 0.0000592372 * Math.pow(20, 1.8655726) * Math.pow(15, 0.98098962);
        SubCompartmentPlotTree after = db.getSubCompartmentPlotTreeDao().getPlotTreesByPlotID("P1").get(0);
        assertEquals(CalResultUtils.getXuJiValue(byHand), after.getVOL_BINARY_SINGLE());
        assertEquals(CalResultUtils.getXuJiValue(Double.parseDouble(CalResultUtils.getXuJiValue(byHand)) * 2), after.getVOL_BINARY());
    }

    /** A Fujian (35) plot of 600 m² with two trees of 0.3 m³ cut and one saved: 10 m³ cut and 5 m³ saved per hectare. */
    @Test
    public void cutAndSavedVolumePerHectareOfAPlotInSquareMetres() {
        SurveySupport.start("42", HUBEI_MODEL);
        DBManager db = DBManager.getInstance();
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SC35");
        sc.setMZGUID("g-sc35");
        sc.setZQCODE("35");
        sc.setSUVEY_TPYE("2");
        db.getSubCompartmentDao().insert(sc);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P35");
        plot.setMZGUID("g-p35");
        plot.setSUBCOMPARTMENT_ID("SC35");
        plot.setPLOT_AREA("600");
        plot.setAREA_UNIT("平方米");
        db.getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setPLOT_ID("P35");
        tree.setSPECIES("220");
        tree.setDBH("20");
        tree.setHEIGHT("15");
        tree.setVOL_BINARY_SINGLE("0.3");
        tree.setCUT_TREES(2);
        tree.setSAVE_TREES(1);
        List<SubCompartmentPlotTree> trees = new ArrayList<>();
        trees.add(tree);

        Map<String, String> result = AreaUtils.calPlotResult(trees, plot);
        assertEquals(10, Double.parseDouble(result.get("JC_TOTAL_GQ_CUT_XUJI")), 1e-9);
        assertEquals(5, Double.parseDouble(result.get("JC_TOTAL_GQ_SAVE_XUJI")), 1e-9);
    }

    /** Where the decimal separator is a comma, the stored volume keeps its point: 0.5 stays "0.5", not "5". */
    @Test
    public void volumeKeepsItsPointInACommaLocale() {
        SurveySupport.start("42", HUBEI_MODEL);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.5", CalResultUtils.getXuJiValue(0.5));
        } finally {
            Locale.setDefault(before);
        }
    }
}
