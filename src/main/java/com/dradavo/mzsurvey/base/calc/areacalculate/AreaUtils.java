package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.ProvinceDao;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.jsinteration.CalCornerJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalCornerSingleJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalOutTurnJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.CalYiJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.FaGenCalYiJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.SimpleCalErJsInteration;
import com.dradavo.mzsurvey.base.jsinteration.SimpleCalYiJsInteration;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.util3.DateFormatter;

/**
 * The region switch of the volume work: which region (zone code, ZQCODE) and model are chosen, the
 * region's special rules, and the routing of each calculation to the region's calculator or to the
 * calculation page (caljavascript.html) through the JS bridges.
 */
public class AreaUtils {
    /** Liaoning models with per-species calculation methods. */
    private static final List<String> LIAONING_SPECIAL_MIDS = Arrays.asList(
            "A68AD5CF9F5813C5B5B4F7754CE636DA", "8618ADD0B42B5663A3E65128B12E6F75", "FAF3E635670F8F24156C5C0116BA3BE3");
    /** Species whose method (formula or volume table) is chosen per species in the Liaoning settings. */
    private static final List<String> LIAONING_SPECIAL_SPECIES = Arrays.asList("141", "611", "441", "541");
    /** The one Jilin model that keeps the general rules. */
    private static final String JILIN_GENERAL_MID = "85681317F0F1923D7FD03353655D5CC5";
    /** Regions with an angle-gauge (角规) calculator. */
    private static final List<String> CORNER_ZQCODES = Arrays.asList("22", "23", "33", "36", "42", "93");

    public static String getZQCode() {
        return ConfigParamSharedPre.getInstance().getString("zqCode");
    }

    public static String getStumpZQCode() {
        return ConfigParamSharedPre.getInstance().getString("STUMP_ZQCODE");
    }

    public static List<AreaBean> getAreaList() {
        return new ProvinceDao().queryArea();
    }

    public static List<AreaBean> getStumpAreaList() {
        return new ProvinceDao().queryStumpArea();
    }

    public static AreaBean getAreaByZQCode(String zqCode) {
        return new ProvinceDao().queryAreaByZQCode(zqCode);
    }

    public static boolean isLiaoNingOrFuJian() {
        String zqCode = getZQCode();
        return "21".equals(zqCode) || "35".equals(zqCode);
    }

    public static boolean isLiaoNingSpecial(SubCompartment subCompartment) {
        return subCompartment != null && "21".equals(subCompartment.getZQCODE())
                && LIAONING_SPECIAL_MIDS.contains(subCompartment.getM_ID());
    }

    public static boolean isLiaoNingSpecialSpecies(String species) {
        return LIAONING_SPECIAL_SPECIES.contains(species);
    }

    /** Jilin (22): heights come from the DBH by the region's height formula, except in one model. */
    public static boolean isJiLinSpecial(SubCompartment subCompartment) {
        return subCompartment != null && "22".equals(subCompartment.getZQCODE())
                && !JILIN_GENERAL_MID.equals(subCompartment.getM_ID());
    }

    public static boolean isJiLinSpecial(SubCompartmentPlot plot) {
        if (plot == null) {
            return false;
        }
        return isJiLinSpecial(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID()));
    }

    public static boolean isJiLinSpecial(SubCompartmentPlotTree plotTree) {
        if (plotTree == null) {
            return false;
        }
        return isJiLinSpecial(DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plotTree.getPLOT_ID()));
    }

    /** A stump record follows the same rule through its region and model. */
    public static boolean isJiLinSpecial(StumpPlotTree plotTree) {
        if (plotTree == null) {
            return false;
        }
        StumpPlotRecord record = DBManager.getInstance().getStumpPlotRecordDao().getStumpPlotRecordByID(plotTree.getPLOT_ID());
        return record != null && "22".equals(record.getZQCODE()) && !JILIN_GENERAL_MID.equals(record.getM_ID());
    }

    public static boolean isCalCorner() {
        return isCalCornerByZQCode(getZQCode());
    }

    public static boolean isCalCornerByZQCode(String zqCode) {
        return CORNER_ZQCODES.contains(zqCode);
    }

    /** The explanation shown for a result field. */
    public static String getJieGuoFieldAlertMessage(String queryKey, String fieldAlias) {
        return fieldAlias + "：按当前地区模型（" + getZQCode() + "）的计算方法统计。";
    }

    // ---- results of a whole plot record (小班) ----

    public static Map<String, String> calPlotRecordFinal(SubCompartment subCompartment) {
        return calPlotRecordFinal(subCompartment, true);
    }

    public static Map<String, String> calPlotRecordFinal(SubCompartment subCompartment, boolean save) {
        if ("35".equals(subCompartment.getZQCODE())) {
            return CalResultUtilsFuJian.calJieGuoResultFinal(subCompartment, save);
        }
        return CalResultUtilsLiaoNing.calJieGuoResultFinal(subCompartment, save);
    }

    public static Map<String, String> calPlotResult(List<SubCompartmentPlotTree> plotTrees, SubCompartmentPlot plot) {
        SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID());
        if (subCompartment != null && "35".equals(subCompartment.getZQCODE())) {
            return CalResultUtilsFuJian.calJieGuoResultNew(plotTrees, plot, true, false);
        }
        return CalResultUtilsLiaoNing.calJieGuoResultNew(plotTrees, plot, true, false);
    }

    public static Map<String, String> calSubCompartmentByCornerRecord(SubCompartment subCompartment) {
        return calSubCompartmentByCornerRecord(subCompartment, true);
    }

    public static Map<String, String> calSubCompartmentByCornerRecord(SubCompartment subCompartment, boolean save) {
        switch (subCompartment.getZQCODE() == null ? "" : subCompartment.getZQCODE()) {
            case "42":
                return CalCornerByHuBei.calResultByHuBei(subCompartment, save);
            case "22":
                return CalCornerByJiLin.calResultByJiLin(subCompartment, save);
            case "33":
                return CalCornerByZheJiang.calResultByZheJiang(subCompartment, save);
            case "93":
                return CalCornerByNMSG.calResultByNeiMengSenGong(subCompartment, save);
            case "36":
                return CalCornerByJiangXi.calResultByJiangXi(subCompartment);
            default:
                return CalCornerResultUtils.calResultStandard(subCompartment, save);
        }
    }

    public static Map<String, String> calSingleCornerRecord(List<SubCompartmentCornerTree> trees, SubCompartmentCorner corner) {
        SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(corner.getSUBCOMPARTMENT_ID());
        if (subCompartment != null && "36".equals(subCompartment.getZQCODE())) {
            return CalCornerByJiangXi.calSingleCornerResultByHuBei(trees, corner);
        }
        return CalCornerResultUtils.calSingleCornerResult(trees, corner, true);
    }

    // ---- single trees computed here (Fujian, 35) ----

    public static SubCompartmentPlotTree calSubCompartErYuanXuJi(SubCompartmentPlotTree tree) {
        return CalResultUtilsFuJian.calSubCompartmentErYuanXuJi(tree);
    }

    /** The tree's unary volume from the species' model; kept on the object like the binary one. */
    public static SubCompartmentPlotTree calYiYuanXuJi(SubCompartmentPlotTree tree) {
        if (tree == null || TextUtils.isEmpty(tree.getDBH()) || tree.getDBH().contains("-")) {
            return tree;
        }
        String species = tree.getSPECIES();
        double dbh = FormatUtil.convertStringToDouble(tree.getDBH());
        if ("2".equals(tree.getDBH_TYPE())) {
            dbh = Utils.parseXiongJingToJingJie(dbh);
        }
        double single = 0;
        BasCalcModel model = CalcFactory.createYiYuanCalcModel(species);
        if (model != null) {
            CalcResult result = model.execute(new YiYuanParams(species, dbh));
            if (!result.isError()) {
                single = result.getValue();
            }
        }
        int trees = tree.getSAVE_TREES() + tree.getCUT_TREES();
        tree.setVOL_UNARY_SINGLE(CalResultUtils.getXuJiValue(single));
        tree.setVOL_UNARY(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(single)) * trees));
        tree.setIS_MODIFIED("1");
        tree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        return tree;
    }

    // ---- calculations on the calculation page ----

    public static void calYiYuanXuJiWebView(SubCompartmentPlotTree tree, WebView webView, CalYiJsInteration jsInteration) {
        jsInteration.calYiYuanXuJi(tree, webView);
    }

    public static void calErYuanXuJiWebView(String plotId, WebView webView, CalErJsInteration jsInteration) {
        jsInteration.calErYuanXuJi(plotId, webView);
    }

    /** One tree, saved to the database as its value arrives. */
    public static void calSingleErYuanByJs(SubCompartmentPlotTree tree, WebView webView, CalErJsInteration jsInteration) {
        jsInteration.calSingleErYuanByJs(tree, webView, "actionId");
    }

    /** One tree, handed back to the listener without saving. */
    public static void calSingleErYuanByJsWithoutSaving(SubCompartmentPlotTree tree, WebView webView, CalErJsInteration jsInteration) {
        jsInteration.calSingleErYuanByJs(tree, webView);
    }

    public static void calSimpleErYuanXuJiWebView(SimplePlotTree tree, WebView webView, SimpleCalErJsInteration jsInteration, String finishAction) {
        jsInteration.calErYuanXuJi(tree, webView, finishAction);
    }

    public static void calSimpleYiYuanXuJiWebView(SimplePlotTree tree, WebView webView, SimpleCalYiJsInteration jsInteration) {
        jsInteration.calYiYuanXuJi(tree, webView);
    }

    public static void calYiYuanXuJiStump(StumpPlotTree tree, WebView webView, CalYiJsInteration jsInteration) {
        jsInteration.calYiYuanXuJiStump(tree, webView);
    }

    public static void calFaGenByJs(StumpPlotTree tree, WebView webView, FaGenCalYiJsInteration jsInteration) {
        jsInteration.calYiYuanXuJi(tree, webView);
    }

    public static void calFaGenXuJiByJs(StumpFormulaIndex formulaIndex, StumpPlotTree tree, WebView webView, FaGenCalYiJsInteration jsInteration) {
        jsInteration.calXuJi(formulaIndex, tree, webView);
    }

    public static void calOutTurnByJs(OutTurnPlotTree tree, WebView webView, CalOutTurnJsInteration jsInteration) {
        jsInteration.calSingleOutTurnByJs(tree, webView);
    }

    public static void calCornerXuJiWebView(String cornerId, WebView webView, CalCornerJsInteration jsInteration, String finishAction) {
        jsInteration.calCornerXuJi(cornerId, webView, finishAction);
    }

    public static void calSingleCornerJianChiXuJiWebView(SubCompartmentCornerTree tree, WebView webView, CalCornerSingleJsInteration jsInteration, String finishAction) {
        jsInteration.calSingleCornerJianChiXuJi(tree, webView, finishAction);
    }
}
