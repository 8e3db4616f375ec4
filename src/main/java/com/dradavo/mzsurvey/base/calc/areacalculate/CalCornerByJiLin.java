/*
 * Computes angle-gauge (角规) survey results: figures for each corner, then the totals for the whole
 * sub-compartment. calResultByJiLin loads the corners and their trees through DBManager and runs
 * calSingleCornerResultByJiLin on each corner. That pass writes averages, stem count and volume
 * onto the corner objects in memory, and persists them when updateDB is set. calResultByJiLin then
 * averages those corner fields, builds species compositions by volume and by the per-tree count
 * term, scales the results to the area and fills the SubCompartment. It may persist that too, and
 * it sends a JSON summary to the registered callbacks. Each tree row's temp field carries the
 * count term between methods, so it must be written before any composition reads it.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.utils.UtilsKt;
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
 * Holds only static methods and no instance state.
 */
public class CalCornerByJiLin extends CalCornerResultUtils {

    /**
     * 计算角规平均树高 湖北的算法
     */
    public static double calPingJunShuGaoByHuBei(List<SubCompartmentCornerTree> data) {
        // Returning early avoids dividing 0 by 0 for an empty list.
        if (ListUtils.isEmpty(data)) {
            return 0;
        }
        // Plain arithmetic mean with every row in the divisor: heights 10, 12 and 14 give 36 / 3 =
        // 12.
        double heightSum = data.stream().mapToDouble(SubCompartmentCornerTree::getHeightNoEmpty).sum();
        return heightSum / data.size();
    }

    /**
     * 计算平均胸径-浙江吉林的算法
     */
    public static double calPingJunXiongJingByZheJiang(List<SubCompartmentCornerTree> data) {
        // 平均胸径 = sqrt(∑计数值 * 4 / π / ∑(计数值 / (胸径 * 0.7854 * 胸径 / 10000))) * 100
        if (ListUtils.isEmpty(data)) {
            return 0;
        }

        double jsjSum = 0.0;
        for (SubCompartmentCornerTree swm : data) {
            // 0.7854 ≈ π/4, so d² · 0.7854 is the area of a circle of diameter d, and /10000
            // rescales it; DBH 20 gives 0.031416.
            double jsz =                 // 胸径*0.7854*胸径/10000
                    FormatUtil.convertStringToDouble(swm.getDBH()) * 0.7854 * FormatUtil.convertStringToDouble(swm.getDBH()) / 10000d;

            // There is no finiteness check here. A zero DBH makes jsz zero, so this term becomes
            // infinite (NaN if the count is also zero) and carries into jsjSum.
            double jsj = FormatUtil.convertStringToDouble(swm.getCORNER_TREES()) / jsz;
            jsjSum += jsj;
        }

        // Example: one tree with DBH 20 and count 2 gives jsjSum = 2/0.031416 = 63.66. Then
        // 2*1.27324/63.66 = 0.04, whose square root 0.2 times 100 returns 20.
        double sum = data.stream().mapToDouble(SubCompartmentCornerTree::getCornerTreeWithDouble).sum();
        // 1.2732395664542882 ≈ 4 / π
        double df = sum * 1.2732395664542882 / jsjSum;

        return Math.sqrt(df) * 100;
    }


    /**
     * 吉林的 规则确定优势树种
     */
    public static Map<String, String> calResultByJiLin(SubCompartment main, boolean updateDB) {
        Map<String, String> resultMap = new HashMap<>();

        // All corners whose row belongs to this SUBCOMPARTMENT_ID.
        List<SubCompartmentCorner> cornerBySubId = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(main.getSUBCOMPARTMENT_ID());

        if (cornerBySubId.isEmpty()) {
            // With no corners, the aggregate fields are cleared and callers get a map without any
            // keys.
            return emptyData(main, updateDB);
        }

        Map<SubCompartmentCorner, Map<String, String>> cornerMapMap = new HashMap<>();
        Map<SubCompartmentCorner, List<SubCompartmentCornerTree>> cornerListMap = new HashMap<>();
        List<SubCompartmentCornerTree> allCornerTreeList = new ArrayList<>();

        for (SubCompartmentCorner corner : cornerBySubId) {
            List<SubCompartmentCornerTree> data = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(corner.getCORNER_ID());
            // The rows are added before the per-corner call prunes data with removeIf. The
            // combined list keeps those rows until the blank-count filter below drops them, since
            // all of them have a blank count.
            allCornerTreeList.addAll(data);
            // 计算单个角规点的结果
            Map<String, String> swmResultMap = calSingleCornerResultByJiLin(data, corner, updateDB);
            cornerMapMap.put(corner, swmResultMap);

            // 每个角规点下的树木数据
            cornerListMap.put(corner, data);
        }

        // The averages below use AVG_DBH, AVG_HEIGHT, CORNER_TREES and CORNERVOL from these
        // rows, as set in memory by the per-corner pass.
        List<SubCompartmentCorner> subCornerList = cornerBySubId;

        // 没有角规点结果时返回空数据
        if (cornerMapMap.isEmpty()) {
            return emptyData(main, updateDB);
        }

        // 计数值为空的不进行计算
        allCornerTreeList.removeIf(p -> TextUtils.isEmpty(p.getCORNER_TREES()));

        // 按树种CODE分组 角规计数值
        Map<String, List<SubCompartmentCornerTree>> groupSet = allCornerTreeList.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));

        // 定义优势树种集合
        List<CalcSpecies> listYss = new ArrayList<CalcSpecies>();
        List<CalcSpecies> listYssZs = new ArrayList<CalcSpecies>();
        // keyIndex is shared by both lists, so a species gets the same XuHao in the volume ranking
        // and in the count ranking.
        int keyIndex = 0;
        for (Map.Entry<String, List<SubCompartmentCornerTree>> groupEntry : groupSet
                .entrySet()) {
            List<SubCompartmentCornerTree> value = groupEntry.getValue();

            if (value.isEmpty()) {
                continue;
            }

            // 因子: each tree's volume uses the coverage factor of its own corner.
            double volumeSum = value.stream().mapToDouble(sm -> (sm.getVOLBINARYByJiLin((Double) UtilsKt.getFByDesc(
                    DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID(sm.getCORNER_ID()).getCOVERAGE_TYPE())))).sum();
            // volumeSum above issues one corner query per tree. It passes each tree's own coverage
            // factor to getVOLBINARYByJiLin, so the trees of one species can come from corners of
            // different types.
            CalcSpecies cs = new CalcSpecies();
            cs.setXuHao(keyIndex);
            cs.setCode(groupEntry.getKey());
            String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(groupEntry.getKey());
            cs.setName(speciesName);
            cs.setCumulation(volumeSum);
            listYss.add(cs);

            // 计数值的计算
            for (SubCompartmentCornerTree swm : value) {
                // This recomputes the count term without halving and overwrites the temp set by
                // the per-corner pass, which may have been halved. When the result is not finite,
                // the earlier value stays.
                double df = FormatUtil.convertStringToDouble(swm.getDBH()) * 0.7854 * FormatUtil.convertStringToDouble(swm.getDBH()) / 10000d;
                double jsj = FormatUtil.convertStringToDouble(swm.getCORNER_TREES()) / df;

                // 结果有效时才保存
                if (Double.isFinite(jsj)) {
                    swm.setTemp(jsj);
                }
            }
            // The count ranking sums these per-tree terms, so a species with many thin stems can
            // outrank one with fewer thick stems.
            double countSum = value.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
            CalcSpecies cszs = new CalcSpecies();
            cszs.setXuHao(keyIndex);
            cszs.setCode(groupEntry.getKey());
            cszs.setName(speciesName);
            cszs.setCumulation(countSum);
            listYssZs.add(cszs);
            keyIndex++;
        }
        // Both lists get the same conversion to tenths topped up to ten. The first ranks species
        // by volume, the second by summed count terms.
        List<CalcSpecies> listChengShuResults = getCalcSpecies(listYss);
        List<CalcSpecies> listCountResults = getCalcSpecies(listYssZs);

        String SZZC = CalResultUtils.getShuZhongZuCheng(listChengShuResults);
        String SZZC_BY_TOTAL_TREES = CalResultUtils.getShuZhongZuCheng(listCountResults);

        String cornerYSSZName = "";
        if (!listChengShuResults.isEmpty()) {
            // Stream sorting is stable for an ordered stream, so among equal tenths the order
            // returned by getCalcSpecies decides the dominant species.
            List<CalcSpecies> list = listChengShuResults.stream().sorted(Comparator.comparing(CalcSpecies::getxTenth).reversed()).collect(Collectors.toList());

            cornerYSSZName = list.get(0).getName();
        }

        // This is an unweighted mean over all corners, including corners without trees. Two
        // corners at 18.0 and 22.0 give 20.0.
        double totalAverageDbh = subCornerList.stream().mapToDouble(SubCompartmentCorner::getAVG_DBH).sum();
        double subAverageDbh = totalAverageDbh / subCornerList.size();

        double totalAverageHeight = subCornerList.stream().mapToDouble(SubCompartmentCorner::getAVG_HEIGHT).sum();
        double subAverageHeight = totalAverageHeight / subCornerList.size();

        // This sums the per-corner stem counts, which the per-corner pass already rounded to
        // integers.
        double gqZs = subCornerList.stream().mapToInt(SubCompartmentCorner::getCORNER_TREES).sum();
        double gqXj = subCornerList.stream().mapToDouble(SubCompartmentCorner::getCORNERVOL).sum();

        double muCount = FormatUtil.convertStringToDouble(main.getTOTAL_AREA());

        double muXj = 0;
        String AREA_UNIT = main.getAREA_UNIT();
        // Converts the area to hectares, since 1 ha = 15 亩 = 10000 平方米; any other unit value is
        // used unchanged. For example, 30 亩 becomes 2.
        if ("亩".equalsIgnoreCase(AREA_UNIT)) {
            muCount = muCount / 15d;
        } else if ("平方米".equalsIgnoreCase(AREA_UNIT)) {
            muCount = muCount / 10000d;
        }

        // The mean per-corner volume times the area: corner volumes 120 and 180 on 2 ha give 150 ·
        // 2 = 300.
        muXj = gqXj / subCornerList.size() * muCount;

        double avg = gqZs / subCornerList.size();

        // The mean is rounded before scaling and the product is rounded again: an average of 812.4
        // on 2 ha gives 812 · 2 = 1624.
        double totalZs = Math.round(Math.round(avg) * muCount);

        double muZs = 0;
        double muXjSub = 0;
        // 把所有的角规点中计算的mu 平均
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> entry : cornerMapMap.entrySet()) {
            // The per-corner values are already rounded or formatted strings, so these means
            // average rounded numbers.
            String muZsStr = entry.getValue().get("MU_ZS");
            muZs += FormatUtil.convertStringToDouble(muZsStr);

            String s = entry.getValue().get("MU_XJ");
            muXjSub += FormatUtil.convertStringToDouble(s);
        }

        muZs = muZs / cornerMapMap.size();

        double a_muXj = muXjSub / cornerMapMap.size();

        resultMap.put("MU_ZS", String.valueOf(Math.round(muZs)));
        resultMap.put("MU_XJ", FormatUtil.doubleToString(a_muXj, CalResultUtils.getDecimal("xuJiDecimal"), false));

        resultMap.put("SZZC", SZZC);  // 树种组成
        resultMap.put("SZZC_BY_TOTAL_TREES", SZZC_BY_TOTAL_TREES);
        resultMap.put("CORNER_YSSZ_NAME", cornerYSSZName);   // 大班优势树种 角规

        resultMap.put("PJXJ", FormatUtil.doubleToString(subAverageDbh, 1, false)); //平均胸径
        resultMap.put("PJSG", FormatUtil.doubleToString(subAverageHeight, 1, false));  // 平均树高
        resultMap.put("GQ_ZS", Math.round(avg) + "");  // 公顷株数
        resultMap.put("GQ_XJ", FormatUtil.doubleToString(gqXj / subCornerList.size(), CalResultUtils.getDecimal("xuJiDecimal"), false));  // 公顷蓄积
        resultMap.put("TOTAL_AREA", main.getTOTAL_AREA()); // 总面积
        resultMap.put("TOTAL_ZHUSHU", String.valueOf((int) totalZs)); // 总株数
        resultMap.put("TOTAL_XUJI", FormatUtil.doubleToString(muXj, CalResultUtils.getDecimal("xuJiDecimal"), false)); // 总蓄积

        // false is passed here, so no halving applies to this list whatever the corner types; it
        // holds every tree that has a count.
        List<CalcSpecies> chengShuSpeciesListNew = CalResultUtils.getChengShuSpeciesListNew(allCornerTreeList, false);

        ArrayList<String> stringArrayList = CalResultUtils.calTanChuLiangNewTotal(chengShuSpeciesListNew, main);
        // The returned list must hold the carbon value at index 0 and a warning text at index 1.
        double tanChuLiang = FormatUtil.convertStringToDouble(stringArrayList.get(0));
        String warnMsg = stringArrayList.get(1);

        resultMap.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(tanChuLiang, CalResultUtils.getDecimal("tanChuLiangDecimal")));//碳储量
        resultMap.put("TAN_CHU_LIANG_WARN_MSG", warnMsg);  // 碳储量告警信息

        // One timestamp feeds both fields so UPDATE_TIME and CALC_TIME match.
        String s = DateFormatter.getNowTimestamp();
        main.setUPDATE_TIME(s);
        main.setCALC_TIME(s);
        main.setIS_MODIFIED("1");
        main.setSPCIES_COMPOSE(SZZC);
        main.setSPCIES_COMPOSE_ZS(SZZC_BY_TOTAL_TREES);

        // subCornerList has at least one entry here, so these checks only catch non-finite values
        // carried in from the corner fields.
        if (!Double.isFinite(subAverageDbh)) {
            main.setAVG_DBH(0);
        } else {
            main.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(subAverageDbh, 1));
        }

        if (!Double.isFinite(subAverageHeight)) {
            main.setAVG_HEIGHT(0);
        } else {
            main.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(subAverageHeight, 1));
        }
        main.setGQ_ZS((int) Math.round(avg));

        if (!Double.isFinite(gqXj / subCornerList.size())) {
            main.setGQ_XJ(0);
        } else {
            main.setGQ_XJ(CalResultUtils.getDoubleWithEmpty(gqXj / subCornerList.size(), CalResultUtils.getDecimal("xuJiDecimal")));
        }

        // Both values are parsed back from the map, so the stored fields match the rounded and
        // formatted strings that are returned.
        main.setMU_ZS(Integer.parseInt(resultMap.get("MU_ZS")));
        main.setMU_XJ(Double.parseDouble(resultMap.get("MU_XJ")));
        main.setTREES((int) totalZs);
        // VOL stores muXj unformatted, while the map and the JSON carry the formatted TOTAL_XUJI.
        main.setVOL(muXj + "");
        main.setCARBON_STORAGE(tanChuLiang + "");
        if (updateDB) {
            // The database write happens before the callbacks run, so listeners see persisted data
            // whenever updateDB is true.
            DBManager.getInstance().getSubCompartmentDao().update(main);
        }
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("SUBCOMPARTMENT_ID", main.getSUBCOMPARTMENT_ID());
            resultJson.put("SUBCOMPARTMENT_TYPE", main.getSUVEY_TPYE());
            resultJson.put("CORNER_YSSZ_NAME", cornerYSSZName);
            resultJson.put("SPCIES_COMPOSE", SZZC);   // 树种组成
            resultJson.put("SPCIES_COMPOSE_ZS", SZZC_BY_TOTAL_TREES);
            resultJson.put("AVG_DBH", resultMap.get("PJXJ"));   // 平均胸径
            resultJson.put("AVG_HEIGHT", resultMap.get("PJSG"));

            resultJson.put("GQ_ZS", main.getGQ_ZS());

            resultJson.put("GQ_XJ", resultMap.get("GQ_XJ"));
            resultJson.put("TREES", main.getTREES());

            resultJson.put("CUT_TREES", main.getCUT_TREES());
            resultJson.put("SAVE_TREES", main.getSAVE_TREES());

            resultJson.put("TOTAL_AREA", main.getTOTAL_AREA());
            resultJson.put("AREA_UNIT", main.getAREA_UNIT());

            resultJson.put("VOL", resultMap.get("TOTAL_XUJI"));
            resultJson.put("CARBON_STORAGE", resultMap.get("TAN_CHU_LIANG"));
            resultJson.put("REMARKS", main.getREMARKS());

            // Both per-hectare cut and save counts are always sent as 0 by this method.
            resultJson.put("GQ_CUT_ZS", 0);
            resultJson.put("GQ_SAVE_ZS", 0);

            resultJson.put("MU_ZS", resultMap.get("MU_ZS"));
            resultJson.put("MU_XJ", resultMap.get("MU_XJ"));

            // Every callback receives the same JSON string. An exception from building the JSON or
            // from any callback silently ends the loop, and resultMap is still returned.
            for (Callback callback : CalculateManager.getInstance().getCalcDataImpl().getCallbacks()) {
                callback.onSuccess(new String[]{resultJson.toString()});
            }
        } catch (Exception e) {
        }

        return resultMap;
    }

    /*
     * 吉林的 规则 计算角规平均结果
     */
    public static Map<String, String> calSingleCornerResultByJiLin(List<SubCompartmentCornerTree> swmDataTmp, SubCompartmentCorner main, boolean updateDB) {

        // This mutates the caller's list. Only rows whose DBH, height and count are all blank are
        // dropped; a row with any one of them stays.
        swmDataTmp.removeIf(p -> TextUtils.isEmpty(p.getDBH()) && TextUtils.isEmpty(p.getHEIGHT()) && TextUtils.isEmpty(p.getCORNER_TREES()));

        Map<String, String> resultMap = new HashMap<>();
        // When isShow is true, volume and counts are halved further down, counting two trees as
        // one.
        boolean isShow = Utils.getCornerTypeColumnIsShow(main);

        // 计算公顷蓄积
        double gqXuJiSum = getGQXuJiSumByJiLin(swmDataTmp, isShow);

        // 确定优势树种 按总材积
        List<CalcSpecies> listChengShuResults = CalResultUtils.getChengShuSpeciesListNew(swmDataTmp, isShow);
        String SZZC = CalResultUtils.getShuZhongZuCheng(listChengShuResults);

        String cornerYSSZCode = "";
        String cornerYSSZName = "";
        if (!ListUtils.isEmpty(listChengShuResults)) {
            // The first entry is taken as the dominant species, so the ordering from
            // getChengShuSpeciesListNew decides it.
            CalcSpecies species = listChengShuResults.get(0);
            cornerYSSZCode = species.getCode();
            cornerYSSZName = species.getName();
        }

        // The averages are read from the stored corner, not computed from its trees, and written
        // back unchanged below. cornerZS also divides by this stored AVG_DBH.
        double avgDBH = main.getAVG_DBH();
        double avgHeight = main.getAVG_HEIGHT();
        // 计算每株的计数值并保存到 temp 中
        gqCountByZheJiang(swmDataTmp, isShow);

        // 角尺数
        double jsz = swmDataTmp.stream().mapToDouble(SubCompartmentCornerTree::getCornerTreeWithDouble).sum();
        if (isShow) {
            // 两个树算一个
            jsz = jsz / 2D;
        }
        // Example: counts summing to 8 with an average DBH of 20 give 8 / 0.031416 = 254.6. A zero
        // average DBH gives infinity or NaN, which is reset to 0 below.
        double cornerZS = jsz / (0.7854 * main.getAVG_DBH() * main.getAVG_DBH() / 10000d);

        if (!Double.isFinite(cornerZS)) {
            cornerZS = 0;
        }

        // This must run after gqCountByZheJiang, because it sums the temp values that call writes;
        // the sum gqCountByZheJiang returns is discarded.
        String SZZCByZheJiang = getShuZhongZuChengByZheJiang(swmDataTmp, isShow);

        // Dividing by 15 turns a per-hectare value into a per-亩 value: 254.6 / 15 = 16.98, stored
        // as "17".
        double muZs = cornerZS / 15.0;


        if (!Double.isFinite(muZs)) {
            muZs = 0;
        }

        // Example: a per-hectare volume of 150 gives 150 / 15 = 10 per 亩.
        double muXj = gqXuJiSum / 15.0;

        if (!Double.isFinite(muXj)) {
            muXj = 0;
        }

        resultMap.put("MU_ZS", Math.round(muZs) + "");
        resultMap.put("MU_XJ", FormatUtil.doubleToString(muXj, CalResultUtils.getDecimal("xuJiDecimal"), false));
        // TOTAL_XUJI and TOTAL_ZHUSHU are unformatted, while the corner's CORNER_TREES is stored
        // rounded (254.6 becomes 255).
        resultMap.put("TOTAL_XUJI", gqXuJiSum + "");
        resultMap.put("SZZC", SZZC);  // 树种组成
        resultMap.put("CORNER_YSSZ", cornerYSSZCode);  // 单个角规点的优势树种 code
        resultMap.put("CORNER_YSSZ_NAME", cornerYSSZName);   // 单个角规点的优势树种 名字
        resultMap.put("PJXJ", FormatUtil.doubleToString(avgDBH, 1, false)); //平均胸径
        resultMap.put("PJSG", FormatUtil.doubleToString(avgHeight, 1, false));  // 平均树高
        resultMap.put("TOTAL_ZHUSHU", cornerZS + "");  // 总株数
        resultMap.put("SZZC_BY_TOTAL_TREES", SZZCByZheJiang);  // 按树木数量确定树种


        //  计算的结果 保存在 角规信息（按角规点） 中
        main.setSPCIES_COMPOSE(SZZC);
        main.setSPCIES_COMPOSE_ZS(SZZCByZheJiang);

        main.setAVG_DBH(avgDBH);
        main.setAVG_HEIGHT(avgHeight);
        main.setCORNER_TREES((int) Math.round(cornerZS));
        main.setCORNERVOL(gqXuJiSum);
        main.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        main.setIS_MODIFIED("1");
        // The in-memory changes happen whatever updateDB is, and calResultByJiLin reads them from
        // these same objects.
        if (updateDB) {
            DBManager.getInstance().getSubCompartmentCornerDao().update(main);
        }

        return resultMap;
    }

    /**
     * Clears the compositions, averages, counts, volume and carbon, marks the row modified, and
     * returns an empty map.
     */
    private static Map<String, String> emptyData(SubCompartment overallData, boolean updateDB) {
        overallData.setSPCIES_COMPOSE("");
        overallData.setSPCIES_COMPOSE_ZS("");

        overallData.setAVG_DBH(0);
        overallData.setAVG_HEIGHT(0);

        overallData.setGQ_ZS(0);

        overallData.setGQ_XJ(0);
        overallData.setTREES(0);
        overallData.setVOL("");
        overallData.setCARBON_STORAGE("");
        overallData.setIS_MODIFIED("1");
        overallData.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        overallData.setCALC_TIME(DateFormatter.getNowTimestamp());
        if (updateDB) {
            DBManager.getInstance().getSubCompartmentDao().update(overallData);
        }
        return new HashMap<>();
    }

    private static List<CalcSpecies> getCalcSpecies(List<CalcSpecies> listYss) {
        // The tenths for each species come from getSameSpeciesListAndRadio.
        List<CalcSpecies> listYss_ChuLi = CalResultUtils.getSameSpeciesListAndRadio(listYss);

        // 十分率之和不足十时补足
        if (listYss_ChuLi.size() > 0) {
            int sum = 0;
            for (CalcSpecies p : listYss_ChuLi) {
                sum += p.getxTenth();
            }

            // Only a sum from 1 to 9 is topped up. Tenths 5, 2 and 1 sum to 8, so addNum is 2 and
            // the first two entries after sorting gain one tenth each, bringing the total to 10.
            if (sum < 10 && sum != 0) {
                int addNum = 10 - sum;
                if (addNum > 0) {
                    //规则3
                    for (CalcSpecies species : listYss_ChuLi) {
                        species.setRule("3");
                    }
                    Collections.sort(listYss_ChuLi);
                    // The list needs at least addNum entries; with fewer, get throws
                    // IndexOutOfBoundsException.
                    for (int index = 0; index < addNum; index++) {
                        CalcSpecies calcSpecies = listYss_ChuLi.get(index);
                        int xTenth = calcSpecies.getxTenth();
                        calcSpecies.setxTenth(xTenth + 1);
                    }

                }
            }
        }

        // Whichever branch ran, every species ends with rule "2", and the list is then re-sorted
        // by CalcSpecies' natural order.
        for (CalcSpecies species : listYss_ChuLi) {
            species.setRule("2");
        }

        Collections.sort(listYss_ChuLi);

        return listYss_ChuLi;
    }

    /**
     * 计算公顷蓄积
     */
    public static double getGQXuJiSumByJiLin(List<SubCompartmentCornerTree> swmDataTmp, boolean isShow) {
        // An empty list gives a volume of 0.
        if (ListUtils.isEmpty(swmDataTmp)) {
            return 0;
        }

        double addAll = 0;
        for (SubCompartmentCornerTree swm : swmDataTmp) {
            // One corner query per tree, using each tree's own CORNER_ID to get its coverage
            // factor.
            SubCompartmentCorner corner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID(swm.getCORNER_ID());
            Double coverageType = (Double) UtilsKt.getFByDesc(corner.getCOVERAGE_TYPE());
            double volBinary = swm.getVOLBINARYByJiLin(coverageType);
            // Each tree's volume passes through getXuJiValue's string form and back before it is
            // added, so the sum adds those converted values.
            double decimalXuJi = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(volBinary));
            addAll += decimalXuJi;
        }
        // With isShow, the total is halved through CalResultUtils.divide(addAll, 2), counting two
        // trees as one.
        if (isShow) {
            // 两个树算一个
            return CalResultUtils.divide(addAll, 2);
        }
        return addAll;
    }



    // 确定树种组成
    private static String getShuZhongZuChengByZheJiang(List<SubCompartmentCornerTree> mainDataTmp, boolean isShow) {
        // 定义优势树种集合
        List<CalcSpecies> listYss = new ArrayList<CalcSpecies>();

        // 按树种CODE分组
        Map<String, List<SubCompartmentCornerTree>> groupSet = mainDataTmp.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
        // The XuHao numbering follows the HashMap's iteration order over the species groups.
        int keyIndex = 0;
        String szzc = "";
        for (Map.Entry<String, List<SubCompartmentCornerTree>> groupEntry : groupSet
                .entrySet()) {
            String key = groupEntry.getKey();

            // 该树种没有数据时跳过
            List<SubCompartmentCornerTree> subCompartmentCornerTrees = groupEntry.getValue();
            if (subCompartmentCornerTrees.isEmpty()) {
                continue;
            }

            CalcSpecies cs = new CalcSpecies();
            cs.setXuHao(keyIndex);
            cs.setCode(key);
            String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(key);
            cs.setName(speciesName);

            // 这里应该是按总株数的
            cs.setCumulation(subCompartmentCornerTrees.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum());
            // The cumulation is the sum of temp written by gqCountByZheJiang. Rows it skipped for
            // a blank count keep whatever temp they already held.
            listYss.add(cs);
            keyIndex++;

            // The list is reprocessed and the composition recomputed after each species is added.
            // The szzc from the last pass covers all groups, and an empty input returns "".
            listYss = getCalcSpecies(listYss);
            szzc = CalResultUtils.getShuZhongZuCheng(listYss);
        }

        return szzc;

    }

    // 计算每株的计数值，返回其总和
    private static double gqCountByZheJiang(List<SubCompartmentCornerTree> swmDataTmp, boolean isShow) {
        // An empty list returns 0 without touching any temp.
        if (ListUtils.isEmpty(swmDataTmp)) {
            return 0;
        }

        for (SubCompartmentCornerTree swm : swmDataTmp) {
            // 计数值的计算
            if (TextUtils.isEmpty(swm.getCORNER_TREES())) {
                continue;
            }

            // Example: count 1 with DBH 25 gives df = 625 · 0.7854 / 10000 = 0.049088, so jsj =
            // 20.37, or 10.19 when isShow halves the count.
            double df = FormatUtil.convertStringToDouble(swm.getDBH()) * 0.7854 * FormatUtil.convertStringToDouble(swm.getDBH()) / 10000d;

            // 两个树算一个
            double cornerTreeFormat = FormatUtil.convertStringToDouble(swm.getCORNER_TREES());
            if (isShow) {
                cornerTreeFormat = cornerTreeFormat / 2d;
            }
            double jsj = cornerTreeFormat / df;

            // 结果有效时才保存
            if (Double.isFinite(jsj)) {
                swm.setTemp(jsj);
            }
        }
        // The sum also includes rows skipped for a blank count or a non-finite result, using
        // whatever temp they hold.
        return swmDataTmp.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
    }


}
