/*
 * Works out tree volumes and survey summaries for plots and subcompartments, using tree records
 * loaded and saved through DBManager. The per-tree methods call calcErYuanXJ, which finds the
 * species in the SPECIES dictionary, runs the model built by CalcFactory, and stores the result as
 * strings on the tree entity. calJieGuoResultNew sums those stored per-tree values for one plot
 * into a string-keyed result map. calJieGuoResultFinal runs that for every plot of a
 * subcompartment, averages the per-hectare figures and scales them by the subcompartment area.
 * Tree volumes must be computed and saved before the summaries, because the summaries only read
 * the stored VOL_* fields. Final also depends on the exact keys that New writes.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.param.ErYuanParams;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

/**
 * The unqualified helpers used here, such as getXuJiValue, getDecimal, getShuZhongZuCheng and the
 * carbon calculations, are inherited through CalResultUtils, so this class only adds the volume
 * and summary steps on top of them.
 */
public class CalResultUtilsFuJian extends CalResultUtils {


    /**
     * Recomputes two-entry volume for every tree of the plot whose id is uuid, then updates each
     * processed row in the database. It returns 0 only when uuid is empty or the plot has no
     * trees. Otherwise it returns 1, even when every tree was skipped.
     */
    public static int calErYuanXuJiNew(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return 0;
        }
        List<SubCompartmentPlotTree> list = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(uuid);
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        if (!list.isEmpty()) {
            for (SubCompartmentPlotTree tree : list) {
                // A tree with an empty DBH, or a DBH containing "-", is skipped, so its previously
                // stored volume fields stay as they were.
                if (TextUtils.isEmpty(tree.getDBH())) {
                    continue;
                }
                if (tree.getDBH().contains("-")) {
                    continue;
                }
                String SPECIES = tree.getSPECIES();
                double jj = FormatUtil.convertStringToDouble(tree.getDBH());
                // When DBH_TYPE is "2", the raw DBH goes through Utils.parseXiongJingToJingJie
                // before reaching the model. Any other type, including null, sends the value
                // unchanged.
                if (tree.getDBH_TYPE() != null && tree.getDBH_TYPE().equals("2")) {
                    jj = Utils.parseXiongJingToJingJie(jj);
                }
                int save_trees = tree.getSAVE_TREES();
                int cute_trees = tree.getCUT_TREES();
                // The stand count used to scale the volume is SAVE_TREES plus CUT_TREES. For
                // example, 3 kept and 1 cut with a single-tree volume of 0.25 gives a VOL_BINARY
                // of getXuJiValue(1.0).
                int treesCount = save_trees + cute_trees;
                double dbh_height = FormatUtil.convertStringToDouble(tree.getHEIGHT());
                AppLogger.logInfo("二元蓄积　树种：" + SPECIES + " 径阶： " + jj + " 平均树高； " + dbh_height);
                double erYuanXJ = 0;
                // A height of zero never reaches the model, so both volume fields are written from
                // getXuJiValue(0) rather than left unchanged.
                if (dbh_height != 0) {
                    erYuanXJ = calcErYuanXJ(SPECIES, jj, dbh_height);
                }
                tree.setVOL_BINARY_SINGLE(getXuJiValue(erYuanXJ));
                tree.setVOL_BINARY(getXuJiValue(erYuanXJ * treesCount));
                tree.setDBH_HEIGHT(dbh_height);
                tree.setIS_MODIFIED("1");
                tree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance().getSubCompartmentPlotTreeDao().update(tree);
            }
        }

        return 1;
    }

    /**
     * Builds the subcompartment summary from all of its plots. It returns null when there are no
     * plots. Otherwise each plot is recomputed through calJieGuoResultNew, per-hectare figures are
     * averaged over the plot count, and the averages are scaled by the area in hectares. The
     * subcompartment entity is always mutated, but it is written to the database only when isSave
     * is true.
     */
    public static Map<String, String> calJieGuoResultFinal(SubCompartment subCompartment, boolean isSave) {
        boolean CUT_ZERO = false;
        Map<String, String> calResultMap;
        calResultMap = new HashMap<>();
        // 计算总蓄积和总株数
        List<SubCompartmentPlot> subCompartmentPlotList = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.getSUBCOMPARTMENT_ID());
        // Callers must tell apart a null result (no plots at all) from the empty map returned by
        // the reset branch below.
        if (subCompartmentPlotList.isEmpty()) {
            return null;
        }
        // 所有样地的样木
        List<SubCompartmentPlotTree> totalSubCompartmentPlotTreeList = new ArrayList<>();
        Map<SubCompartmentPlot, Map<String, String>> SubCompartmentPlotResultMap = new HashMap<>();
        // A SUVEY_TPYE of "1" selects the mode where tree counts are summed directly from the
        // plots' raw counts. In every other mode the counts are extrapolated as per-hectare
        // average times area. The zhushu accumulators below are only filled in mode "1".
        boolean suveyType = subCompartment.getSUVEY_TPYE() != null && subCompartment.getSUVEY_TPYE().equals("1") ? true : false;
        double zhushuCut = 0;
        double zhushuAll = 0;
        double zhushuSave = 0;

        // 计算单个样地
        for (int i = 0; i < subCompartmentPlotList.size(); i++) {
            List<SubCompartmentPlotTree> treeList = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(subCompartmentPlotList.get(i).getPLOT_ID());
            // The trees are added to the combined list before calJieGuoResultNew prunes treeList
            // with removeIf. The combined list holds the same references, so it still contains
            // trees with an empty, "0" or "-" DBH when the species lists are built.
            totalSubCompartmentPlotTreeList.addAll(treeList);
            // The last argument is false, so the per-plot pass never calls back into this method.
            // isSave decides whether each plot row is updated.
            Map<String, String> oneResult = calJieGuoResultNew(treeList, subCompartmentPlotList.get(i), isSave, false);
            SubCompartmentPlotResultMap.put(subCompartmentPlotList.get(i), oneResult);


        }
        // This branch clears every summary field on the subcompartment and updates its row without
        // checking isSave, then returns an empty map.
        if (SubCompartmentPlotResultMap.isEmpty()) {
            subCompartment.setSPCIES_COMPOSE("");
            subCompartment.setSPCIES_COMPOSE_ZS("");
            subCompartment.setAVG_DBH(0);
            subCompartment.setAVG_HEIGHT(0);
            subCompartment.setGQ_ZS(0);
            subCompartment.setGQ_XJ(0);
            subCompartment.setTREES(0);
            subCompartment.setCUT_TREES(0);
            subCompartment.setSAVE_TREES(0);
            subCompartment.setVOL("");
            subCompartment.setVOL_BINARY("");
            subCompartment.setVOL_UNARY("");
            subCompartment.setCARBON_STORAGE("");
            subCompartment.setIS_MODIFIED("1");
            subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
            return calResultMap;
        }


        // 树种列表
        List<CalcSpecies> speciesList = getChengShuSpeciesListNew(totalSubCompartmentPlotTreeList, CUT_ZERO);
        // 树种组成结果
        String SZZC = getShuZhongZuCheng(speciesList);
        List<CalcSpecies> speciesListByTrees = getChengShuSpeciesListByTrees(totalSubCompartmentPlotTreeList);
        String SZZC_BY_TOTAL_TREES = getShuZhongZuCheng(speciesListByTrees);

        double avgDBH = 0;
        double avgHeight = 0;
        double totalXuJi = 0;
        double cutXuji = 0;
        double saveXuJi = 0;
        double gqCutXuJiTotal = 0;
        double gqSaveXuJiTotal = 0;
        double gqCutZhuShuTotal = 0;
        double gqSave_ZhuShuTotal = 0;
        double guaQi_ZhuShuTotal = 0;
        double mu_zhuShuTotal = 0;
        double mu_XuJiTotal = 0;

        // Every value here is read back from the per-plot string maps. A plot whose PLOT_AREA is
        // zero has no GQ_, MU_ or JC_ keys, so those lookups return null, yet the plot still
        // counts in the divisor below.
        for (Map.Entry<SubCompartmentPlot, Map<String, String>> resultMap : SubCompartmentPlotResultMap.entrySet()) {
            SubCompartmentPlot plot = resultMap.getKey();
            // AVG_DBH and AVG_HEIGHT come from the plot entities as set by calJieGuoResultNew.
            // They pass through getXuJiValue before being parsed back, so each plot's value is
            // rounded before it is summed.
            avgDBH += FormatUtil.convertStringToDouble(getXuJiValue(plot.getAVG_DBH()));
            avgHeight += FormatUtil.convertStringToDouble(getXuJiValue(plot.getAVG_HEIGHT()));
            totalXuJi += FormatUtil.convertStringToDouble(resultMap.getValue().get("GQ_XJ"));
            guaQi_ZhuShuTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("GQ_ZS"));
            gqCutZhuShuTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_CUT_ZHUSHU"));
            gqSave_ZhuShuTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_SAVE_ZHUSHU"));

            mu_zhuShuTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("MU_ZS"));
            mu_XuJiTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("MU_XJ"));


            gqCutXuJiTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_GQ_CUT_XUJI"));
            gqSaveXuJiTotal += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_GQ_SAVE_XUJI"));

            cutXuji += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_CUT_XUJI"));
            saveXuJi += FormatUtil.convertStringToDouble(resultMap.getValue().get("JC_TOTAL_SAVE_XUJI"));
            double value_TOTAL_ZHUSHU = FormatUtil.convertStringToDouble(resultMap.getValue().get("TOTAL_ZHUSHU"));
            double value_CUT_ZHUSHU = FormatUtil.convertStringToDouble(resultMap.getValue().get("CUT_ZHUSHU"));
            double value_SAVE_ZHUSHU = FormatUtil.convertStringToDouble(resultMap.getValue().get("SAVE_ZHUSHU"));
            if (suveyType) {
                zhushuAll += value_TOTAL_ZHUSHU;
                zhushuCut += value_CUT_ZHUSHU;
                zhushuSave += value_SAVE_ZHUSHU;
            }

        }
        // Averages divide by the number of map entries, so all plots weigh equally regardless of
        // their individual plot areas.
        int total_plot_count = SubCompartmentPlotResultMap.size();


        // 总株数
        int totalZhushuFinal = 0;
        // 采伐株数
        int cutZhushuFinal = 0;
        // 保留株数
        int saveZhushuFinal = 0;
        // 总蓄积
        double totalXuJiFinal_ = 0;

        avgDBH = avgDBH / total_plot_count;
        avgHeight = avgHeight / total_plot_count;
        // 样地平均每公顷蓄积
        double gqXuJiAvg = totalXuJi / total_plot_count;
        // 样地平均每亩蓄积
        double muXuJiAvg = mu_XuJiTotal / total_plot_count;
        // 样地平均每公顷株数
        double gqZhuShuAvg = guaQi_ZhuShuTotal / total_plot_count;
        // 样地平均每亩株数
        double muZhuShuAvg = mu_zhuShuTotal / total_plot_count;
        // 样地平均每公顷采伐株数
        double gqCutZhuShuAvg = gqCutZhuShuTotal / total_plot_count;
        // 样地平均每公顷保留株数
        double gqSaveZhuShuAvg = gqSave_ZhuShuTotal / total_plot_count;
        // TOTAL_AREA is normalised to hectares. 亩 is divided by 15, 平方米 by 10000, and any other
        // unit is taken as hectares already. For example, 30 亩 gives 2 ha, and a mean of 120 per
        // hectare then gives a total volume of 240.
        double area = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
        String areaUnit = subCompartment.getAREA_UNIT();
        //亩转化公顷
        if ("亩".equalsIgnoreCase(areaUnit)) {
            area = area / 15;
        } else if ("平方米".equalsIgnoreCase(areaUnit)) {
            area = area / 10000;
        }
        // In both modes total volume is the mean per-hectare volume times the area. Only the tree
        // counts differ between the two modes.
        if (suveyType) {
            totalZhushuFinal = (int) Math.round(zhushuAll);
            cutZhushuFinal = (int) Math.round(zhushuCut);
            saveZhushuFinal = (int) Math.round(zhushuSave);
            // 总蓄积
            double vol = gqXuJiAvg * area;
            totalXuJiFinal_ = vol;
        } else {
            // 总株数
            double zhushu = gqZhuShuAvg * area;
            totalZhushuFinal = (int) Math.round(zhushu);
            // 采伐株数
            double cut_zhushu = gqCutZhuShuAvg * area;
            cutZhushuFinal = (int) Math.round(cut_zhushu);
            // 保留株数
            double save_zhushu = gqSaveZhuShuAvg * area;
            saveZhushuFinal = (int) Math.round(save_zhushu);
            // 总蓄积
            double vol = gqXuJiAvg * area;
            totalXuJiFinal_ = vol;
        }
        int digits = FormatUtil.convertStringToInt(ConfigParamSharedPre.getInstance().getString("mianJiDecimal"));

        // 采伐比
        double cutBi = 0;
        if (suveyType) {
            cutBi = zhushuCut / zhushuAll;
        } else {
            cutBi = (gqCutZhuShuAvg * area) / (gqZhuShuAvg * area);
        }


        if (Double.isFinite(cutBi)) {
            cutBi = 0;
        }

        // Cut and kept volume are each the mean of the plots' per-hectare values times the area.
        // For example, plots at 40 and 60 over 2 ha give 100. A non-finite result, such as a
        // division by a zero plot count or area, becomes 0.
        gqCutXuJiTotal = (gqCutXuJiTotal / (double) SubCompartmentPlotResultMap.size()) * area;
        if (!Double.isFinite(gqCutXuJiTotal)) {
            gqCutXuJiTotal = 0;
        }
        gqSaveXuJiTotal = (gqSaveXuJiTotal / (double) SubCompartmentPlotResultMap.size()) * area;
        if (!Double.isFinite(gqSaveXuJiTotal)) {
            gqSaveXuJiTotal = 0;
        }
        //组装结果数据

        calResultMap.put("SZZC", SZZC);
        calResultMap.put("SZZC_BY_TOTAL_TREES", SZZC_BY_TOTAL_TREES);
        calResultMap.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        calResultMap.put("PJXJ", FormatUtil.doubleToString(avgDBH, 1, false));
        calResultMap.put("PJSG", FormatUtil.doubleToString(avgHeight, 1, false));
        // getDecimal reads the configured number of decimal places. TOTAL_XUJI, GQ_XJ, MU_XJ and
        // the cut and kept volumes are all formatted with the "xuJiDecimal" setting.
        calResultMap.put("TOTAL_XUJI", FormatUtil.doubleToString(totalXuJiFinal_, getDecimal("xuJiDecimal"), false));
        calResultMap.put("TOTAL_ZHUSHU", String.valueOf(totalZhushuFinal));
        calResultMap.put("CUT_ZHUSHU", String.valueOf(cutZhushuFinal));
        calResultMap.put("SAVE_ZHUSHU", String.valueOf(saveZhushuFinal));

        calResultMap.put("GQ_ZS", String.valueOf(Math.round(gqZhuShuAvg)));
        calResultMap.put("GQ_XJ", FormatUtil.doubleToString(gqXuJiAvg, getDecimal("xuJiDecimal"), false));
        calResultMap.put("JC_TOTAL_CUT_ZHUSHU", String.valueOf(Math.round(gqCutZhuShuAvg)));
        calResultMap.put("JC_TOTAL_SAVE_ZHUSHU", String.valueOf(Math.round(gqSaveZhuShuAvg)));
        if (suveyType) {
            // The cut percentage is a ratio of counts with two decimals, for example 30 cut of 120
            // gives 0.25. In the extrapolated branch the area cancels, so it equals the ratio of
            // the per-hectare means.
            calResultMap.put("CAL_RESULT_CUT_PERCENT", FormatUtil.doubleToString(zhushuCut / zhushuAll, 2, false));
        } else {
            calResultMap.put("CAL_RESULT_CUT_PERCENT", FormatUtil.doubleToString((gqCutZhuShuAvg * area) / (area * gqZhuShuAvg), 2, false));
        }

        calResultMap.put("MU_ZS", String.valueOf(Math.round(muZhuShuAvg)));
        calResultMap.put("MU_XJ", FormatUtil.doubleToString(muXuJiAvg, getDecimal("xuJiDecimal"), false));

        calResultMap.put("CAL_RESULT_CUT_XUJI", FormatUtil.doubleToString(gqCutXuJiTotal, getDecimal("xuJiDecimal"), false));
        calResultMap.put("CAL_RESULT_SAVE_XUJI", FormatUtil.doubleToString(gqSaveXuJiTotal, getDecimal("xuJiDecimal"), false));
        calResultMap.put("CAL_RESULT_CUT_XUJI_PERCENT", FormatUtil.doubleToString(gqCutXuJiTotal / totalXuJiFinal_, 2, false));
        // 碳储量

        ArrayList<String> result = calTanChuLiangNewTotal(speciesList, subCompartment);
        double carbon = FormatUtil.convertStringToDouble(result.get(0));
        String warnMsg = result.get(1);
        String carbonStr = CalResultUtils.getNumberFormat(carbon, getDecimal("tanChuLiangDecimal"));
        calResultMap.put("TAN_CHU_LIANG", carbonStr);
        calResultMap.put("TAN_CHU_LIANG_WARN_MSG", warnMsg);


        final String nowTimestamp = DateFormatter.getNowTimestamp();
        subCompartment.setUPDATE_TIME(nowTimestamp);
        subCompartment.setCALC_TIME(nowTimestamp);
        subCompartment.setIS_MODIFIED("1");
        // MU_ZS comes from Math.round, so it is a whole number string and Integer.parseInt accepts
        // it. MU_XJ is parsed back from its formatted, rounded string.
        subCompartment.setMU_ZS(Integer.parseInt(calResultMap.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(calResultMap.get("MU_XJ")));
        subCompartment.setCUT_TREES_PERCENT(calResultMap.get("CAL_RESULT_CUT_PERCENT"));
        subCompartment.setCUT_VOL_PERCENT(calResultMap.get("CAL_RESULT_CUT_XUJI_PERCENT"));
        subCompartment.setCUT_VOL(calResultMap.get("CAL_RESULT_CUT_XUJI"));
        subCompartment.setSAVE_VOL(calResultMap.get("CAL_RESULT_SAVE_XUJI"));

        // 树种组成
        subCompartment.setSPCIES_COMPOSE(SZZC);
        subCompartment.setSPCIES_COMPOSE_ZS(SZZC_BY_TOTAL_TREES);
        // Averages that came out as NaN are stored as 0. For GQ_ZS no guard is needed, because
        // Math.round(NaN) already returns 0.
        if (Double.isNaN(avgDBH)) {
            subCompartment.setAVG_DBH(0);
        } else {
            subCompartment.setAVG_DBH(avgDBH);
        }
        if (Double.isNaN(avgHeight)) {
            subCompartment.setAVG_HEIGHT(0);
        } else {
            subCompartment.setAVG_HEIGHT(avgHeight);
        }
        subCompartment.setGQ_ZS((int) Math.round(gqZhuShuAvg));
        if (Double.isNaN(gqXuJiAvg)) {
            subCompartment.setGQ_XJ(0);
        } else {
            subCompartment.setGQ_XJ(gqXuJiAvg);
        }

        subCompartment.setTREES(totalZhushuFinal);
        subCompartment.setCUT_TREES(cutZhushuFinal);
        subCompartment.setSAVE_TREES(saveZhushuFinal);
        // VOL and CARBON_STORAGE are stored as unrounded number strings. The map's TOTAL_XUJI and
        // TAN_CHU_LIANG carry the formatted versions.
        subCompartment.setVOL(totalXuJiFinal_ + "");
        subCompartment.setCARBON_STORAGE(String.valueOf(carbon));
        subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartment.setIS_MODIFIED("1");

        if (isSave) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }

        // The summary is sent as a JSON string to every callback registered with CalculateManager.
        // Any exception from building the JSON or from a callback is swallowed, so the map is
        // still returned.
        try {
            JSONObject object = new JSONObject();
            object.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            object.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            object.put("CORNER_YSSZ_NAME", "");
            // 树种组成
            object.put("SPCIES_COMPOSE", SZZC);
            object.put("SPCIES_COMPOSE_ZS", SZZC_BY_TOTAL_TREES);
            object.put("AVG_DBH", calResultMap.get("PJXJ"));
            object.put("AVG_HEIGHT", calResultMap.get("PJSG"));
            object.put("GQ_ZS", subCompartment.getGQ_ZS());
            object.put("GQ_XJ", calResultMap.get("GQ_XJ"));

            object.put("TREES", subCompartment.getTREES());
            object.put("CUT_TREES", subCompartment.getCUT_TREES());
            object.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            object.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            object.put("AREA_UNIT", subCompartment.getAREA_UNIT());
            object.put("VOL", calResultMap.get("TOTAL_XUJI"));
            object.put("CARBON_STORAGE", calResultMap.get("TAN_CHU_LIANG"));
            object.put("REMARKS", subCompartment.getREMARKS());

            object.put("GQ_CUT_ZS", (int) Math.round(gqCutZhuShuAvg));
            object.put("GQ_SAVE_ZS", (int) Math.round(gqSaveZhuShuAvg));

            object.put("CAL_RESULT_CUT_PERCENT", calResultMap.get("CAL_RESULT_CUT_PERCENT"));

            object.put("MU_ZS", calResultMap.get("MU_ZS"));
            object.put("MU_XJ", calResultMap.get("MU_XJ"));
            object.put("CAL_RESULT_CUT_XUJI", calResultMap.get("CAL_RESULT_CUT_XUJI"));
            object.put("CAL_RESULT_SAVE_XUJI", calResultMap.get("CAL_RESULT_SAVE_XUJI"));
            object.put("CAL_RESULT_CUT_XUJI_PERCENT", calResultMap.get("CAL_RESULT_CUT_XUJI_PERCENT"));
            List<Callback> callbacks = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();
            for (Callback callback : callbacks) {
                callback.onSuccess(new String[]{object.toString()});
            }
        } catch (Exception e) {
        }

        return calResultMap;
    }


    /**
     * Summarises one plot from its tree list and writes the results onto tempPlot. The caller's
     * list is mutated: trees with an empty, "0" or "-" DBH are removed after the totals are taken
     * but before the mean DBH and height are computed. With isReCalSubCompartmentData the whole
     * subcompartment is recalculated and saved afterwards.
     */
    public static Map<String, String> calJieGuoResultNew(List<SubCompartmentPlotTree> tempPlotTreelist,
                                                         SubCompartmentPlot tempPlot, boolean isSave, boolean isReCalSubCompartmentData) {
        boolean CUT_ZERO = false;
        Map<String, String> calResultMap;
        calResultMap = new HashMap<>();

        // 树种列表
        List<CalcSpecies> speciesList = getChengShuSpeciesListNew(tempPlotTreelist, CUT_ZERO);
        // 树种组成结果
        String SZZC = getShuZhongZuCheng(speciesList);
        String SZZC_BY_TOTAL_TREES = getShuZhongZuCheng(getChengShuSpeciesListByTrees(tempPlotTreelist));

        // 二元蓄积总和
        double geShuTotal = getSameSZTotalErYuanXuJiNew(tempPlotTreelist);
        // 采伐蓄积总和
        double cutGeShuTotal = getSameSZTotalCutXuJiNew(tempPlotTreelist, true);
        double saveGeShuTotal = getSameSZTotalCutXuJiNew(tempPlotTreelist, false);
        int total_zhushu = calTotalZhuShuNew(tempPlotTreelist);
        // 采伐株数
        int cut_zhushu = calCutZhuShuNew(tempPlotTreelist);
        // 保留株数
        int save_shuzhi = calSaveZhuShuNew(tempPlotTreelist);

        // 移除胸径为空、为0或含“-”的样木
        tempPlotTreelist.removeIf(subCompartmentPlotTree -> {
            return TextUtils.isEmpty(subCompartmentPlotTree.getDBH())
                    || subCompartmentPlotTree.getDBH().equals("0")
                    || subCompartmentPlotTree.getDBH().contains("-");

        });

        double PJXJ = calPingJunXiongJingNew(tempPlotTreelist);
        double PJSG = calPingJunShuGaoNew(tempPlotTreelist);

        calResultMap.put("SZZC", SZZC);
        calResultMap.put("SZZC_BY_TOTAL_TREES", SZZC_BY_TOTAL_TREES);
        // 平均胸径、平均树高
        calResultMap.put("PJXJ", FormatUtil.doubleToString(PJXJ, 1, false));
        calResultMap.put("PJSG", FormatUtil.doubleToString(PJSG, 1, false));
        // TOTAL_XUJI and the count keys hold raw, unformatted values, and calJieGuoResultFinal
        // parses them back as numbers.
        calResultMap.put("TOTAL_XUJI", geShuTotal + "");
        calResultMap.put("TOTAL_ZHUSHU", total_zhushu + "");
        calResultMap.put("CUT_ZHUSHU", cut_zhushu + "");
        calResultMap.put("SAVE_ZHUSHU", save_shuzhi + "");


        double area = FormatUtil.convertStringToDouble(tempPlot.getPLOT_AREA());
        int digits = FormatUtil.convertStringToInt(ConfigParamSharedPre.getInstance().getString("mianJiDecimal"));
        // With a zero PLOT_AREA, none of the per-area keys are put into the map, and the per-plot
        // mean below simply lacks them.
        if (area != 0) {
            int gq_zs_ave = 0;
            double gq_xj_ave = 0;
            double mu_zs_ave = 0;
            double mu_xj_ave = 0;
            int cut_zs_ave = 0;
            double cut_xj_ave = 0;
            int save_zs_ave = 0;
            double save_xj_ave = 0;
            //公顷计算
            String areaUnit = tempPlot.getAREA_UNIT();
            // For 亩, per-mu figures are value divided by area, and per-hectare figures are that
            // times 15. For example, 45 trees on 0.6 亩 give 75 per mu and 1125 per hectare.
            if ("亩".equalsIgnoreCase(areaUnit)) {
                mu_zs_ave = total_zhushu / area * 1.0d;
                mu_xj_ave = geShuTotal / area * 1.0d;
                gq_zs_ave = (int) Math.round(total_zhushu / area * 15.0d);
                gq_xj_ave = geShuTotal / area * 15.0d;
                cut_zs_ave = (int) Math.round(cut_zhushu / area * 15.0d);
                cut_xj_ave = cutGeShuTotal / area * 15.0d;
                save_zs_ave = (int) Math.round(save_shuzhi / area * 15.0d);
                save_xj_ave = saveGeShuTotal / area * 15.0d;
            } else if ("平方米".equalsIgnoreCase(areaUnit)) {
                gq_xj_ave = geShuTotal / area * 10000.0d;
                gq_zs_ave = (int) Math.round(total_zhushu / area * 10000.0d);
                mu_zs_ave = 0;
                mu_xj_ave = 0;
                cut_zs_ave = (int) Math.round(cut_zhushu / area * 10000.0d);
                cut_xj_ave = cutGeShuTotal / area * 10000.0d;
                save_zs_ave = (int) Math.round(save_shuzhi / area * 10000.0d);
                save_xj_ave = saveGeShuTotal / area * 10000.0d;
            } else {
                gq_zs_ave = (int) Math.round(total_zhushu / area * 1.0d);
                gq_xj_ave = geShuTotal / area * 1.0d;
                cut_zs_ave = (int) Math.round(cut_zhushu / area * 1.0d);
                cut_xj_ave = cutGeShuTotal / area * 1.0d;
                save_zs_ave = (int) Math.round(save_shuzhi / area * 1.0d);
                save_xj_ave = saveGeShuTotal / area * 1.0d;
            }
            //每公顷
            calResultMap.put("GQ_ZS", gq_zs_ave + "");
            // MU_ZS is written as a double string such as "75.0". calJieGuoResultFinal parses it
            // as a double, not an int.
            calResultMap.put("MU_ZS", String.valueOf(mu_zs_ave));
            calResultMap.put("GQ_XJ", gq_xj_ave + "");
            calResultMap.put("MU_XJ", mu_xj_ave + "");

            calResultMap.put("JC_AREA", area + "");

            // JC_TOTAL_CUT_XUJI and JC_TOTAL_SAVE_XUJI are raw plot totals, while the JC_TOTAL_GQ_
            // keys and the ZHUSHU keys are per hectare. calJieGuoResultFinal reads both kinds.
            calResultMap.put("JC_TOTAL_ZHUSHU", String.valueOf(total_zhushu));
            calResultMap.put("JC_TOTAL_XUJI", geShuTotal + "");

            calResultMap.put("JC_TOTAL_CUT_XUJI", cutGeShuTotal + "");
            calResultMap.put("JC_TOTAL_SAVE_XUJI", saveGeShuTotal + "");

            calResultMap.put("JC_TOTAL_CUT_ZHUSHU", String.valueOf(cut_zs_ave));
            calResultMap.put("JC_TOTAL_GQ_CUT_XUJI", String.valueOf(cut_xj_ave));
            calResultMap.put("JC_TOTAL_SAVE_ZHUSHU", String.valueOf(save_zs_ave));
            calResultMap.put("JC_TOTAL_GQ_SAVE_XUJI", String.valueOf(save_xj_ave));
        }

        // 碳储量
        ArrayList<String> result = calTanChuLiangNew(speciesList, tempPlot);
        double carbon = FormatUtil.convertStringToDouble(result.get(0));
        String warnMsg = result.get(1);
        calResultMap.put("TAN_CHU_LIANG", carbon + "");
        calResultMap.put("TAN_CHU_LIANG_WARN_MSG", warnMsg);


        //本次计算时间
        final String nowTimestamp = DateFormatter.getNowTimestamp();
        tempPlot.setUPDATE_TIME(nowTimestamp);
        tempPlot.setCALC_TIME(nowTimestamp);
        tempPlot.setIS_MODIFIED("1");

        tempPlot.setSPCIES_COMPOSE_ZS(SZZC_BY_TOTAL_TREES);
        tempPlot.setSPCIES_COMPOSE(calResultMap.get("SZZC"));
        // AVG_DBH and AVG_HEIGHT are parsed back from the one-decimal strings, so the plot stores
        // the rounded means. PJXJ is always put above, so requireNonNull does not throw here.
        tempPlot.setAVG_DBH(FormatUtil.convertStringToDouble(Objects.requireNonNull(calResultMap.get("PJXJ"))));
        tempPlot.setAVG_HEIGHT(FormatUtil.convertStringToDouble(calResultMap.get("PJSG")));
        tempPlot.setPLOT_TREES(total_zhushu);
        tempPlot.setCUT_TREES(cut_zhushu);
        tempPlot.setSAVE_TREES(save_shuzhi);

        // PLOT_VOL takes the volume sum only when it is positive, and a zero or negative sum is
        // stored as 0.
        if (geShuTotal > 0) {
            tempPlot.setPLOT_VOL(FormatUtil.convertStringToDouble(calResultMap.get("TOTAL_XUJI")));
        } else {
            tempPlot.setPLOT_VOL(0);
        }

        tempPlot.setIS_MODIFIED("1");
        tempPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        //计算结果保存到数据库
        if (isSave) {
            DBManager.getInstance().getSubCompartmentPlotDao().update(tempPlot);
        }

        // The recalculation reloads the subcompartment and its plots' trees from the database, not
        // from tempPlotTreelist. It then saves with isSave forced to true.
        if (isReCalSubCompartmentData) {
            SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(tempPlot.getSUBCOMPARTMENT_ID());
            calJieGuoResultFinal(subCompartment, true);
        }

        return calResultMap;

    }

    /**
     * Simple-record counterpart. The totals are taken before the caller's list is pruned. The
     * record is written to the database only when isSave is true.
     */
    public static Map<String, String> calJieGuoResultSimple(List<SimplePlotTree> tempPlotTreelist,
                                                            SimplePlotRecord tempRecord, boolean isSave, boolean isReCalSubCompartmentData) {
        Map<String, String> calResultMap;
        calResultMap = new HashMap<>();
        // 一元蓄积总和
        double geShuTotal_yiyuan = getSameSZTotalYiYuanXuJiSimple(tempPlotTreelist);
        // 二元蓄积总和
        double geShuTotal = getSameSZTotalErYuanXuJiSimple(tempPlotTreelist);

        int total_zhushu = calTotalZhuShuSimple(tempPlotTreelist);

        // 移除胸径为空、为0或含“-”的样木
        tempPlotTreelist.removeIf(simplePlotTree -> {
            return TextUtils.isEmpty(simplePlotTree.getDBH())
                    || simplePlotTree.getDBH().equals("0")
                    || simplePlotTree.getDBH().contains("-");

        });
        calResultMap.put("TOTAL_XUJI", geShuTotal + "");
        calResultMap.put("TOTAL_ZHUSHU", total_zhushu + "");

        //本次计算时间
        final String nowTimestamp = DateFormatter.getNowTimestamp();
        tempRecord.setUPDATE_TIME(nowTimestamp);
        tempRecord.setCALC_TIME(nowTimestamp);
        tempRecord.setIS_MODIFIED("1");

        // The record stores the raw sums as strings, with no decimal formatting.
        tempRecord.setVOL_BINARY(geShuTotal + "");
        tempRecord.setVOL_UNARY(geShuTotal_yiyuan + "");
        tempRecord.setTREES(total_zhushu);

        tempRecord.setIS_MODIFIED("1");
        tempRecord.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        if (isSave) {
            DBManager.getInstance().getSimplePlotRecordDao().update(tempRecord);
        }
        return calResultMap;

    }


    /**
     * Returns 0 only for a null tree and 1 otherwise, also when the DBH is null or contains "-" and
     * nothing is written. DBH goes to the model as is, with no DBH_TYPE conversion. VOL_BINARY is the
     * single-tree volume times TREES.
     */
    public static int calSimpleErYuanXuJi(SimplePlotTree tree) {
        if (tree == null) {
            return 0;
        }
        List<SimplePlotTree> list = new ArrayList<>();
        list.add(tree);

        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        if (!list.isEmpty()) {
            for (SimplePlotTree tree1 : list) {
                // This path skips only a null DBH or one containing "-". An empty DBH still
                // reaches the conversion and the model.
                if (tree1.getDBH() == null || tree1.getDBH().contains("-")) {
                    continue;
                }
                String SPECIES = tree1.getSPECIES();
                double jj = FormatUtil.convertStringToDouble(tree1.getDBH());
                int trees = tree1.getTREES();
                // The height is parsed from the DBH_HEIGHT string, and a zero height leaves the
                // volume at 0 without calling the model.
                double dbh_height = FormatUtil.convertStringToDouble(tree1.getDBH_HEIGHT());
                AppLogger.logInfo("二元蓄积　树种：" + SPECIES + " 径阶： " + jj + " 平均树高； " + dbh_height);
                double erYuanXJ = 0;
                if (dbh_height != 0) {
                    erYuanXJ = calcErYuanXJ(SPECIES, jj, dbh_height);
                }
                // For example, a single-tree volume of 0.2 with TREES of 5 stores VOL_BINARY as
                // getXuJiValue(1.0).
                tree1.setVOL_BINARY(getXuJiValue(erYuanXJ * trees));
                tree1.setDBH_HEIGHT(tree1.getDBH_HEIGHT() + "");
                tree1.setIS_MODIFIED("1");
                tree1.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance().getSimplePlotTreeDao().update(tree1);
            }
        }

        return 1;
    }

    /**
     * Computes two-entry volume for one tree in memory only. It returns null for a null tree, a
     * null DBH, or a DBH containing "-". Otherwise it sets VOL_BINARY, IS_MODIFIED and UPDATE_TIME
     * on the same instance and returns it. The caller has to persist it, and VOL_BINARY_SINGLE is
     * not touched.
     */
    public static SubCompartmentPlotTree calSubCompartmentErYuanXuJi(SubCompartmentPlotTree tree) {
        if (tree == null) {
            return null;
        }
        if (tree.getDBH() != null) {
            if (tree.getDBH().contains("-")) {
                return null;
            }
        } else {
            return null;
        }


        String SPECIES = tree.getSPECIES();
        double jj = FormatUtil.convertStringToDouble(tree.getDBH());
        if (tree.getDBH_TYPE() != null && tree.getDBH_TYPE().equals("2")) {
            jj = Utils.parseXiongJingToJingJie(jj);
        }
        int save_trees = tree.getSAVE_TREES();
        int cute_trees = tree.getCUT_TREES();
        int treesCount = save_trees + cute_trees;
        // The numeric DBH_HEIGHT field is used here, whereas calErYuanXuJiNew parses the HEIGHT
        // string.
        double dbh_height = tree.getDBH_HEIGHT();
        AppLogger.logInfo("二元蓄积　树种：" + SPECIES + " 径阶： " + jj + " 平均树高； " + dbh_height);
        double erYuanXJ = 0;
        if (dbh_height != 0) {
            erYuanXJ = calcErYuanXJ(SPECIES, jj, dbh_height);
        }
        tree.setVOL_BINARY(getXuJiValue(erYuanXJ * treesCount));
        tree.setIS_MODIFIED("1");
        tree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        return tree;
    }


    /**
     * 根据模型的计算单株二元材积
     */
    private static double calcErYuanXJ(String SPECIES, double jj, double dbh_height) {
        // The result is 0 when the SPECIES dictionary is missing, the species is not in it,
        // CalcFactory returns no model, or the model reports an error. Every one of these cases is
        // only logged.
        double vol = 0;
        Dictionary dictionary = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dictionary == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种查询不到：" + SPECIES);
            return 0;
        }

        DictionaryItem item = dictionary.find(SPECIES);
        if (item == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + SPECIES);
            return 0;
        }
        // The model is chosen by the species code. The dictionary item is still needed because it
        // supplies the group id passed in ErYuanParams.
        BasCalcModel basCalcModel = CalcFactory.createErYuanCalcModel(SPECIES);
        if (basCalcModel == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种名称=" + item.getName());
        } else {
            String szGroupId = item.getSzGroupId();
            CalcResult calcResult = basCalcModel.execute(new ErYuanParams(SPECIES, szGroupId, jj, dbh_height));
            if (calcResult.isError()) {
                AppLogger.logInfo("c:" + "计算单株二元蓄积失败：" + calcResult.getError() + " 树种名称=" + item.getName() + "; jj:" + jj + "; pjSG:" + dbh_height);
            } else {
                vol = calcResult.getValue();
            }
        }

        return vol;
    }


    /**
     * Groups the trees by species in first-seen order and sums each group's cut volume (cute true)
     * or kept volume (cute false). Each species subtotal is rounded through getXuJiValue and
     * parsed back before adding, so the result is a sum of rounded subtotals. For example, 1.234
     * and 2.345 are added only after each is rounded.
     */
    public static double getSameSZTotalCutXuJiNew(List<SubCompartmentPlotTree> compartmentPlotTreeList, boolean cute) {
        ArrayList<String> xiaoleis = new ArrayList<String>();
        for (int i = 0; i < compartmentPlotTreeList.size(); i++) {
            String species = compartmentPlotTreeList.get(i).getSPECIES();
            //是否有重复，
            if (!xiaoleis.contains(species)) {
                xiaoleis.add(species);
            }
        }
        double geShuTotal = 0;
        for (String s : xiaoleis) {
            geShuTotal += FormatUtil.convertStringToDouble(getXuJiValue(getTotalCutXuJiNew(getSameSpeciesPlotTreeListNew(compartmentPlotTreeList, s), cute)));
        }

        return geShuTotal;
    }

    /**
     * 按树种分别统计二元蓄积并求和
     */
    public static double getSameSZTotalErYuanXuJiNew(List<SubCompartmentPlotTree> compartmentPlotTreeList) {
        ArrayList<String> xiaoleis = new ArrayList<String>();
        for (int i = 0; i < compartmentPlotTreeList.size(); i++) {
            String species = compartmentPlotTreeList.get(i).getSPECIES();
            //是否有重复，
            if (!xiaoleis.contains(species)) {
                xiaoleis.add(species);
            }
        }
        double geShuTotal = 0;
        for (String s : xiaoleis) {
            // Each species subtotal of stored VOL_BINARY is rounded through getXuJiValue before it
            // is added, just as in the cut and kept version.
            geShuTotal += FormatUtil.convertStringToDouble(getXuJiValue(getTotalErYuanXuJiNew(getSameSpeciesPlotTreeListNew(compartmentPlotTreeList, s))));

        }
        return geShuTotal;
    }


    /**
     * 按树种分别统计二元蓄积并求和
     */
    public static double getSameSZTotalErYuanXuJiSimple(List<SimplePlotTree> compartmentPlotTreeList) {
        ArrayList<String> xiaoleis = new ArrayList<String>();
        for (int i = 0; i < compartmentPlotTreeList.size(); i++) {
            String species = compartmentPlotTreeList.get(i).getSPECIES();
            //是否有重复，
            if (!xiaoleis.contains(species)) {
                xiaoleis.add(species);
            }
        }
        double geShuTotal = 0;
        for (String s : xiaoleis) {
            geShuTotal += FormatUtil.convertStringToDouble(getXuJiValue(getTotalErYuanXuJiSimple(getSameSpeciesPlotTreeListSimple(compartmentPlotTreeList, s))));
        }
        return geShuTotal;
    }

    /**
     * 按树种分别统计一元蓄积并求和
     */
    public static double getSameSZTotalYiYuanXuJiSimple(List<SimplePlotTree> compartmentPlotTreeList) {
        ArrayList<String> xiaoleis = new ArrayList<String>();
        for (int i = 0; i < compartmentPlotTreeList.size(); i++) {
            String species = compartmentPlotTreeList.get(i).getSPECIES();
            //是否有重复，
            if (!xiaoleis.contains(species)) {
                xiaoleis.add(species);
            }
        }
        double geShuTotal = 0;
        for (String s : xiaoleis) {
            geShuTotal += FormatUtil.convertStringToDouble(getXuJiValue(getTotalYiYuanXuJiSimple(getSameSpeciesPlotTreeListSimple(compartmentPlotTreeList, s))));
        }
        return geShuTotal;
    }

    // 按采伐或保留株数统计蓄积
    public static double getTotalCutXuJiNew(List<SubCompartmentPlotTree> treeList, boolean cute) {
        double xuJiAll = 0;

        if (treeList == null || treeList.isEmpty()) {
            return xuJiAll;
        }
        for (SubCompartmentPlotTree tree : treeList) {
            double xuji = 0;
            //如果二元蓄积不存在，取一元
            xuji = FormatUtil.convertStringToDouble(tree.getVOL_BINARY_SINGLE());
            // A single-tree two-entry volume of 0 or -1 falls back to the one-entry single value,
            // and a tree still at -1 is skipped. For example, a binary of 0 and a unary of 0.3
            // with 4 cut trees adds 1.2 when cute is true.
            if (xuji == 0 || xuji == -1) {
                xuji = FormatUtil.convertStringToDouble(tree.getVOL_UNARY_SINGLE());
            }
            if (xuji == -1) {
                continue;
            }
            if (cute) {
                xuJiAll += xuji * tree.getCUT_TREES();
            } else {
                xuJiAll += xuji * tree.getSAVE_TREES();
            }
        }
        return xuJiAll;
    }

    // 统计二元蓄积之和
    public static double getTotalErYuanXuJiNew(List<SubCompartmentPlotTree> treeList) {
        double xuJiAll = 0;
        if (treeList == null || treeList.isEmpty()) {
            return xuJiAll;
        }
        for (SubCompartmentPlotTree tree : treeList) {
            double xuji = 0;
            // This reads the whole-tree VOL_BINARY, already multiplied by the tree count. Unlike
            // the Simple version it has no fallback to the one-entry volume: only -1 is skipped,
            // and 0 adds nothing.
            xuji = FormatUtil.convertStringToDouble(tree.getVOL_BINARY());
            if (xuji == -1) {
                continue;
            }
            xuJiAll += xuji;
        }
        return xuJiAll;
    }

    // 获取二元材积
    public static double getTotalErYuanXuJiSimple(List<SimplePlotTree> treeList) {
        double xuJiAll = 0;

        if (treeList == null || treeList.isEmpty()) {
            return xuJiAll;
        }
        for (SimplePlotTree tree : treeList) {
            double xuji = 0;
            //如果二元蓄积不存在，取一元
            xuji = FormatUtil.convertStringToDouble(tree.getVOL_BINARY());
            // For simple records a VOL_BINARY of 0 or -1 falls back to VOL_UNARY, and a -1 there
            // drops the tree from the sum.
            if (xuji == 0 || xuji == -1) {
                xuji = FormatUtil.convertStringToDouble(tree.getVOL_UNARY());
            }
            if (xuji == -1) {
                continue;
            }
            xuJiAll += xuji;
        }
        return xuJiAll;
    }

}
