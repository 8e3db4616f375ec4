/*
 * Computes angle-gauge plot summaries for a subcompartment and stores them on its entities.
 * calResultByHuBei loads the subcompartment's corners and their trees, runs
 * calSingleCornerResultByHuBei on each corner, then combines the corner values into averages,
 * per-unit figures, area-scaled totals, two species compositions and a carbon figure. The
 * per-corner pass sets AVG_DBH, AVG_HEIGHT, CORNER_TREES and CORNERVOL on the corner objects, and
 * the combining step reads them back, so the per-corner pass must run first. Tree objects are
 * shared by both passes, and their temp field holds a per-tree stem count derived from DBH and the
 * tree's corner count. Results come back as a string map, are saved only when saveDb is true, and
 * are pushed as JSON to the registered callbacks.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;
import android.util.Log;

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

/**
 * All members are static and the class keeps no fields, so the only shared state is in the entity
 * objects passed in and mutated.
 */
public class CalCornerByHuBei extends CalCornerResultUtils {

    /**
     * 湖北专用
     * 计算平均树高
     */
    public static double calPingJunShuGaoByHuBei(List<SubCompartmentCornerTree> trees) {
        return meanRecordedHeight(trees);
    }

    /**
     * 湖北专用
     * 计算平均胸径
     ***/
    public static double calPingJunXiongJingByHuBei(List<SubCompartmentCornerTree> trees) {
        // An empty list returns 0 rather than dividing by zero; otherwise the result is the plain
        // mean, e.g. DBH 18 and 22 give 20.
        if (ListUtils.isEmpty(trees)) {
            return 0d;
        }
        return trees.stream().mapToDouble(SubCompartmentCornerTree::getDBHNoEmpty).sum() / trees.size();
    }


    /**
     * 湖北专用
     * 计算角规测树结果统计
     *
     * @param saveDb 是否保存数据库
     */
    public static Map<String, String> calResultByHuBei(SubCompartment subCompartment, boolean saveDb) {
        Map<String, String> result = new HashMap<>();

        // Corners are looked up by this subcompartment's id; each one contributes equally to the
        // averages computed further down.
        List<SubCompartmentCorner> sumCorner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());

        // With no corners the calculated fields are reset by emptyData and an empty map is returned.
        if (sumCorner.isEmpty()) {
            return emptyData(subCompartment, saveDb);
        }

        Map<SubCompartmentCorner, Map<String, String>> subCompartmentCornerStringMap = new HashMap<>();
        Map<SubCompartmentCorner, List<SubCompartmentCornerTree>> treeMap = new HashMap<>();
        List<SubCompartmentCornerTree> resultTree = new ArrayList<>();
        // Each corner's tree list is added to resultTree before the per-corner pass removes blank
        // trees from that list in place. resultTree holds the same objects but keeps the blanks,
        // so the blank-tree filter below is applied again to it.
        for (SubCompartmentCorner corner : sumCorner) {
            List<SubCompartmentCornerTree> subCompartmentCornerTreesBySumId = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(corner.getCORNER_ID());
            resultTree.addAll(subCompartmentCornerTreesBySumId);
            Map<String, String> stringStringMap = calSingleCornerResultByHuBei(subCompartmentCornerTreesBySumId, corner, saveDb);
            subCompartmentCornerStringMap.put(corner, stringStringMap);
            treeMap.put(corner, subCompartmentCornerTreesBySumId);
        }


        // The corners updated in memory by the per-corner pass, which sets AVG_DBH, AVG_HEIGHT,
        // CORNER_TREES and CORNERVOL but writes them only when saveDb is true.
        List<SubCompartmentCorner> subCompartmentCornersNewList = sumCorner;


        if (subCompartmentCornerStringMap.isEmpty()) {
            return emptyData(subCompartment, saveDb);
        }

        /**
         * 移除【胸径】【树高】【角规株数】3个字段都为空的
         */
        resultTree.removeIf(subCompartmentCornerTree -> TextUtils.isEmpty(subCompartmentCornerTree.getDBH())
                && TextUtils.isEmpty(subCompartmentCornerTree.getHEIGHT())
                && TextUtils.isEmpty(subCompartmentCornerTree.getCORNER_TREES()));

        /**
         * 统计树种组成，按十成进行分析
         */
        Map<String, List<SubCompartmentCornerTree>> groupByCustomer = resultTree.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
        List<CalcSpecies> chengShuSpeciesListNew = new ArrayList<>();
        List<CalcSpecies> chengShuSpeciesListNew2 = new ArrayList<>();
        int i = 0;
        // Trees are grouped by SPECIES code and groupingBy rejects a null key, so every kept tree
        // needs a species. The index i numbers species in map iteration order, which is not stable
        // across runs.
        for (Map.Entry<String, List<SubCompartmentCornerTree>> entry : groupByCustomer.entrySet()) {
            List<SubCompartmentCornerTree> value = entry.getValue();
            // Summed VOLBINARY per species drives the volume-based composition.
            double treeValue = value.stream().mapToDouble(SubCompartmentCornerTree::getVOLBINARYNoEmpty).sum();
            CalcSpecies calcSpecies = new CalcSpecies();
            calcSpecies.setXuHao(i);
            calcSpecies.setCode(entry.getKey());
            String nameDicCode = SpeciesManager.getInstance().getSpeciesNameByCode(entry.getKey());
            calcSpecies.setName(nameDicCode);
            calcSpecies.setCumulation(treeValue);
            chengShuSpeciesListNew.add(calcSpecies);


            /**
             * 通过角规的总株数以及胸径算株数进行树种组成
             */
            for (SubCompartmentCornerTree next : value) {
                /***胸高断面积  ****/
                double g = Math.pow(next.getDBHNoEmpty(), 2) * 7.853981633974483e-05;
                // The constant equals π/40000, so g is the area of a circle of diameter DBH/100.
                // Dividing the tree's corner count by g gives its stem count, e.g. DBH 20 and
                // count 2 give g ≈ 0.0314 and about 63.7.
                double log = next.getCornerTreeWithDouble() / g;
                // With DBH 0, g is 0 and the quotient is infinite or NaN, so temp is left as it
                // was. The per-corner pass already applied the same formula to these objects.
                if (Double.isFinite(log)) {
                    next.setTemp(log);
                }
            }
            // Summed per-tree stem counts give the species weight for the stem-count composition.
            double treeZS = value.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
            CalcSpecies calcSpecies2 = new CalcSpecies();
            calcSpecies2.setXuHao(i);
            calcSpecies2.setCode(entry.getKey());
            calcSpecies2.setName(nameDicCode);
            calcSpecies2.setCumulation(treeZS);
            chengShuSpeciesListNew2.add(calcSpecies2);

            i++;
        }

        // Only the volume-based list goes through getCalcSpecies, which tops its tenths up towards
        // 10. The stem-count list is formatted as built.
        List<CalcSpecies> calcSpecies = getCalcSpecies(chengShuSpeciesListNew);
        String shuZhongZuCheng = CalResultUtils.getShuZhongZuCheng(calcSpecies);
        String shuZhongZuChengByTrees = CalResultUtils.getShuZhongZuCheng(chengShuSpeciesListNew2);
        String maxSpeciesName = "";
        if (!calcSpecies.isEmpty()) {
            // The species with the most tenths is taken as dominant; a tie keeps whichever came
            // first, because the sort is stable.
            List<CalcSpecies> collect1 = calcSpecies.stream().sorted(Comparator.comparing(CalcSpecies::getxTenth).reversed()).collect(Collectors.toList());
            maxSpeciesName = collect1.get(0).getName();
        }

        Log.i("TAG", "calResultByHuBei: ");
        // The per-corner averages are averaged again with equal weight per corner, whatever each
        // corner's tree count. For example, corners with 16 and 24 give 20.
        double pjxj = subCompartmentCornersNewList.stream().mapToDouble(SubCompartmentCorner::getAVG_DBH).sum() / subCompartmentCornersNewList.size();
        double pjsg = subCompartmentCornersNewList.stream().mapToDouble(SubCompartmentCorner::getAVG_HEIGHT).sum() / subCompartmentCornersNewList.size();
        int totalZhuSu = subCompartmentCornersNewList.stream().mapToInt(SubCompartmentCorner::getCORNER_TREES).sum();
        double totalXuJi = subCompartmentCornersNewList.stream().mapToDouble(SubCompartmentCorner::getCORNERVOL).sum();
        String totalArea = subCompartment.getTOTAL_AREA();
        double totalAreaDouble = FormatUtil.convertStringToDouble(totalArea);
        String area_unit = subCompartment.getAREA_UNIT();

        // Units other than the two named ones pass through unchanged. For example, 150 亩 becomes
        // 10 and 25000 平方米 becomes 2.5.
        double areaToMu = totalAreaDouble;
        if ("亩".equalsIgnoreCase(area_unit)) {
            areaToMu = areaToMu / 15;
        } else if ("平方米".equalsIgnoreCase(area_unit)) {
            areaToMu = areaToMu / 10000;
        }
        double gqXuJi = totalXuJi / subCompartmentCornersNewList.size();
        int cornerCount = subCompartmentCornersNewList.size();
        // Mean corner volume times the converted area; e.g. corner volumes 12 and 18 with 150 亩
        // give 15 × 10 = 150.
        double totalVol = totalXuJi / cornerCount * areaToMu;

        double avgZhuShu = (double) totalZhuSu / cornerCount;
        // The per-corner mean is rounded before scaling and the product is rounded again: 63.4
        // becomes 63, times 2.5 gives 157.5, which rounds to 158.
        int totalZhuShu = (int) Math.round(Math.round(avgZhuShu) * areaToMu);

        double v_temp = 0;
        double v_temp_xj = 0;
        // Each corner's MU_ZS string is already rounded, so the stored value is a rounded mean of
        // rounded values; corners at 20 and 21 give 20.5, which rounds to 21.
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> stringStringEntry : subCompartmentCornerStringMap.entrySet()) {
            v_temp = v_temp + FormatUtil.convertStringToDouble(stringStringEntry.getValue().get("MU_ZS"));
            v_temp_xj = v_temp_xj + FormatUtil.convertStringToDouble(stringStringEntry.getValue().get("MU_XJ"));
        }
        int size = subCompartmentCornerStringMap.size();
        double muXuJi = v_temp_xj / subCompartmentCornerStringMap.size();

        result.put("MU_ZS", String.valueOf(Math.round(v_temp / size)));
        result.put("MU_XJ", FormatUtil.doubleToString(muXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false));

        result.put("SZZC", shuZhongZuCheng);
        result.put("SZZC_BY_TOTAL_TREES", shuZhongZuChengByTrees);
        result.put("CORNER_YSSZ_NAME", maxSpeciesName);
        result.put("PJXJ", FormatUtil.doubleToString(pjxj, 1, false));
        result.put("PJSG", FormatUtil.doubleToString(pjsg, 1, false));
        result.put("GQ_ZS", "" + Math.round(avgZhuShu));
        result.put("GQ_XJ", FormatUtil.doubleToString(gqXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false));
        result.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        result.put("TOTAL_ZHUSHU", String.valueOf(totalZhuShu));
        result.put("TOTAL_XUJI", FormatUtil.doubleToString(totalVol, CalResultUtils.getDecimal("xuJiDecimal"), false));

        // Carbon uses every non-blank tree of the subcompartment with the species column flag off.
        // Index 0 of the returned list is parsed as the amount, and index 1 is passed on as the
        // warning text.
        ArrayList<String> strings = CalResultUtils.calTanChuLiangNewTotal(CalResultUtils.getChengShuSpeciesListNew(resultTree,false),subCompartment);
        double carbon_temp = FormatUtil.convertStringToDouble(strings.get(0));
        String next = strings.get(1);
        result.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(carbon_temp, CalResultUtils.getDecimal("tanChuLiangDecimal")));
        result.put("TAN_CHU_LIANG_WARN_MSG", next);


        // One timestamp serves both UPDATE_TIME and CALC_TIME, so the two always match after a
        // calculation.
        String nowDate = DateFormatter.getNowTimestamp();
        subCompartment.setUPDATE_TIME(nowDate);
        subCompartment.setCALC_TIME(nowDate);
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setSPCIES_COMPOSE(shuZhongZuCheng);
        subCompartment.setSPCIES_COMPOSE_ZS(shuZhongZuChengByTrees);
        // Non-finite averages are stored as 0 so NaN or Infinity never reaches the entity.
        if (!Double.isFinite(pjxj)) {
            subCompartment.setAVG_DBH(0d);
        } else {
            subCompartment.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(pjxj, 1));
        }
        if (!Double.isFinite(pjsg)) {
            subCompartment.setAVG_HEIGHT(0d);
        } else {
            subCompartment.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(pjsg, 1));
        }

        subCompartment.setGQ_ZS((int) Math.round(avgZhuShu));
        if (!Double.isFinite(gqXuJi)) {
            subCompartment.setGQ_XJ(0d);
        } else {
            subCompartment.setGQ_XJ(CalResultUtils.getDoubleWithEmpty(gqXuJi, CalResultUtils.getDecimal("xuJiDecimal")));
        }
        // MU_ZS and MU_XJ are parsed back from the strings just formatted, so the entity holds the
        // same rounded values as the map.
        subCompartment.setMU_ZS(Integer.parseInt(result.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(result.get("MU_XJ")));
        subCompartment.setTREES(totalZhuShu);
        // VOL gets the unformatted double as text, while TOTAL_XUJI in the map is formatted to the
        // configured decimals.
        subCompartment.setVOL(totalVol + "");


        subCompartment.setCARBON_STORAGE(carbon_temp + "");
        // Entity fields are changed in memory whatever saveDb is; only the database write depends
        // on it.
        if (saveDb) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }
        // Any exception while building the JSON or running a callback is swallowed, so the result
        // map is still returned and later callbacks may be skipped.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            jsonObject.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            jsonObject.put("CORNER_YSSZ_NAME", maxSpeciesName);
            jsonObject.put("SPCIES_COMPOSE", shuZhongZuCheng);
            jsonObject.put("SPCIES_COMPOSE_ZS", shuZhongZuChengByTrees);
            jsonObject.put("AVG_DBH", result.get("PJXJ"));
            jsonObject.put("AVG_HEIGHT", result.get("PJSG"));
            jsonObject.put("GQ_ZS", subCompartment.getGQ_ZS());
            jsonObject.put("GQ_XJ", result.get("GQ_XJ"));

            jsonObject.put("TREES", subCompartment.getTREES());

            jsonObject.put("CUT_TREES", subCompartment.getCUT_TREES());
            jsonObject.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            jsonObject.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            jsonObject.put("AREA_UNIT", subCompartment.getAREA_UNIT());
            jsonObject.put("VOL", result.get("TOTAL_XUJI"));

            jsonObject.put("CARBON_STORAGE", result.get("TAN_CHU_LIANG"));
            jsonObject.put("REMARKS", subCompartment.getREMARKS());
            // The cut and save stem counts per corner are always sent as 0.
            jsonObject.put("GQ_CUT_ZS", 0);
            jsonObject.put("GQ_SAVE_ZS", 0);

            jsonObject.put("MU_ZS", result.get("MU_ZS"));
            jsonObject.put("MU_XJ", result.get("MU_XJ"));
            // Every registered callback receives the same single-element array holding the JSON
            // text.
            List<Callback> callbacks = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();
            for (Callback callback : callbacks) {
                callback.onSuccess(new String[]{jsonObject.toString()});
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 湖北专用
     * 计算每个角规点结果汇总
     *
     * @param subCompartmentCornerTrees  角规测树数据
     * @param subCompartmentCorner       此角规点
     * @param saveDb                     是否保存数据库
     */
    public static Map<String, String> calSingleCornerResultByHuBei(List<SubCompartmentCornerTree> subCompartmentCornerTrees, SubCompartmentCorner subCompartmentCorner, boolean saveDb) {

        // Trees with empty DBH, HEIGHT and CORNER_TREES are removed from the caller's list itself,
        // so the caller sees the shortened list afterwards.
        subCompartmentCornerTrees.removeIf(sub -> TextUtils.isEmpty(sub.getDBH())
                && TextUtils.isEmpty(sub.getHEIGHT())
                && TextUtils.isEmpty(sub.getCORNER_TREES()));

        Map<String, String> result = new HashMap<>();
        //是否显示种类
        boolean showTree = Utils.getCornerTypeColumnIsShow(subCompartmentCorner);
        /** 小班角规点总蓄积（即角规点数据的VOL的和）*/
        double totalVol = CalCornerResultUtils.getGQXuJiSum(subCompartmentCornerTrees, showTree);//总蓄积
        /**
         * 树种组成按十成进行分析
         */
        List<CalcSpecies> chengShuSpeciesListNew = CalResultUtils.getChengShuSpeciesListNew(subCompartmentCornerTrees, showTree);
        // The first entry of this composition list supplies the dominant species code and name
        // used below.
        String shuZhongZuCheng = CalResultUtils.getShuZhongZuCheng(chengShuSpeciesListNew);

        String maxSpeciesName = "";
        String maxSpeciesCode = "";
        if (!ListUtils.isEmpty(chengShuSpeciesListNew)) {
            CalcSpecies calcSpecies = chengShuSpeciesListNew.get(0);
            maxSpeciesCode = calcSpecies.getCode();
            maxSpeciesName = calcSpecies.getName();
        }
        String finalMaxSpeciesCode = maxSpeciesCode;
        // Mean DBH and height are taken only over trees of the dominant species, not over all
        // trees of the corner.
        List<SubCompartmentCornerTree> collect = subCompartmentCornerTrees.stream().filter(subDateDetail -> subDateDetail.getSPECIES().equals(finalMaxSpeciesCode)).collect(Collectors.toList());

        /**平均胸径***/
        double pjxj = calPingJunXiongJingByHuBei(collect);
        /** 平均树高 ***/
        double pjhg = calPingJunShuGaoByHuBei(collect);
        // Stem count is the sum of per-tree corner count divided by basal area, over every tree in
        // the list.
        double totalZhuShu = gqCountByHuBei(subCompartmentCornerTrees, showTree);
        // This composition weights species by corner count over the basal area of the species'
        // mean DBH, unlike the per-tree sum used above.
        String shuZhongZuChengByTrees = getShuZhongZuChengByHuBei(subCompartmentCornerTrees, showTree);

        //10角规 转化为 1亩
        double muZhuShu = totalZhuShu / 15;
        //10角规 转化为 1亩
        double muXuJi = totalVol / 15;

        // Both per-mu values are divided by 15 on the lines above; e.g. 300 stems give MU_ZS 20
        // and volume 45 gives MU_XJ 3. Non-finite results become 0.
        if (!Double.isFinite(muZhuShu)) {
            muZhuShu = 0d;
        }
        if (!Double.isFinite(muXuJi)) {
            muXuJi = 0d;
        }

        result.put("MU_ZS", String.valueOf(Math.round(muZhuShu)));
        result.put("MU_XJ", FormatUtil.doubleToString(muXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false));
        // TOTAL_XUJI is the raw double text, unlike MU_XJ, which is formatted.
        result.put("TOTAL_XUJI", totalVol + "");
        result.put("SZZC", shuZhongZuCheng);
        result.put("CORNER_YSSZ", finalMaxSpeciesCode);
        result.put("CORNER_YSSZ_NAME", maxSpeciesName);
        result.put("PJXJ", FormatUtil.doubleToString(pjxj, 1, false));
        result.put("PJSG", FormatUtil.doubleToString(pjhg, 1, false));
        result.put("TOTAL_ZHUSHU", totalZhuShu + "");
        result.put("SZZC_BY_TOTAL_TREES", shuZhongZuChengByTrees);

        subCompartmentCorner.setSPCIES_COMPOSE(shuZhongZuCheng);
        subCompartmentCorner.setSPCIES_COMPOSE_ZS(shuZhongZuChengByTrees);
        subCompartmentCorner.setAVG_DBH(pjxj);
        subCompartmentCorner.setAVG_HEIGHT(pjhg);

        // These four corner fields are what calResultByHuBei averages and sums afterwards, so they
        // must be set even when saveDb is false.
        subCompartmentCorner.setCORNER_TREES((int) Math.round(totalZhuShu));
        subCompartmentCorner.setCORNERVOL(totalVol);
        subCompartmentCorner.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartmentCorner.setIS_MODIFIED("1");

        // Without saveDb the corner changes stay in memory only.
        if (saveDb) {
            DBManager.getInstance().getSubCompartmentCornerDao().update(subCompartmentCorner);
        }

        return result;
    }


    /**
     * 没有任何数据时置数
     */
    private static Map<String, String> emptyData(SubCompartment subCompartment, boolean saveDb) {
        // Species compositions, averages, counts, volume and carbon are cleared, and the record is
        // flagged modified with fresh timestamps; no callbacks are notified on this path.
        subCompartment.setSPCIES_COMPOSE("");
        subCompartment.setSPCIES_COMPOSE_ZS("");
        subCompartment.setAVG_DBH(0d);
        subCompartment.setAVG_HEIGHT(0d);
        subCompartment.setGQ_ZS(0);
        subCompartment.setGQ_XJ(0d);
        subCompartment.setTREES(0);
        subCompartment.setVOL("");
        subCompartment.setCARBON_STORAGE("");
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartment.setCALC_TIME(DateFormatter.getNowTimestamp());
        if (saveDb) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }
        return new HashMap<>();
    }

    private static List<CalcSpecies> getCalcSpecies(List<CalcSpecies> treeList) {
        // Per-species tenths come from CalResultUtils; this method only adjusts them and sorts the
        // list.
        List<CalcSpecies> sameSpeciesListAndRadio = CalResultUtils.getSameSpeciesListAndRadio(treeList);

        int sumTenth = 0;
        for (CalcSpecies item : sameSpeciesListAndRadio) {
            sumTenth += item.getxTenth();
        }

        // Only a sum from 1 to 9 is topped up. A sum of 0 or of 10 or more is left as is.
        if (sumTenth < 10 && sumTenth != 0) {
            int i = 10 - sumTenth;
            if (i > 0) {
                for (CalcSpecies item : sameSpeciesListAndRadio) {
                    item.setRule("3");
                }
                // After sorting with rule "3", the first 10 − sum entries each gain one tenth;
                // e.g. tenths 4, 3 and 1 sum to 8, so the first two in that order get +1 and the
                // total reaches 10.
                Collections.sort(sameSpeciesListAndRadio);
                for (int j = 0; j < i; j++) {
                    CalcSpecies item = sameSpeciesListAndRadio.get(j);
                    int xTen = item.getxTenth();
                    item.setxTenth(xTen + 1);
                }
            }
        }
        // The list is re-sorted with rule "2" so callers receive it in that order, which
        // calResultByHuBei and getShuZhongZuChengByHuBei rely on before formatting.
        for (CalcSpecies item : sameSpeciesListAndRadio) {
            item.setRule("2");
        }
        Collections.sort(sameSpeciesListAndRadio);
        return sameSpeciesListAndRadio;
    }

    /**
     * 湖北专用
     * 通过角规点数据的计算结果计算
     * 树种组成
     */
    private static String getShuZhongZuChengByHuBei(List<SubCompartmentCornerTree> subCompartmentCornerTrees, boolean updataAreaAftercalc) {
        List<CalcSpecies> species = new ArrayList<>();
        Map<String, Double> mapSpeciesVOL = new HashMap();//株数集合
        Map<String, Double> mapSpeciesDBH = new HashMap();//胸径平均集合
        // Grouping by SPECIES gives each code exactly one entry, so each species' corner-tree sum
        // is stored once here.
        Map<String, List<SubCompartmentCornerTree>> groupingBy = subCompartmentCornerTrees.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
        for (Map.Entry<String, List<SubCompartmentCornerTree>> entry : groupingBy.entrySet()) {
            String name = entry.getKey();
            List<SubCompartmentCornerTree> value = entry.getValue();
            if (!value.isEmpty()) {
                // The mean DBH per species is kept for the basal-area division in the next loop.
                mapSpeciesDBH.put(name, calPingJunXiongJingByHuBei(value));
                Double aDouble = mapSpeciesVOL.get(name);
                double vol_temp = CalCornerResultUtils.getCornerTreesSum(value, updataAreaAftercalc);
                if (aDouble == null) {
                    mapSpeciesVOL.put(name, vol_temp);
                } else {
                    mapSpeciesVOL.put(name, aDouble + vol_temp);
                }
            }
        }
        int i = 0;
        for (Map.Entry<String, Double> entry : mapSpeciesVOL.entrySet()) {
            String key = entry.getKey();
            double value = entry.getValue();
            // mapSpeciesDBH was filled for the same keys as mapSpeciesVOL, so this lookup finds a
            // value.
            Double pingJunXiongJingByHuBei = mapSpeciesDBH.get(key);
            /**按树种：角规点株数/平均胸径对应的胸高断面积***/
            double avgDbh = pingJunXiongJingByHuBei;
            double dbhSquared = Math.pow(avgDbh, 2);
            double basalAreaFactor = 7.853981633974483e-05;
            double basalArea = dbhSquared * basalAreaFactor;
            // Species stems are the corner-tree sum over the basal area of the mean DBH; e.g. a
            // sum of 4 at mean DBH 20 gives 4 / 0.0314 ≈ 127.3.
            double speciesZhuShu = value / basalArea;
            // A mean DBH of 0 makes the quotient non-finite, and that species then weighs 0.
            if (!Double.isFinite(speciesZhuShu)) {
                speciesZhuShu = 0d;
            }

            CalcSpecies calcSpecies = new CalcSpecies();
            calcSpecies.setXuHao(i);
            calcSpecies.setCode(key);
            String nameDicCode = SpeciesManager.getInstance().getSpeciesNameByCode(key);
            calcSpecies.setName(nameDicCode);
            calcSpecies.setCumulation(speciesZhuShu);
            species.add(calcSpecies);
            i++;
        }
        // The stem weights go through the same tenth top-up and sort as the volume-based
        // composition.
        List<CalcSpecies> calcSpecies = getCalcSpecies(species);

        return CalResultUtils.getShuZhongZuCheng(calcSpecies);
    }


    /**
     * 通过角规点计算。
     * 每株：角规点株数/胸高断面积，结果求和
     */
    private static double gqCountByHuBei(List<SubCompartmentCornerTree> subCompartmentCornerTrees, boolean updataAreaAftercalc) {
        // An empty list returns 0 without touching any tree.
        if (ListUtils.isEmpty(subCompartmentCornerTrees)) {
            return 0d;
        } else {
            for (SubCompartmentCornerTree subDateDetail : subCompartmentCornerTrees) {
                /** 胸高断面积
                 */
                double g = Math.pow(subDateDetail.getDBHNoEmpty(), 2) * 7.853981633974483e-05;
                // Same per-tree formula as in calResultByHuBei; e.g. DBH 20 and a corner count of
                // 2 give about 63.7 stems.
                double treeZhuShu = subDateDetail.getCornerTreeWithDouble() / g;

                // A tree whose quotient is not finite keeps its previous temp, and that value
                // still enters the sum below.
                if (Double.isFinite(treeZhuShu)) {
                    subDateDetail.setTemp(treeZhuShu);
                }
            }
        }

        // The sum covers every tree's temp, including trees whose temp was not set in this call.
        return subCompartmentCornerTrees.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
    }

}
