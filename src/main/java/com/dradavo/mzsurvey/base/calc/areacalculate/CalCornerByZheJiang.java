/*
 * Computes survey results for a sub-compartment from its corner records and their tree rows,
 * loaded through DBManager. calResultByZheJiang first runs calSingleCornerResultByZheJiang on each
 * corner. That call writes the corner's mean DBH, mean height, stem total and volume onto the
 * corner entity. The sub-compartment figures are then corner averages scaled by area. Per-row stem
 * values are kept in each row's temp field, so the code that sets them has to run before anything
 * that sums getTemp. Results are returned as a string map and set on the entities, which are saved
 * only when isUpdateDB is true; in the non-empty case they are also sent as JSON to the registered
 * callbacks.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.SpeciesManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

import app.util3.DateFormatter;
import app.util3.ListUtils;

public class CalCornerByZheJiang extends CalCornerResultUtils {

    /**
     * Returns what meanRecordedHeight gives for these rows and serves as the per-corner mean
     * height.
     */
    public static double calPingJunShuGaoByHuBei(List<SubCompartmentCornerTree> onActivityResult) {
        // This is a plain mean over the rows with a recorded height; a row's count does not weight
        // its height.
        return meanRecordedHeight(onActivityResult);
    }

    /**
     * Each row gives g = 0.7854·DBH²/10000 and a stem value n = CORNER_TREES/g. The result is
     * 100·sqrt(total·1.2732395664542882/Σn), where total is the sum of getCornerTreeWithDouble.
     * Example: one row with DBH 20 and count 2 gives g = 0.031416 and n = 63.66. If total is 2,
     * sqrt(2·1.27324/63.66) ≈ 0.2, so about 20.0 comes back.
     */
    public static double calPingJunXiongJingByZheJiang(List<SubCompartmentCornerTree> trees) {
        if (ListUtils.isEmpty(trees)) return 0;
        double temp = 0;
        for (SubCompartmentCornerTree corners : trees) {
            double xsmj = 0.7854 * FormatUtil.convertStringToDouble(corners.getDBH()) * FormatUtil.convertStringToDouble(corners.getDBH()) / 10000;
            double zhuShu = FormatUtil.convertStringToDouble(corners.getCORNER_TREES()) / xsmj;
            // Only NaN, from a 0/0 quotient, is skipped here; an infinite quotient is still added.
            if (!Double.isNaN(zhuShu)) {
                temp += zhuShu;
            }
        }
        // Returns 0 when the rows add no stem value, which also keeps the division below from
        // using a zero denominator.
        if (temp == 0) return 0;
        double total = trees.stream().mapToDouble(SubCompartmentCornerTree::getCornerTreeWithDouble).sum();
        double yjxt = total * 1.2732395664542882 / temp;
        return Math.sqrt(yjxt) * 100;
    }

    //计算小班调查结果
    public static Map<String, String> calResultByZheJiang(SubCompartment subCompartment, boolean
            isUpdateDB) {
        // With no corners an empty map is returned. Either way the sub-compartment entity is
        // updated in memory.
        Map<String, String> resultMap = new HashMap<>();
        List<SubCompartmentCorner> subCompartmentCorners =
                DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId
                        (subCompartment.getSUBCOMPARTMENT_ID());
        if (subCompartmentCorners.isEmpty()) return emptyData(subCompartment, isUpdateDB);
        Map<SubCompartmentCorner, Map<String, String>> mapMap = new HashMap<>();
        Map<SubCompartmentCorner, List<SubCompartmentCornerTree>> cornerTreeMap = new HashMap<>
                ();
        List<SubCompartmentCornerTree> trees = new ArrayList<>();
        //计算出标准木的胸径、树高
        for (SubCompartmentCorner corners : subCompartmentCorners) {
            List<SubCompartmentCornerTree> cornerTrees = DBManager.getInstance()
                    .getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(corners
                            .getCORNER_ID());
            // Rows are added before calSingleCornerResultByZheJiang trims its own list, so blank
            // rows land in trees and are removed again below. The row objects are shared, so temp
            // values set per corner are visible here.
            trees.addAll(cornerTrees);
            // The returned map supplies MU_ZS and MU_XJ, which are averaged over all corners
            // further down.
            Map<String, String> result = calSingleCornerResultByZheJiang(cornerTrees, corners,
                    isUpdateDB);
            mapMap.put(corners, result);
            cornerTreeMap.put(corners, cornerTrees);
        }
        // The loop sets each corner's AVG_DBH, AVG_HEIGHT, CORNER_TREES and CORNERVOL in
        // memory, and saves them only when isUpdateDB is true. The sums below use those fields.
        List<SubCompartmentCorner> corners = subCompartmentCorners;

        //标准木都为空时，返回空值
        if (mapMap.isEmpty()) {
            return emptyData(subCompartment, isUpdateDB);
        }

        //数组去空
        trees.removeIf(item -> TextUtils.isEmpty(item.getDBH()) && TextUtils
                .isEmpty(item.getHEIGHT()) && TextUtils.isEmpty(item.getCORNER_TREES
                ()));

        // Collectors.groupingBy throws NullPointerException on a null key, so every remaining row
        // needs a species code. HashMap iteration order decides the xuHao numbering.
        Map<String, List<SubCompartmentCornerTree>> map =
                trees.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
        List<CalcSpecies> calcSpecies = new ArrayList<>();
        List<CalcSpecies> temp = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<SubCompartmentCornerTree>> entry : map.entrySet()) {
            List<SubCompartmentCornerTree> value = entry.getValue();

            // calcSpecie1 weights a species by its summed volume; calcSpecie2 below weights it by
            // its summed stem values from temp.
            double volTwo = value.stream().mapToDouble
                    (SubCompartmentCornerTree::getVOLBINARYNoEmpty).sum();

            CalcSpecies calcSpecie1 = new CalcSpecies();
            calcSpecie1.setXuHao(i);
            calcSpecie1.setCode(entry.getKey());
            String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(entry
                    .getKey());
            calcSpecie1.setName(speciesName);
            calcSpecie1.setCumulation(volTwo);
            calcSpecies.add(calcSpecie1);

            //按株数算的
            for (SubCompartmentCornerTree tree : value) {
                // Recomputes each row's stem value as count over g. A row whose quotient is not
                // finite keeps the temp value it already had, and that value still enters centLv.
                double xsmj = 0.7854 * FormatUtil.convertStringToDouble(tree.getDBH()) * FormatUtil.convertStringToDouble(tree.getDBH()) / 10000;
                double zhuShu = FormatUtil.convertStringToDouble(tree.getCORNER_TREES()) / xsmj;
                if (Double.isFinite(zhuShu)) {
                    tree.setTemp(zhuShu);
                }
            }

            double centLv = value.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();

            CalcSpecies calcSpecie2 = new CalcSpecies();
            calcSpecie2.setXuHao(i);
            calcSpecie2.setCode(entry.getKey());
            calcSpecie2.setName(speciesName);
            calcSpecie2.setCumulation(centLv);
            temp.add(calcSpecie2);

            i++;
        }


        // Only the volume list goes through getCalcSpecies, which can top the tenths up to 10. The
        // stem list temp goes to getShuZhongZuCheng as raw cumulations.
        List<CalcSpecies> speciesList = getCalcSpecies(calcSpecies);

        String shuZhongZuCheng = CalResultUtils.getShuZhongZuCheng(speciesList);

        //按株数算的
        String shuZhongZuCheng2 = CalResultUtils.getShuZhongZuCheng(temp);


        String cornerYsszName = "";
        if (!speciesList.isEmpty()) {
            // The stream sort is stable, so species tied on tenths keep their getCalcSpecies
            // order, and the first of them is named dominant.
            List<CalcSpecies> collect = speciesList.stream().sorted(Comparator.comparing(CalcSpecies::getxTenth)
                    .reversed()).collect(Collectors.toList());
            cornerYsszName = collect.get(0).getName();
        }

        // These are unweighted means over corners: each corner counts once, whatever its row
        // count. corners is non-empty here, since the empty case returned earlier.
        double pjxj = corners.stream().mapToDouble(SubCompartmentCorner::getAVG_DBH).sum() / corners.size();
        double pjsg = corners.stream().mapToDouble(SubCompartmentCorner::getAVG_HEIGHT).sum() / corners.size();

        // CORNER_TREES holds each corner's rounded stem total, so this sum is of integers.
        int gqzs = corners.stream().mapToInt(SubCompartmentCorner::getCORNER_TREES).sum();

        double gqxj = corners.stream().mapToDouble(SubCompartmentCorner::getCORNERVOL).sum();
        double areaValue = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
        String unit = subCompartment.getAREA_UNIT();
        // Converts the area to hectares, since 15 mu or 10000 square metres make one hectare. Any
        // other unit, including null, is used as is.
        double coefficient = "亩".equalsIgnoreCase(unit) ? 15.0 :
                "平方米".equalsIgnoreCase(unit) ? 10000 : 1.0;

        // Totals scale the per-corner mean by area. Example: 3 corners with 100 stems in all give
        // round(33.33) = 33, and on 30 mu that is 33·(30/15) = 66 trees. Volume is not rounded
        // before scaling.
        double zxj = gqxj / corners.size() * (areaValue / coefficient);
        int zhushu = (int) Math.round(Math.round((double) gqzs / corners.size()) * (areaValue / coefficient));

        double mu_zs = 0;
        double mu_xj = 0;
        // A missing or blank MU_ZS/MU_XJ entry is read through convertStringToDouble like any
        // other.
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> cornerEntry : mapMap.entrySet()) {
            mu_zs += FormatUtil.convertStringToDouble(cornerEntry.getValue().get("MU_ZS"));
            mu_xj += FormatUtil.convertStringToDouble(cornerEntry.getValue().get("MU_XJ"));
        }

        resultMap.put("MU_ZS", String.valueOf(Math.round(mu_zs / mapMap.size())));
        resultMap.put("MU_XJ", FormatUtil.doubleToString(mu_xj / mapMap.size(), CalResultUtils.getDecimal("xuJiDecimal"), false));
        resultMap.put("SZZC", shuZhongZuCheng);
        resultMap.put("SZZC_BY_TOTAL_TREES", shuZhongZuCheng2);
        resultMap.put("CORNER_YSSZ_NAME", cornerYsszName);
        resultMap.put("PJXJ", FormatUtil.doubleToString(pjxj, 1, false));
        resultMap.put("PJSG", FormatUtil.doubleToString(pjsg, 1, false));
        resultMap.put("GQ_ZS", Math.round((double) gqzs / corners.size()) + "");
        resultMap.put("GQ_XJ", FormatUtil.doubleToString(gqxj / corners.size(), CalResultUtils.getDecimal("xuJiDecimal"), false));
        resultMap.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        resultMap.put("TOTAL_ZHUSHU", String.valueOf(zhushu));
        resultMap.put("TOTAL_XUJI", FormatUtil.doubleToString(zxj, CalResultUtils.getDecimal("xuJiDecimal"), false));

        //碳储量
        List<CalcSpecies> speciesDataBeanList = CalResultUtils.getChengShuSpeciesListNew(trees, false);
        // Returns the carbon value at index 0 and a warning message at index 1.
        List<String> tanChuList = CalResultUtils.calTanChuLiangNewTotal(speciesDataBeanList,subCompartment);

        double tanChu = FormatUtil.convertStringToDouble(tanChuList.get(0));
        String tanChuMsg = tanChuList.get(1);

        resultMap.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(tanChu, CalResultUtils.getDecimal("tanChuLiangDecimal")));
        resultMap.put("TAN_CHU_LIANG_WARN_MSG", tanChuMsg);

        // One timestamp is used for both UPDATE_TIME and CALC_TIME, so the two match.
        String nowTimestamp = DateFormatter.getNowTimestamp();
        subCompartment.setUPDATE_TIME(nowTimestamp);
        subCompartment.setCALC_TIME(nowTimestamp);
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setSPCIES_COMPOSE(shuZhongZuCheng);
        subCompartment.setSPCIES_COMPOSE_ZS(shuZhongZuCheng2);
        // Non-finite averages are stored as 0.0 instead of being rounded.
        if(!Double.isFinite(pjxj)){
            subCompartment.setAVG_DBH(0.0);
        }else{
            subCompartment.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(pjxj,1));
        }

        if(!Double.isFinite(pjsg)){
            subCompartment.setAVG_HEIGHT(0.0);
        }else{
            subCompartment.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(pjsg,1));
        }
        subCompartment.setGQ_ZS((int) Math.round((double) gqzs / corners.size()));

        double gqxjAvg = gqxj / corners.size();
        if(!Double.isFinite(gqxjAvg)){
            subCompartment.setGQ_XJ(0.0);
        }else{
            subCompartment.setGQ_XJ(CalResultUtils.getDoubleWithEmpty(gqxjAvg, CalResultUtils.getDecimal("xuJiDecimal")));
        }

        // MU_ZS and MU_XJ are parsed back from the formatted strings, so the entity gets the
        // rounded values. VOL below gets the unrounded zxj instead.
        subCompartment.setMU_ZS(Integer.parseInt(resultMap.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(resultMap.get("MU_XJ")));
        subCompartment.setTREES(zhushu);
        subCompartment.setVOL(zxj + "");
        subCompartment.setCARBON_STORAGE(String.valueOf(tanChu));

        if (isUpdateDB)
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        // Any exception while building the JSON or inside a callback is caught and dropped.
        // Callbacks after a failing one are not called, and resultMap is still returned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            jsonObject.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            jsonObject.put("CORNER_YSSZ_NAME", cornerYsszName);
            jsonObject.put("SPCIES_COMPOSE", shuZhongZuCheng);
            jsonObject.put("SPCIES_COMPOSE_ZS", shuZhongZuCheng2);
            jsonObject.put("AVG_DBH", resultMap.get("PJXJ"));
            jsonObject.put("AVG_HEIGHT", resultMap.get("PJSG"));
            jsonObject.put("GQ_ZS", subCompartment.getGQ_ZS());
            jsonObject.put("GQ_XJ", resultMap.get("GQ_XJ"));
            jsonObject.put("TREES", subCompartment.getTREES());
            jsonObject.put("CUT_TREES", subCompartment.getCUT_TREES());
            jsonObject.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            jsonObject.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            jsonObject.put("AREA_UNIT", subCompartment.getAREA_UNIT());
            jsonObject.put("VOL", resultMap.get("TOTAL_XUJI"));
            jsonObject.put("CARBON_STORAGE", resultMap.get("TAN_CHU_LIANG"));
            jsonObject.put("REMARKS", subCompartment.getREMARKS());
            // The per-corner cut and save counts are sent as a constant 0.
            jsonObject.put("GQ_CUT_ZS", 0);
            jsonObject.put("GQ_SAVE_ZS", 0);
            jsonObject.put("MU_ZS", resultMap.get("MU_ZS"));
            jsonObject.put("MU_XJ", resultMap.get("MU_XJ"));

            List<Callback> callbackArrayList = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();
            for (Callback callback : callbackArrayList) {
                callback.onSuccess(new String[]{jsonObject.toString()});
            }
        } catch (Exception e) {
        }
        return resultMap;
    }

    //计算标准木的各项因子
    public static Map<String, String> calSingleCornerResultByZheJiang(List<SubCompartmentCornerTree>
                                                                               trees, SubCompartmentCorner subCompartmentCorners, boolean isUpdateDB) {
        //本地数组去空
        trees.removeIf(item -> TextUtils.isEmpty(item.getDBH()) && TextUtils
                .isEmpty(item.getHEIGHT()) && TextUtils.isEmpty(item.getCORNER_TREES
                ()));

        // The inputs are changed here. Rows whose DBH, height and count are all empty were removed
        // from the caller's list, row temp fields are set by gqCountByZheJiang, and the corner's
        // fields are overwritten below.
        Map<String, String> resultMap = new HashMap<>();
        boolean isShow = Utils.getCornerTypeColumnIsShow(subCompartmentCorners);
        //材积总和
        double totalVolume = getGQXuJiSum(trees, isShow);

        List<CalcSpecies> calcSpecies = CalResultUtils.getChengShuSpeciesListNew(trees, isShow);
        //树种组成
        String shuZhongZuCheng = CalResultUtils.getShuZhongZuCheng(calcSpecies);

        //优势树种
        String maxSpecies = "";
        String cornerYsszName = "";
        // The first entry of calcSpecies is taken as the dominant species; with no species, the
        // code and name stay empty.
        if (!ListUtils.isEmpty(calcSpecies)) {
            CalcSpecies spcies = calcSpecies.get(0);
            maxSpecies = spcies.getCode();
            cornerYsszName = spcies.getName();
        }

        //平均胸径
        double pjxj = calPingJunXiongJingByZheJiang(trees);

        //平均树高
        double pjsg = calPingJunShuGaoByHuBei(trees);

        //株数
        double mu_zs = gqCountByZheJiang(trees, isShow);

        //树种组成按株数（浙江）
        String shuZhongZuChengByTotalTrees = getShuZhongZuChengByZheJiang(trees, isShow);

        // Per-mu figures divide the corner totals by 15, the same factor used for mu above; for
        // example, a volume of 150 gives 10.0. The stem-based composition above needs
        // gqCountByZheJiang to run first, since it sums the temp values that call sets.
        double mu_xj = totalVolume / 15.0;
        if (!Double.isFinite(mu_xj)) {
            mu_xj = 0;
        }

        double zhurushu_mu = mu_zs / 15;
        if (!Double.isFinite(zhurushu_mu)) {
            zhurushu_mu = 0;
        }

        // MU_ZS is rounded to a whole number, while TOTAL_ZHUSHU keeps the unrounded stem total.
        resultMap.put("MU_ZS", Math.round(zhurushu_mu) + "");

        resultMap.put("MU_XJ", FormatUtil.doubleToString(mu_xj,CalResultUtils.getDecimal("xuJiDecimal"), false));

        resultMap.put("TOTAL_XUJI", totalVolume + "");

        resultMap.put("SZZC", shuZhongZuCheng);

        resultMap.put("CORNER_YSSZ", maxSpecies);

        resultMap.put("CORNER_YSSZ_NAME", cornerYsszName);

        resultMap.put("PJXJ", FormatUtil.doubleToString(pjxj,1, false));

        resultMap.put("PJSG", FormatUtil.doubleToString(pjsg,1, false));

        resultMap.put("TOTAL_ZHUSHU", mu_zs + "");

        resultMap.put("SZZC_BY_TOTAL_TREES", shuZhongZuChengByTotalTrees);


        //更新角规数据
        subCompartmentCorners.setSPCIES_COMPOSE(shuZhongZuCheng);
        subCompartmentCorners.setSPCIES_COMPOSE_ZS(shuZhongZuChengByTotalTrees);
        subCompartmentCorners.setAVG_DBH(pjxj);
        subCompartmentCorners.setAVG_HEIGHT(pjsg);
        // The rounded stem total stored here is what calResultByZheJiang sums across corners.
        subCompartmentCorners.setCORNER_TREES((int) Math.round(mu_zs));
        subCompartmentCorners.setCORNERVOL(totalVolume);
        subCompartmentCorners.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartmentCorners.setIS_MODIFIED("1");
        if (isUpdateDB)
            DBManager.getInstance().getSubCompartmentCornerDao().update(subCompartmentCorners);
        return resultMap;
    }

    /**
     * Clears the computed fields, stamps both times, saves when asked and returns an empty map, so
     * callers get no keys for a sub-compartment without corners.
     */
    private static Map<String, String> emptyData(SubCompartment subCompartment, boolean isUpdateDB) {
        subCompartment.setSPCIES_COMPOSE("");
        subCompartment.setSPCIES_COMPOSE_ZS("");
        subCompartment.setAVG_DBH(0.0);
        subCompartment.setAVG_HEIGHT(0.0);
        subCompartment.setGQ_ZS(0);
        subCompartment.setGQ_XJ(0.0);
        subCompartment.setTREES(0);
        subCompartment.setVOL("");
        subCompartment.setCARBON_STORAGE("");
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartment.setCALC_TIME(DateFormatter.getNowTimestamp());
        if (isUpdateDB)
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        return new HashMap<>();
    }

    /**
     * getSameSpeciesListAndRadio turns the cumulations into tenths. When 0 < total < 10, the
     * entries are sorted under rule 3 and the first 10 − total entries each gain one. Example:
     * tenths 4, 3 and 2 sum to 9, so one entry gains 1 and the total becomes 10. Totals of 0, or
     * of 10 and above, are left as they are. The list is finally sorted under rule 2.
     */
    private static List<CalcSpecies> getCalcSpecies(List<CalcSpecies> calcSpecies) {
        List<CalcSpecies> speciesList = CalResultUtils.getSameSpeciesListAndRadio
                (calcSpecies);
        int total = 0;
        for (CalcSpecies calcSpecie : speciesList) {
            total += calcSpecie.getxTenth();
        }

        if (total < 10 && total != 0) {
            int extra = 10 - total;
            if (extra > 0) {
                for (CalcSpecies species : speciesList) {
                    // Every entry gets the same rule before each sort, so a single rule value
                    // applies across the whole list.
                    species.setRule("3");
                }
                Collections.sort(speciesList);
                for (int i = 0; i < extra; i++) {
                    CalcSpecies species = speciesList.get(i);
                    species.setxTenth(species.getxTenth() + 1);
                }
            }
        }

        for (CalcSpecies species : speciesList) {
            species.setRule("2");
        }
        Collections.sort(speciesList);
        return speciesList;
    }

    /**
     * Builds the composition by stems: each species' cumulation is the sum of its rows' temp
     * values, so gqCountByZheJiang must already have run on these rows. The result is topped up by
     * getCalcSpecies.
     */
    private static String getShuZhongZuChengByZheJiang(List<SubCompartmentCornerTree> list, boolean isShowCornerType) {
        String shuZhongZuCheng = "";
        Map<String, List<SubCompartmentCornerTree>> map = list.stream().collect(Collectors.groupingBy
                (SubCompartmentCornerTree::getSPECIES));
        int i = 0;
        List<CalcSpecies> speciesList = new ArrayList<>();
        for (Map.Entry<String, List<SubCompartmentCornerTree>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<SubCompartmentCornerTree> value = entry.getValue();
            if (value.isEmpty()) continue;

            // 将 Entry 转换为 CalcSpecies
            CalcSpecies species = new CalcSpecies();
            species.setXuHao(i);
            species.setCode(key);

            String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(key);
            species.setName(speciesName);

            //依据株数
            double centLv = value.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();

            species.setCumulation(centLv);

            speciesList.add(species);
            i++;
        }

        List<CalcSpecies> calcSpecies = getCalcSpecies(speciesList);

        shuZhongZuCheng = CalResultUtils.getShuZhongZuCheng(calcSpecies);

        return shuZhongZuCheng;
    }

    /**
     * Sets each row's temp to count over g and returns the sum. Example: DBH 10 gives g =
     * 0.7854·100/10000 = 0.007854, and a count of 1 gives 127.3. A row whose quotient is NaN or
     * infinite keeps its previous temp, which still enters the sum.
     */
    private static double gqCountByZheJiang(List<SubCompartmentCornerTree> subCompartmentCornerList, boolean
            isShow) {
        if (ListUtils.isEmpty(subCompartmentCornerList)) return 0;
        for (SubCompartmentCornerTree corners : subCompartmentCornerList) {
            double xsmj = 0.7854 * FormatUtil.convertStringToDouble(corners.getDBH()) * FormatUtil.convertStringToDouble(corners.getDBH()) / 10000;
            double zhuShu = FormatUtil.convertStringToDouble(corners.getCORNER_TREES()) / xsmj;
            if (Double.isFinite(zhuShu)) {
                corners.setTemp(zhuShu);
            }
        }

        return subCompartmentCornerList.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
    }

}
