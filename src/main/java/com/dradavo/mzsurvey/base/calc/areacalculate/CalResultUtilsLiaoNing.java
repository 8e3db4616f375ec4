/*
 * Computes survey statistics for a subcompartment and its plots, writes them onto the entity
 * objects, optionally saves them, and sends a JSON summary to registered callbacks.
 * calJieGuoResultFinal loads every plot, runs calJieGuoResultNew on each plot's trees to get that
 * plot's figures as a map of numeric strings, and averages those figures across plots. It scales
 * the averages by the subcompartment area in hectares and, under one condition, adds outturn
 * figures from outturn records. calJieGuoResultNew can call back into calJieGuoResultFinal; the
 * nested call passes false for that flag, so the two stop after one round. Volume helpers group
 * trees by species and fall back from binary to unary volume values.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.utils.UtilsKt;
import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.QueryTableModel;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.calc.tool.DbToolsLiaoNing;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

import app.util3.AppLogger;
import app.util3.DateFormatter;

/**
 * The species lists, composition strings, tree counts, mean DBH and height, carbon storage,
 * getXuJiValue and getDecimal used below are not defined in this class. They resolve through
 * CalResultUtils.
 */
public class CalResultUtilsLiaoNing extends CalResultUtils {


    // 调查因子统计
    public static Map<String, String> calJieGuoResultFinal(SubCompartment subCompartment, boolean save) {
        // The result is null when the subcompartment or its ID is missing, or when it has no
        // plots. Otherwise it is a map of formatted strings whose keys match those of the per-plot
        // map, where one exists. The same figures are also written onto subCompartment.
        Map<String, String> calJieGuoResultFinal = new HashMap<>();
        if (subCompartment == null || TextUtils.isEmpty(subCompartment.getSUBCOMPARTMENT_ID())) {
            return null;
        }
        // Every plot of the subcompartment counts in the averages below, including plots with no
        // trees or no area.
        List<SubCompartmentPlot> plotList = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.getSUBCOMPARTMENT_ID());
        if (plotList.isEmpty()) {
            return null;
        }

        // 调查类型为"1"时，株数按各标准地合计计算
        boolean isCasOrVc = false;
        // A null survey type counts as not "1". The flag decides how totals are built: "1" sums
        // the raw per-plot tree counts, and anything else multiplies the mean per-hectare counts
        // by the area.
        if (subCompartment.getSUVEY_TPYE() != null && subCompartment.getSUVEY_TPYE().equals("1")) {

            isCasOrVc = true;
        } else {
            isCasOrVc = false;
        }

        // Iteration order of this HashMap is undefined, which is harmless because the loop over it
        // only adds up sums.
        Map<SubCompartmentPlot, Map<String, String>> plotMap = new HashMap<>();

        // 平均胸径、平均树高、公顷蓄积量 平均数
        double totalPJXJ = 0.0, totalPJSG = 0.0, totalGQXJ = 0.0, totalMUZS = 0.0, totalMuXj = 0.0, totalGQZS = 0.0, totalCutZS = 0.0, totalSaveZS = 0.0;

        // 可采公顷蓄积、保留公顷蓄积 平均数
        double totalJCGQCutXuJi = 0.0, totalJCGQSaveXuJi = 0.0;

        // 各标准地株数合计
        double totalZhuShu = 0.0, totalCutZhuShu = 0.0, totalSaveZhuShu = 0.0;

        // 所有树
        List<SubCompartmentPlotTree> allTreesList = new ArrayList<>();

        for (int i = 0; i < plotList.size(); i++) {
            // The trees go into allTreesList before calJieGuoResultNew runs. That method removes
            // trees with empty, "0" or dashed DBH from the list it is given, so this order keeps
            // those trees in the subcompartment-wide species composition.
            List<SubCompartmentPlotTree> trees = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotList.get(i).getPLOT_ID());
            allTreesList.addAll(trees);

            // Passing false for calcSubCompartment stops calJieGuoResultNew from calling back into
            // this method. The call also sets the plot's AVG_DBH and AVG_HEIGHT, which the
            // averaging loop reads, so it must come first.
            Map<String, String> plotResultMap = calJieGuoResultNew(trees, plotList.get(i), save, false);
            plotMap.put(plotList.get(i), plotResultMap);
        }

        if (plotMap.isEmpty()) {
            // On this path the derived fields are cleared and an empty map is returned, not null.
            // The entity is saved only when save is true.
            subCompartment.setSPCIES_COMPOSE("");
            subCompartment.setSPCIES_COMPOSE_ZS("");
            subCompartment.setAVG_DBH(0.0);
            subCompartment.setAVG_HEIGHT(0.0);
            subCompartment.setOUTTURN_VOL("");
            subCompartment.setOUTTURN_NUMBER(0);
            subCompartment.setOUTTURN_AVG_DBH(0.0);
            subCompartment.setGQ_ZS(0);
            subCompartment.setGQ_XJ(0.0);
            subCompartment.setTREES(0);
            subCompartment.setCUT_TREES(0);
            subCompartment.setSAVE_TREES(0);
            subCompartment.setVOL("");
            subCompartment.setVOL_BINARY("");
            subCompartment.setVOL_UNARY("");
            subCompartment.setCARBON_STORAGE("");

            subCompartment.setIS_MODIFIED("1");
            subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            if (save) {
                DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
            }
            return calJieGuoResultFinal;
        }

        //调查因子的树种组成利用所有标准地的树
        List<CalcSpecies> allChengShuSpeciesList = getChengShuSpeciesListNew(allTreesList, false);
        String szzcResult = getShuZhongZuCheng(allChengShuSpeciesList);
        // 区划代码13使用河北的树种组成算法
        if (!TextUtils.isEmpty(subCompartment.getZQCODE())&&subCompartment.getZQCODE().equals("13")){
            szzcResult = getShuZhongZuChengByHeBei(allChengShuSpeciesList);;
        }
        //按株数统计的树种组成
        String szzcResultByTotalTrees = getShuZhongZuCheng(getChengShuSpeciesListByTrees(allTreesList));

        for (Map.Entry<SubCompartmentPlot, Map<String, String>> entry : plotMap.entrySet()) {
            // Mean DBH and height are read from the plot entities and averaged per plot without
            // weighting by tree count. Plots at 20.0 and 14.0 give 17.0 whatever their numbers of
            // trees.
            totalPJXJ += FormatUtil.convertStringToDouble(getXuJiValue(entry.getKey().getAVG_DBH()));
            totalPJSG += FormatUtil.convertStringToDouble(getXuJiValue(entry.getKey().getAVG_HEIGHT()));
            // The per-area keys such as GQ_XJ and MU_ZS are written only for plots with non-zero
            // area. Every plot still counts in the divisor plotMap.size().
            totalGQXJ += FormatUtil.convertStringToDouble(entry.getValue().get("GQ_XJ"));
            totalGQZS += FormatUtil.convertStringToDouble(entry.getValue().get("GQ_ZS"));
            totalCutZS += FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_CUT_ZHUSHU"));
            totalSaveZS += FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_SAVE_ZHUSHU"));
            totalMUZS += FormatUtil.convertStringToDouble(entry.getValue().get("MU_ZS"));
            totalMuXj += FormatUtil.convertStringToDouble(entry.getValue().get("MU_XJ"));
            totalJCGQCutXuJi += FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_GQ_CUT_XUJI"));
            totalJCGQSaveXuJi += FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_GQ_SAVE_XUJI"));
            FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_CUT_XUJI"));
            FormatUtil.convertStringToDouble(entry.getValue().get("JC_TOTAL_SAVE_XUJI"));
            if (isCasOrVc) {
                // TOTAL_ZHUSHU, CUT_ZHUSHU and SAVE_ZHUSHU are raw counts per plot and exist for
                // every plot, whatever its area.
                totalZhuShu += FormatUtil.convertStringToDouble(entry.getValue().get("TOTAL_ZHUSHU"));
                totalCutZhuShu += FormatUtil.convertStringToDouble(entry.getValue().get("CUT_ZHUSHU"));
                totalSaveZhuShu += FormatUtil.convertStringToDouble(entry.getValue().get("SAVE_ZHUSHU"));
            }
        }
        // The divisor is the plot count, which is at least one here. Two plots with GQ_XJ 120 and
        // 90 give a mean of 105.
        double aveAvgPJXJ = totalPJXJ / plotMap.size();
        double aveAvgPJSG = totalPJSG / plotMap.size();
        double aveAvgGQXJ = totalGQXJ / plotMap.size();
        double aveAvgMUZS = totalMUZS / plotMap.size();
        double aveAvgMuXj = totalMuXj / plotMap.size();
        double aveAvgGQZS = totalGQZS / plotMap.size();
        double aveAvgCutZS = totalCutZS / plotMap.size();
        double aveAvgSaveZS = totalSaveZS / plotMap.size();

        String totalArea = subCompartment.getTOTAL_AREA();
        String areaUnit = subCompartment.getAREA_UNIT();
        // 将任意面积单位转换为公顷
        double inputArea = FormatUtil.convertStringToDouble(totalArea);
        double processedArea;
        // An area unit of 亩 is divided by 15 and 平方米 by 10000; any other unit, null included, is
        // taken as hectares. 30 亩 becomes 2.0 ha, and total volume is then the mean per-hectare
        // volume times that area: 105 × 2.0 = 210.
        if ("亩".equalsIgnoreCase(areaUnit)) {
            // 亩转换为公顷：1公顷 = 15亩
            processedArea = inputArea / 15.0;
        } else if ("平方米".equalsIgnoreCase(areaUnit)) {
            // 平方米转换为公顷：1公顷 = 10000平方米
            processedArea = inputArea / 10000.0;
        } else {
            // 默认按公顷处理
            processedArea = inputArea / 1.0;
        }


        //总蓄积
        double totleXuji = aveAvgGQXJ * processedArea;

        double totalPercent = 0.0;
        //总株树
        int total_ZhuShu = 0;
        int total_cutZhuShu = 0;
        int total_saveZhuShu = 0;
        // 按株数合计或按公顷株数乘以面积计算总株数
        if (isCasOrVc) {
            // A summed count of 42.8 rounds to 43. Cut and save counts are rounded separately, so
            // they need not add up to the rounded total.
            total_ZhuShu = (int) Math.round(totalZhuShu);

            total_cutZhuShu = (int) Math.round(totalCutZhuShu);
            total_saveZhuShu = (int) Math.round(totalSaveZhuShu);
            totalPercent = totalCutZhuShu / totalZhuShu;
        } else {
            // With a mean of 850 trees per hectare over 2.0 ha, the total is 1700. Cut 100.5 and
            // save 100.5 each round to 101, which gives 202 against a total of 201.
            total_ZhuShu = (int) Math.round(aveAvgGQZS * processedArea);
            total_cutZhuShu = (int) Math.round(aveAvgCutZS * processedArea);
            total_saveZhuShu = (int) Math.round(aveAvgSaveZS * processedArea);
            totalPercent = aveAvgCutZS * processedArea / (aveAvgGQZS * processedArea);
        }

        FormatUtil.convertStringToInt(ConfigParamSharedPre.getInstance().getString("mianJiDecimal"));
        Double.isFinite(totalPercent);

        //可采蓄积
        double totalJCXj = totalJCGQCutXuJi / plotMap.size() * processedArea;
        // The cut and save volumes are the mean per-hectare figures times the area. A non-finite
        // result is replaced by 0 so the later formatting gets a finite number.
        if (Double.isInfinite(totalJCXj) || Double.isNaN(totalJCXj)) {
            totalJCXj = 0;
        }
        double totalJCSaveXj = totalJCGQSaveXuJi / plotMap.size() * processedArea;
        if (Double.isInfinite(totalJCSaveXj) || Double.isNaN(totalJCSaveXj)) {
            totalJCSaveXj = 0;
        }


        //出材量
        int outturnNumber = 0;
        double avgOutturnDBH = 0.0;
        double totalOutturnVol = 0.0;
        // Outturn is only computed when this three-part condition holds. The same condition is
        // repeated when filling the map and the entity below, so all three copies must change
        // together. M_ID and IS_OUTTURN are dereferenced directly, so they must be non-null
        // when ZQCODE is "22".
        if ("22".equals(subCompartment.getZQCODE()) && !subCompartment.getM_ID().equals("85681317F0F1923D7FD03353655D5CC5")
                && subCompartment.getIS_OUTTURN().equals("1")) {
            // Method "0" uses all outturn records of the subcompartment, and method "1" averages
            // per-hectare figures per plot. Any other value leaves the volume, count and DBH at
            // zero.
            String outturnMethod = subCompartment.getOUTTURN_METHOD();
            if ("0".equals(outturnMethod)) {
                //分析整个小班的出材数据

                List<OutTurnPlotTree> data = DBManager.getInstance().getOutTurnPlotTreeDao().getAllPlotTreesBySubID(subCompartment.getSUBCOMPARTMENT_ID());
                // With no records the three figures stay at zero.
                if (!data.isEmpty()) {
                    // 计算总材积
                    totalOutturnVol = data.stream().mapToDouble(tree -> tree.getVOL()).sum();
                    // 计算总树数
                    outturnNumber = data.stream().mapToInt(tree -> tree.getNUMBER()).sum();

                    // Each record's LOG_ASSORTMENT must map to an integer string. Otherwise
                    // Integer.parseInt throws and the whole calculation ends before anything is
                    // saved.
                    List<Integer> list = data.stream().map(tree -> Integer.parseInt(UtilsKt.getLogAssortmentDBH(tree.getLOG_ASSORTMENT()))).collect(Collectors.toList());

                    double sum = list.stream().mapToInt(Integer::intValue).sum();

                    String str = "" + list.size();
                    double size = Double.parseDouble(str);

                    // This mean is not weighted by NUMBER. Records of 20 cm × 5 and 30 cm × 1 give
                    // (20 + 30) / 2 = 25, while method "1" gives 21.7 for the same records.
                    avgOutturnDBH = sum / size;
                }

            } else if ("1".equals(outturnMethod)) {
                // 利用平均材积X总面积 计算总材积
                // 分析每个标准地的出材数据
                // 计算均值
                List<SubCompartmentPlot> plots = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.getSUBCOMPARTMENT_ID());

                // allPlotVol and allPlotNum add up per-hectare values across plots. allDBH adds up
                // each plot's weighted mean DBH, and dbhPlots counts the plots that contributed
                // one.
                double allPlotVol = 0;
                double allPlotNum = 0;

                double allDBH = 0;
                int dbhPlots = 0;
                for (int i = 0; i < plots.size(); i++) {
                    SubCompartmentPlot subCompartmentPlot = plots.get(i);
                    // Records are fetched per plot by subcompartment and plot ID. This list of
                    // plots is loaded from the database again, not taken from plotList.
                    List<OutTurnPlotTree> data = DBManager.getInstance().getOutTurnPlotTreeDao().getDataBySubAndPlotID(subCompartment.getSUBCOMPARTMENT_ID(), subCompartmentPlot.getPLOT_ID());

                    // 计算总材积
                    double plotVOl = data.stream().mapToDouble(tree -> tree.getVOL()).sum();
                    // 计算总树数
                    int treeNum = data.stream().mapToInt(tree -> tree.getNUMBER()).sum();

                    // DBH is weighted by NUMBER within a plot. For 20 cm × 5 and 30 cm × 1, the
                    // sum is 130 and the mean is 130 / 6 = 21.7. A plot with no outturn records
                    // is left out of the DBH mean.
                    List<Integer> list = data.stream()
                            .map(tree -> Integer.parseInt(UtilsKt.getLogAssortmentDBH(tree.getLOG_ASSORTMENT())) * tree.getNUMBER())
                            .collect(Collectors.toList());

                    double sum = list.stream().mapToInt(Integer::intValue).sum();

                    // Skipping plots whose NUMBER total is zero avoids dividing by zero.
                    if (treeNum != 0) {
                        allDBH += (sum / Double.parseDouble("" + treeNum));
                        dbhPlots++;
                    }

                    String areaPlotUnit = subCompartmentPlot.getAREA_UNIT();
                    // The plot's volume and count are scaled to one hectare by its own unit. For
                    // example, 3 m³ on a 0.9 亩 plot gives 3 / 0.9 × 15 = 50 per hectare.
                    double plotArea = FormatUtil.convertStringToDouble(subCompartmentPlot.getPLOT_AREA());

                    // 换算为每公顷的材积和株数
                    if ("亩".equalsIgnoreCase(areaPlotUnit)) {
                        // 1公顷 = 15亩
                        allPlotVol += (plotVOl / plotArea * 15.0);
                        allPlotNum += (treeNum / plotArea * 15.0);
                    } else if ("平方米".equalsIgnoreCase(areaPlotUnit)) {
                        // 1公顷 = 10000平方米
                        allPlotVol += (plotVOl / plotArea * 10000.0);
                        allPlotNum += (treeNum / plotArea * 10000.0);
                    } else {
                        // 默认按公顷处理
                        allPlotVol += (plotVOl / plotArea * 1.0);
                        allPlotNum += (treeNum / plotArea * 1.0);
                    }
                }

                //平均树数
                double aveNum = allPlotNum / plots.size();
                // The volume and count means divide by every plot, so plots without records pull
                // them down with zeros. The DBH mean divides only by dbhPlots.
                double aveVol = allPlotVol / plots.size();

                String areaUnit1 = subCompartment.getAREA_UNIT();
                // 将任意面积单位转换为公顷
                double pianJi = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());;
                if ("亩".equalsIgnoreCase(areaUnit1)) {
                    // 亩转换为公顷：1公顷 = 15亩
                    pianJi = pianJi / 15.0;
                } else if ("平方米".equalsIgnoreCase(areaUnit1)) {
                    // 平方米转换为公顷：1公顷 = 10000平方米
                    pianJi = pianJi / 10000.0;
                } else {
                    // 默认按公顷处理
                    pianJi = pianJi / 1.0;
                }

                // A mean of 50 per hectare over 2.0 ha gives a total of 100. When no plot had
                // records, dbhPlots is 0 and avgOutturnDBH becomes 0.0 / 0, which is NaN; the NaN
                // checks below turn it into 0.0.
                totalOutturnVol = aveVol * pianJi;
                outturnNumber = (int) Math.round(aveNum * pianJi);
                avgOutturnDBH = allDBH / dbhPlots;
            }
        }

        // 树种组成
        calJieGuoResultFinal.put("SZZC", szzcResult);
        // The two composition strings differ only in how species are weighted: SZZC uses
        // getChengShuSpeciesListNew and this key uses getChengShuSpeciesListByTrees.
        calJieGuoResultFinal.put("SZZC_BY_TOTAL_TREES", szzcResultByTotalTrees);
        calJieGuoResultFinal.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        // 平均胸径、平均树高
        calJieGuoResultFinal.put("PJXJ", FormatUtil.doubleToString(aveAvgPJXJ, 1, false));
        calJieGuoResultFinal.put("PJSG", FormatUtil.doubleToString(aveAvgPJSG, 1, false));
        // Every volume string in this map uses the decimal count from the "xuJiDecimal" setting.
        calJieGuoResultFinal.put("TOTAL_XUJI", FormatUtil.doubleToString(totleXuji, getDecimal("xuJiDecimal"), false));
        calJieGuoResultFinal.put("TOTAL_ZHUSHU", String.valueOf(total_ZhuShu));
        calJieGuoResultFinal.put("CUT_ZHUSHU", String.valueOf(total_cutZhuShu));
        calJieGuoResultFinal.put("SAVE_ZHUSHU", String.valueOf(total_saveZhuShu));
        // Math.round on a double yields a long, so the string has no decimal part.
        calJieGuoResultFinal.put("GQ_ZS", String.valueOf(Math.round(aveAvgGQZS)));
        calJieGuoResultFinal.put("GQ_XJ", FormatUtil.doubleToString(aveAvgGQXJ, getDecimal("xuJiDecimal"), false));


        // These keys share their names with the per-plot map and are still per-hectare counts,
        // here averaged across plots and rounded.
        calJieGuoResultFinal.put("JC_TOTAL_CUT_ZHUSHU", String.valueOf(Math.round(aveAvgCutZS)));
        calJieGuoResultFinal.put("JC_TOTAL_SAVE_ZHUSHU", String.valueOf(Math.round(aveAvgSaveZS)));

        // The cut share uses two decimals: 300 cut of 1200 gives "0.25". In the area branch,
        // processedArea cancels out, leaving the ratio of the mean cut and total counts per
        // hectare.
        if (isCasOrVc) {
            calJieGuoResultFinal.put("CAL_RESULT_CUT_PERCENT", FormatUtil.doubleToString(totalCutZhuShu / totalZhuShu, 2, false));
        } else {
            calJieGuoResultFinal.put("CAL_RESULT_CUT_PERCENT", FormatUtil.doubleToString(aveAvgCutZS * processedArea / (aveAvgGQZS * processedArea), 2, false));
        }
        calJieGuoResultFinal.put("MU_ZS", String.valueOf(Math.round(aveAvgMUZS)));
        calJieGuoResultFinal.put("MU_XJ", FormatUtil.doubleToString(aveAvgMuXj, getDecimal("xuJiDecimal"), false));
        calJieGuoResultFinal.put("CAL_RESULT_CUT_XUJI", FormatUtil.doubleToString(totalJCXj, getDecimal("xuJiDecimal"), false));
        calJieGuoResultFinal.put("CAL_RESULT_SAVE_XUJI", FormatUtil.doubleToString(totalJCSaveXj, getDecimal("xuJiDecimal"), false));

        // The cut share of volume divides total cut volume by total volume. For example, 52.5 /
        // 210 gives 0.25.
        double cutXuJiPercent = totalJCXj / totleXuji;
        calJieGuoResultFinal.put("CAL_RESULT_CUT_XUJI_PERCENT", FormatUtil.doubleToString(cutXuJiPercent, 2, false));

        // The outturn keys exist in the map only when this holds. Otherwise map.get returns null
        // for them when the JSON summary is built.
        if ("22".equals(subCompartment.getZQCODE()) && (!subCompartment.getM_ID().equals("85681317F0F1923D7FD03353655D5CC5")
                && subCompartment.getIS_OUTTURN().equals("1"))) {
            String outturnVol = "";
            Double aveOutturnDBH = 0.0;
            // A NaN volume is stored as an empty string instead of formatted text.
            if(Double.isNaN(totalOutturnVol)){
                outturnVol = "";
                subCompartment.setOUTTURN_VOL("");
            }else {
                // 小数位数与总蓄积一致
                outturnVol = FormatUtil.doubleToString(totalOutturnVol, getDecimal("xuJiDecimal"), false);
            }
            // A NaN DBH becomes 0.0. Otherwise the value goes to one decimal through a string and
            // back, so 21.666 becomes 21.7.
            if (Double.isNaN(avgOutturnDBH)){
                aveOutturnDBH = 0.0;
            }else {
                //保留一位小数
                aveOutturnDBH = FormatUtil.parseStringToDouble(FormatUtil.doubleToString(avgOutturnDBH,1, false));
            }

            calJieGuoResultFinal.put("CAL_RESULT_OUTTURN_VOL", outturnVol + "");
            calJieGuoResultFinal.put("CAL_RESULT_OUTTURN_COUNT", outturnNumber + "");
            calJieGuoResultFinal.put("CAL_RESULT_OUTTURN_DBH", aveOutturnDBH + "");
        }

        // 碳储量及提示信息
        ArrayList<String> acAndWarningMsg = calTanChuLiangNewTotal(allChengShuSpeciesList, subCompartment);
        // Index 0 holds the carbon figure as text and index 1 the warning message, so the list
        // must have at least two entries. It is computed from the pooled species list.
        double totalTanChuLiang = FormatUtil.convertStringToDouble(acAndWarningMsg.get(0));
        String warningMsg = acAndWarningMsg.get(1);

        calJieGuoResultFinal.put("TAN_CHU_LIANG", getNumberFormat(totalTanChuLiang, getDecimal("tanChuLiangDecimal")));
        calJieGuoResultFinal.put("TAN_CHU_LIANG_WARN_MSG", warningMsg);

        String updateTime = DateFormatter.getNowTimestamp();
        subCompartment.setUPDATE_TIME(updateTime);
        subCompartment.setCALC_TIME(updateTime);
        subCompartment.setIS_MODIFIED("1");
        // These lines parse strings that were just put in the map, so MU_ZS and MU_XJ must stay
        // plain numeric text. A parse failure throws before anything is saved.
        subCompartment.setMU_ZS(Integer.parseInt(calJieGuoResultFinal.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(calJieGuoResultFinal.get("MU_XJ")));
        subCompartment.setCUT_TREES_PERCENT(calJieGuoResultFinal.get("CAL_RESULT_CUT_PERCENT"));
        subCompartment.setCUT_VOL_PERCENT(calJieGuoResultFinal.get("CAL_RESULT_CUT_XUJI_PERCENT"));
        subCompartment.setCUT_VOL(calJieGuoResultFinal.get("CAL_RESULT_CUT_XUJI"));
        subCompartment.setSAVE_VOL(calJieGuoResultFinal.get("CAL_RESULT_SAVE_XUJI"));


        subCompartment.setSPCIES_COMPOSE(szzcResult);
        subCompartment.setSPCIES_COMPOSE_ZS(szzcResultByTotalTrees);
        if ("22".equals(subCompartment.getZQCODE()) && (!subCompartment.getM_ID().equals("85681317F0F1923D7FD03353655D5CC5")
                && subCompartment.getIS_OUTTURN().equals("1"))) {

            if(Double.isNaN(totalOutturnVol)){
                subCompartment.setOUTTURN_VOL("");
            }else {
                subCompartment.setOUTTURN_VOL(FormatUtil.doubleToString(totalOutturnVol, getDecimal("xuJiDecimal"), false));
            }

            if (Double.isNaN(avgOutturnDBH)){
                subCompartment.setOUTTURN_AVG_DBH(0.0);
            }else {
                subCompartment.setOUTTURN_AVG_DBH(FormatUtil.parseStringToDouble(FormatUtil.doubleToString(avgOutturnDBH, 1, false)));
            }

            subCompartment.setOUTTURN_NUMBER(outturnNumber);
        }
        // AVG_DBH and AVG_HEIGHT are stored unrounded here, while the map holds them with one
        // decimal. NaN becomes 0.0.
        if(Double.isNaN(aveAvgPJXJ)){
            subCompartment.setAVG_DBH(0.0);
        }else {
            subCompartment.setAVG_DBH(aveAvgPJXJ);
        }
        if(Double.isNaN(aveAvgPJSG)){
            subCompartment.setAVG_HEIGHT(0.0);
        }else {
            subCompartment.setAVG_HEIGHT(aveAvgPJSG);
        }
        // The per-hectare count is rounded and then cast to int.
        subCompartment.setGQ_ZS((int) Math.round(aveAvgGQZS));

        if(Double.isNaN(aveAvgGQXJ)){
            subCompartment.setGQ_XJ(0.0);
        }else {
            subCompartment.setGQ_XJ(aveAvgGQXJ);
        }
        subCompartment.setTREES(total_ZhuShu);
        subCompartment.setCUT_TREES(total_cutZhuShu);
        subCompartment.setSAVE_TREES(total_saveZhuShu);
        // VOL and CARBON_STORAGE hold the raw doubles as text, not the rounded strings in the map.
        subCompartment.setVOL(totleXuji + "");
        subCompartment.setCARBON_STORAGE(String.valueOf(totalTanChuLiang));

        subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartment.setIS_MODIFIED("1");

        // Only this call writes to the database. With save false, subCompartment is still changed
        // in memory.
        if (save) {

            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }

        // Any exception while building the JSON or running a callback is swallowed, so the caller
        // still gets the map. A callback that throws also stops the callbacks after it.
        try {
            JSONObject params = new JSONObject();
            params.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            params.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            params.put("CORNER_YSSZ_NAME", "");
            params.put("SPCIES_COMPOSE", szzcResult);
            params.put("SPCIES_COMPOSE_ZS", szzcResultByTotalTrees);
            params.put("AVG_DBH", calJieGuoResultFinal.get("PJXJ"));
            params.put("AVG_HEIGHT", calJieGuoResultFinal.get("PJSG"));
            // GQ_ZS, TREES, CUT_TREES and SAVE_TREES are taken as ints from the entity. The other
            // figures are the formatted strings from the map, and CORNER_YSSZ_NAME is always an
            // empty string.
            params.put("GQ_ZS", subCompartment.getGQ_ZS());
            params.put("GQ_XJ", calJieGuoResultFinal.get("GQ_XJ"));
            params.put("TREES", subCompartment.getTREES());
            params.put("CUT_TREES", subCompartment.getCUT_TREES());
            params.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            params.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            params.put("AREA_UNIT", subCompartment.getAREA_UNIT());


            params.put("VOL", calJieGuoResultFinal.get("TOTAL_XUJI"));
            params.put("CARBON_STORAGE", calJieGuoResultFinal.get("TAN_CHU_LIANG"));
            params.put("REMARKS", subCompartment.getREMARKS());

            // These are the mean cut and save counts per hectare, rounded to ints.
            params.put("GQ_CUT_ZS", (int) Math.round(aveAvgCutZS));
            params.put("GQ_SAVE_ZS", (int) Math.round(aveAvgSaveZS));
            params.put("CAL_RESULT_CUT_PERCENT", calJieGuoResultFinal.get("CAL_RESULT_CUT_PERCENT"));
            params.put("MU_ZS", calJieGuoResultFinal.get("MU_ZS"));
            params.put("MU_XJ", calJieGuoResultFinal.get("MU_XJ"));
            params.put("CAL_RESULT_CUT_XUJI", calJieGuoResultFinal.get("CAL_RESULT_CUT_XUJI"));
            params.put("CAL_RESULT_SAVE_XUJI", calJieGuoResultFinal.get("CAL_RESULT_SAVE_XUJI"));
            params.put("CAL_RESULT_CUT_XUJI_PERCENT", calJieGuoResultFinal.get("CAL_RESULT_CUT_XUJI_PERCENT"));
            params.put("CAL_RESULT_OUTTURN_VOL", calJieGuoResultFinal.get("CAL_RESULT_OUTTURN_VOL"));
            params.put("CAL_RESULT_OUTTURN_COUNT", calJieGuoResultFinal.get("CAL_RESULT_OUTTURN_COUNT"));
            params.put("CAL_RESULT_OUTTURN_DBH", calJieGuoResultFinal.get("CAL_RESULT_OUTTURN_DBH"));

            // Every registered callback gets the same JSON string through onSuccess.
            List<Callback> callbacks = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();
            for (Callback callback : callbacks) {
                callback.onSuccess(params.toString());
            }

        } catch (Exception e) {
            // ignore
        }

        return calJieGuoResultFinal;
    }

    // 标准地调查因子统计
    public static Map<String, String> calJieGuoResultNew(List<SubCompartmentPlotTree> list, SubCompartmentPlot plot,
                                                         boolean save, boolean calcSubCompartment) {
        // Volumes and counts are taken from the full list before the DBH filter, and the means
        // only after it. Later steps use plot without a null check, so callers must pass a
        // non-null plot.
        Map<String, String> result = new HashMap<>();
        List<CalcSpecies> chengShuSpeciesList = getChengShuSpeciesListNew(list, false);
        String szzcResult = getShuZhongZuCheng(chengShuSpeciesList);
        if (plot != null && !TextUtils.isEmpty(plot.getSUBCOMPARTMENT_ID())) {
            // The subcompartment is loaded once per plot only to read its zone code. A code of
            // "13" switches the plot's SZZC to the other algorithm, as at subcompartment level.
            SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID());
            // 区划代码13使用河北的树种组成算法
            if (subCompartment != null && !TextUtils.isEmpty(subCompartment.getZQCODE())
                    && subCompartment.getZQCODE().equals("13")) {
                szzcResult = getShuZhongZuChengByHeBei(chengShuSpeciesList);
            }
        }
        String szzcResultByTotalTrees = getShuZhongZuCheng(getChengShuSpeciesListByTrees(list));

        // Unary volume is used only as the fallback for PLOT_VOL. Binary volume drives every
        // figure in the map.
        double yiYuanXuJi = getSameSZTotalYiYuanXuJiNew(list);
        double erYuanXuJi = getSameSZTotalErYuanXuJiNew(list);
        // Cut and save volumes multiply each tree's single-tree volume by its cut or save count;
        // see getTotalCutXuJiNew.
        double cutXuJi = getSameSZTotalCutXuJiNew(list, true);
        double saveXuJi = getSameSZTotalCutXuJiNew(list, false);
        int totalZhuShu = calTotalZhuShuNew(list);
        int cutZhuShu = calCutZhuShuNew(list);
        int saveZhuShu = calSaveZhuShuNew(list);

        // 去掉胸径为空、为0或无效的树后再计算平均胸径和平均树高
        list.removeIf(tree -> TextUtils.isEmpty(tree.getDBH()) || tree.getDBH().equals("0") || tree.getDBH().contains("-"));
        double aveXiongJing = calPingJunXiongJingNew(list);
        double aveShuGao = calPingJunShuGaoNew(list);

        result.put("SZZC", szzcResult);
        result.put("SZZC_BY_TOTAL_TREES", szzcResultByTotalTrees);
        result.put("PJXJ", FormatUtil.doubleToString(aveXiongJing, 1, false));
        result.put("PJSG", FormatUtil.doubleToString(aveShuGao, 1, false));
        result.put("TOTAL_XUJI", "" + erYuanXuJi);
        result.put("TOTAL_ZHUSHU", "" + totalZhuShu);
        result.put("CUT_ZHUSHU", "" + cutZhuShu);
        result.put("SAVE_ZHUSHU", "" + saveZhuShu);

        // With zero area, none of the per-area keys are written. The caller still counts this plot
        // when it averages.
        double plotArea = FormatUtil.convertStringToDouble(plot.getPLOT_AREA());
        if (plotArea != 0.0) {
            String areaUnit = plot.getAREA_UNIT();
            // 换算为每公顷的系数，以及每亩的株数和蓄积
            double perHa;
            double muZS;
            double muXJ;
            // For 40 trees on 600 平方米: 40 / 600 × 10000 = 666.7 per hectare and 40 / 600 × 666.67
            // = 44.4 per 亩. On 0.06 ha the same trees give 666.7 per hectare and 666.7 / 15 = 44.4
            // per 亩. In 亩 units, the per-亩 figure is simply the count divided by the area.
            if ("亩".equalsIgnoreCase(areaUnit)) {
                perHa = 15.0;
                muZS = totalZhuShu / plotArea * 1.0;
                muXJ = erYuanXuJi / plotArea * 1.0;
            } else if ("平方米".equalsIgnoreCase(areaUnit)) {
                perHa = 10000.0;
                muZS = totalZhuShu / plotArea * 666.67;
                muXJ = erYuanXuJi / plotArea * 666.67;
            } else {
                // 默认按公顷处理
                perHa = 1.0;
                muZS = totalZhuShu / plotArea / 15.0;
                muXJ = erYuanXuJi / plotArea / 15.0;
            }
            // The int counts are divided by the double area, so the division is done in doubles.
            double gqZS = totalZhuShu / plotArea * perHa;
            double gqXJ = erYuanXuJi / plotArea * perHa;
            double gqCutZS = cutZhuShu / plotArea * perHa;
            double gqCutXJ = cutXuJi / plotArea * perHa;
            double gqSaveXJ = saveXuJi / plotArea * perHa;
            double gqSaveZS = saveZhuShu / plotArea * perHa;

            // These are full-precision doubles as text. Rounding and formatting happen only in
            // calJieGuoResultFinal.
            result.put("GQ_ZS", "" + gqZS);
            result.put("MU_ZS", "" + muZS);
            result.put("GQ_XJ", "" + gqXJ);
            result.put("MU_XJ", "" + muXJ);
            result.put("JC_AREA", "" + plotArea);
            result.put("JC_TOTAL_ZHUSHU", String.valueOf(totalZhuShu));
            result.put("JC_TOTAL_XUJI", "" + erYuanXuJi);
            result.put("JC_TOTAL_CUT_XUJI", "" + cutXuJi);
            result.put("JC_TOTAL_SAVE_XUJI", "" + saveXuJi);
            result.put("JC_TOTAL_CUT_ZHUSHU", String.valueOf(gqCutZS));
            result.put("JC_TOTAL_GQ_CUT_XUJI", String.valueOf(gqCutXJ));
            result.put("JC_TOTAL_SAVE_ZHUSHU", String.valueOf(gqSaveZS));
            result.put("JC_TOTAL_GQ_SAVE_XUJI", String.valueOf(gqSaveXJ));
        }

        // 碳储量及提示信息
        ArrayList<String> acAndWarningMsg = calTanChuLiangNew(chengShuSpeciesList, plot);
        // Carbon is computed from the species list built before the DBH filter. Index 0 is the
        // value and index 1 the warning text.
        double tanChuLiang = FormatUtil.convertStringToDouble(acAndWarningMsg.get(0));
        String warningMsg = acAndWarningMsg.get(1);
        result.put("TAN_CHU_LIANG", "" + tanChuLiang);
        result.put("TAN_CHU_LIANG_WARN_MSG", warningMsg);

        String updateTime = DateFormatter.getNowTimestamp();
        plot.setUPDATE_TIME(updateTime);
        plot.setCALC_TIME(updateTime);
        plot.setIS_MODIFIED("1");
        plot.setSPCIES_COMPOSE(szzcResult);
        plot.setSPCIES_COMPOSE_ZS(szzcResultByTotalTrees);
        // AVG_DBH and AVG_HEIGHT are parsed back from the one-decimal strings.
        // calJieGuoResultFinal averages these rounded values.
        plot.setAVG_DBH(FormatUtil.convertStringToDouble(result.get("PJXJ")));
        plot.setAVG_HEIGHT(FormatUtil.convertStringToDouble(result.get("PJSG")));
        plot.setPLOT_TREES(totalZhuShu);
        plot.setCUT_TREES(cutZhuShu);
        plot.setSAVE_TREES(saveZhuShu);
        // 优先使用二元蓄积，没有时使用一元蓄积
        if (erYuanXuJi > 0.0) {
            plot.setPLOT_VOL(erYuanXuJi);
        } else if (Double.isNaN(yiYuanXuJi)) {
            plot.setPLOT_VOL(0.0);
        } else {
            plot.setPLOT_VOL(yiYuanXuJi);
        }
        plot.setIS_MODIFIED("1");
        plot.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        // The plot is saved only when save is true, while its fields are always updated in memory.
        if (save) {
            DBManager.getInstance().getSubCompartmentPlotDao().update(plot);
        }
        if (calcSubCompartment) {
            // This reruns the full subcompartment calculation with save set to true, whatever this
            // call's save flag. The rerun reloads every plot's trees and calls this method again
            // with calcSubCompartment false, so it does not recurse further.
            calJieGuoResultFinal(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID()), true);
        }
        return result;
    }

    // 简易标准地统计
    public static Map<String, String> calJieGuoResultSimple(List<SimplePlotTree> list, SimplePlotRecord record,
                                                            boolean save, boolean calcSubCompartment) {
        Map<String, String> result = new HashMap<>();
        // Only binary and unary volume and the tree count are computed. Both volumes are stored on
        // the record as text, and the map returns the binary total and the count.
        double yiYuanXuJi = getSameSZTotalYiYuanXuJiSimple(list);
        double erYuanXuJi = getSameSZTotalErYuanXuJiSimple(list);
        int totalZhuShu = calTotalZhuShuSimple(list);
        list.removeIf(tree -> TextUtils.isEmpty(tree.getDBH()) || tree.getDBH().equals("0") || tree.getDBH().contains("-"));
        result.put("TOTAL_XUJI", "" + erYuanXuJi);
        result.put("TOTAL_ZHUSHU", "" + totalZhuShu);

        String updateTime = DateFormatter.getNowTimestamp();
        record.setUPDATE_TIME(updateTime);
        record.setCALC_TIME(updateTime);
        record.setIS_MODIFIED("1");
        record.setVOL_BINARY("" + erYuanXuJi);
        record.setVOL_UNARY("" + yiYuanXuJi);
        record.setTREES(totalZhuShu);
        record.setIS_MODIFIED("1");
        record.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        // The record is saved only when save is true.
        if (save) {
            DBManager.getInstance().getSimplePlotRecordDao().update(record);
        }
        return result;
    }

    // 伐根一元蓄积
    public static StumpPlotTree calYiYuanXuJiStump(StumpPlotTree tree) {
        // A volume is computed only when DBH is present, contains no "-", parses to non-zero, and
        // species is set. Only that path saves the tree; the other paths set both volume fields to
        // "0" and return the tree unsaved.
        String species = tree.getSPECIES();
        if (!TextUtils.isEmpty(tree.getDBH()) && !tree.getDBH().contains("-")) {
            double dbh = FormatUtil.convertStringToDouble(tree.getDBH());
            int trees = tree.getTREES();
            if (!TextUtils.isEmpty(species) && dbh != 0.0) {
                double singleXuJi = calcYiYuanXJ(species, dbh);
                // The total is the tree count times the single-tree volume: 3 trees at 0.12 give
                // getXuJiValue(0.36).
                tree.setVOL_UNARY(getXuJiValue(trees * singleXuJi));
                if (singleXuJi != 0.0 && Double.isFinite(singleXuJi)) {
                    // A single-tree volume that is zero or not finite is stored as "0".
                    tree.setVOL_UNARY_SINGLE(getXuJiValue(singleXuJi));
                } else {
                    tree.setVOL_UNARY_SINGLE("0");
                }
                DBManager.getInstance().getStumpPlotTreeDao().update(tree);
                return tree;
            }
            tree.setVOL_UNARY_SINGLE("0");
            tree.setVOL_UNARY("0");
            return tree;
        }
        tree.setVOL_UNARY_SINGLE("0");
        tree.setVOL_UNARY("0");
        return tree;
    }

    private static double calcYiYuanXJ(String species, double dbh) {
        // The lookup goes from the SPECIES dictionary to the species item, then to a model from
        // CalcFactory, and then runs it. Each failure logs a message and returns 0.0.
        Dictionary dictionary = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dictionary == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + species);
            return 0.0;
        }
        DictionaryItem item = dictionary.find(species);
        if (item == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + species);
            return 0.0;
        }
        BasCalcModel model = CalcFactory.createYiYuanCalcModel(species);
        if (model == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return 0.0;
        }
        CalcResult result = model.execute(new YiYuanParams(species, dbh));
        // A zero result counts as a failure, just like an error, and leads to the fallback check
        // below.
        if (!result.isError() && result.getValue() != 0.0) {
            AppLogger.logInfo("c:计算一元蓄积结果：" + result.getValue());
            return result.getValue();
        }
        // 区划代码21、树种141的查表模型计算不出时改用公式计算
        if (AreaUtils.getZQCode().equals("21") && species.equals("141") && model instanceof QueryTableModel) {
            AppLogger.logInfo("c:计算一元蓄积结果：" + result.getValue());
            return getLiaoNingZZSYiYuan(species, dbh);
        }
        AppLogger.logInfo("c:计算一元蓄积出错：1" + result.getError());
        return 0.0;
    }

    private static double getLiaoNingZZSYiYuan(String species, double dbh) {
        // The species' formula parameters and the DBH go to DbToolsLiaoNing.GetXujiOfOneVariable.
        // Without a formula the result is 0.0.
        VolFormulaIndex volFormula = CalcFactory.getVolFormula(species);
        if (volFormula != null) {
            return DbToolsLiaoNing.GetXujiOfOneVariable(volFormula.getParams(), dbh);
        }
        return 0.0;
    }

    // 按树种累加可采（或保留）蓄积
    public static double getSameSZTotalCutXuJiNew(List<SubCompartmentPlotTree> list, boolean cut) {
        // Distinct species are collected in the order first seen, with null grouped as one
        // species. Each species subtotal goes through getXuJiValue and back to a double before it
        // is added, so the grand total adds converted subtotals rather than raw tree values.
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String species = list.get(i).getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }
        double total = 0.0;
        for (String species : speciesList) {
            // The cut flag picks cut or save counts in getTotalCutXuJiNew.
            total += FormatUtil.convertStringToDouble(getXuJiValue(getTotalCutXuJiNew(getSameSpeciesPlotTreeListNew(list, species), cut)));
        }
        return total;
    }

    /**
     * This follows the same per-species grouping as getSameSZTotalCutXuJiNew, over whole-tree
     * binary volume with a unary fallback.
     */
    public static double getSameSZTotalErYuanXuJiNew(List<SubCompartmentPlotTree> list) {
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String species = list.get(i).getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }
        double total = 0.0;
        for (String species : speciesList) {
            total += FormatUtil.convertStringToDouble(getXuJiValue(getTotalErYuanXuJiNew(getSameSpeciesPlotTreeListNew(list, species))));
        }
        return total;
    }

    /**
     * This is the same grouping for SimplePlotTree lists, over binary volume with a unary
     * fallback.
     */
    public static double getSameSZTotalErYuanXuJiSimple(List<SimplePlotTree> list) {
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String species = list.get(i).getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }
        double total = 0.0;
        for (String species : speciesList) {
            total += FormatUtil.convertStringToDouble(getXuJiValue(getTotalErYuanXuJiSimple(getSameSpeciesPlotTreeListSimple(list, species))));
        }
        return total;
    }

    /**
     * This is the same grouping, summing unary volume per species through getTotalYiYuanXuJiNew.
     */
    public static double getSameSZTotalYiYuanXuJiNew(List<SubCompartmentPlotTree> list) {
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String species = list.get(i).getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }
        double total = 0.0;
        for (String species : speciesList) {
            total += FormatUtil.convertStringToDouble(getXuJiValue(getTotalYiYuanXuJiNew(getSameSpeciesPlotTreeListNew(list, species))));
        }
        return total;
    }

    /**
     * This is the same grouping for SimplePlotTree lists, summing unary volume.
     */
    public static double getSameSZTotalYiYuanXuJiSimple(List<SimplePlotTree> list) {
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String species = list.get(i).getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }
        double total = 0.0;
        for (String species : speciesList) {
            total += FormatUtil.convertStringToDouble(getXuJiValue(getTotalYiYuanXuJiSimple(getSameSpeciesPlotTreeListSimple(list, species))));
        }
        return total;
    }

    // 单株蓄积（优先二元，没有时用一元）乘以可采或保留株数
    public static double getTotalCutXuJiNew(List<SubCompartmentPlotTree> list, boolean cut) {
        // A null or empty list gives 0.0. A binary single volume of 0 or -1 falls back to the
        // unary single volume, and a tree whose value is still -1 is skipped. Binary "0", unary
        // "0.15" and 4 cut trees add 0.6.
        if (list != null && !list.isEmpty()) {
            double total = 0.0;
            for (SubCompartmentPlotTree tree : list) {
                double singleXuJi = FormatUtil.convertStringToDouble(tree.getVOL_BINARY_SINGLE());
                if (singleXuJi == 0.0 || singleXuJi == -1.0) {
                    singleXuJi = FormatUtil.convertStringToDouble(tree.getVOL_UNARY_SINGLE());
                }
                if (singleXuJi == -1.0) {
                    continue;
                }
                total += singleXuJi * (cut ? tree.getCUT_TREES() : tree.getSAVE_TREES());
            }
            return total;
        }
        return 0.0;
    }

    // 二元蓄积合计，没有时用一元蓄积
    public static double getTotalErYuanXuJiNew(List<SubCompartmentPlotTree> list) {
        // This applies the same fallback to whole-tree VOL_BINARY and VOL_UNARY, with no count
        // multiplier: binary 0 and unary 0.45 add 0.45. A tree whose value is still -1 is left
        // out.
        if (list != null && !list.isEmpty()) {
            double total = 0.0;
            for (SubCompartmentPlotTree tree : list) {
                double xuJi = FormatUtil.convertStringToDouble(tree.getVOL_BINARY());
                if (xuJi == 0.0 || xuJi == -1.0) {
                    xuJi = FormatUtil.convertStringToDouble(tree.getVOL_UNARY());
                }
                if (xuJi == -1.0) {
                    continue;
                }
                total += xuJi;
            }
            return total;
        }
        return 0.0;
    }

    /**
     * This repeats the fallback of getTotalErYuanXuJiNew for SimplePlotTree entries.
     */
    public static double getTotalErYuanXuJiSimple(List<SimplePlotTree> list) {
        if (list != null && !list.isEmpty()) {
            double total = 0.0;
            for (SimplePlotTree tree : list) {
                double xuJi = FormatUtil.convertStringToDouble(tree.getVOL_BINARY());
                if (xuJi == 0.0 || xuJi == -1.0) {
                    xuJi = FormatUtil.convertStringToDouble(tree.getVOL_UNARY());
                }
                if (xuJi == -1.0) {
                    continue;
                }
                total += xuJi;
            }
            return total;
        }
        return 0.0;
    }


}
