/*
 * Turns the tree records of every corner in a subcompartment into per-corner and
 * subcompartment-wide stand figures: species composition, dominant species, mean diameter and
 * height, stems and volume per hectare, total stems, total volume and carbon.
 * calResultByNeiMengSenGong is the entry point. It loads the corners, calls
 * calSingleCornerResultByNeiMengSenGong once per corner, which filters that corner's tree list in
 * place and fills the corner's own fields. It then regroups the same lists by species to build the
 * subcompartment totals. Composition lists pass through getCalcSpecies before CalResultUtils
 * formats them. Results go back as a string map, are written onto the SubCompartment, are saved
 * when updateDb is set, and are sent as JSON to the callbacks registered with CalculateManager.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;
import android.util.Pair;

import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.jsinteration.CalCornerUtils;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.SpeciesManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

import app.util3.DateFormatter;
import app.util3.ListUtils;

/**
 * class_name：CalCornerByNMSG
 * class_path：com.dradavo.mzsurvey.base.calc.areacalculate
 * resume：内蒙森工角规每木数据的计算逻辑
 */
public class CalCornerByNMSG extends CalCornerResultUtils {

    /**
     * 每颗树的树高不为空，累加求平均
     * @param cornerTreeList
     * @return
     */
    public static double calPingJunShuGaoByNMSG(List<SubCompartmentCornerTree> cornerTreeList) {
        // For example, 10, 12 and 14 give 12.
        return meanRecordedHeight(cornerTreeList);
    }

    /**
     * 每颗树的胸径不为空，累加求平均
     * @param cornerTreeList
     * @return
     */
    public static double calPingJunXiongJingByNMSG(List<SubCompartmentCornerTree> cornerTreeList) {
        // The divisor is the list size, so every tree counts. An empty
        // or null list gives 0 instead of NaN.
        if (ListUtils.isEmpty(cornerTreeList)) {
            return 0.0D;
        } else {
            // Each tree adds whatever getDBHNoEmpty returns, so a tree with a blank diameter still
            // counts in the divisor below instead of being left out.
            double totalDBH= cornerTreeList.stream().mapToDouble(SubCompartmentCornerTree::getDBHNoEmpty).sum();

            // For example, returned diameters 10, 20 and 0 give 30 / 3 = 10.
            return totalDBH / (double) cornerTreeList.size();
        }
    }


    //角规内蒙森工公式计算结果
    public static Map<String, String> calResultByNeiMengSenGong(SubCompartment subCompartment, boolean updateDb) {
        Map<String, String> result = new HashMap<>();
        //获取该小班所有的角规
        List<SubCompartmentCorner> subCompartmentCornerList = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());

        //如果没有角规，则小班所有相关的值都置空
        if (subCompartmentCornerList.isEmpty()) {
            // With no corners, the subcompartment fields are reset and an empty map comes back, so
            // callers must not expect any result key in that case.
            return emptyData(subCompartment, updateDb);
        }

        Map<SubCompartmentCorner, Map<String, String>> cornerResultList = new HashMap<>();
        Map<SubCompartmentCorner, List<SubCompartmentCornerTree>> subCompartmentCornerListMap = new HashMap<>();
        List<SubCompartmentCornerTree> subCompartmentCornerTreeList = new ArrayList<>();
        //1、逐个角规获取每木数据，并计算角规数据信息
        for (SubCompartmentCorner subCompartmentCorner : subCompartmentCornerList) {
            //获取该角规的每木数据
            List<SubCompartmentCornerTree> subCompartmentCornerTree = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(subCompartmentCorner.getCORNER_ID());

            // This copy is taken before calSingleCornerResultByNeiMengSenGong filters the same
            // list in place. So the flat list still holds trees whose diameter, height and count
            // are all empty, and it feeds only the carbon calculation further down.
            subCompartmentCornerTreeList.addAll(subCompartmentCornerTree);


            //1-1、计算单个角规的计算结果：总蓄积，树种组成，优势树种，平均胸径，平均树高，株树，公顷蓄积
            Map<String, String> item = calSingleCornerResultByNeiMengSenGong(subCompartmentCornerTree, subCompartmentCorner, updateDb);//单个角规计算结果
            //设置进角规集合
            cornerResultList.put(subCompartmentCorner, item);
            //装入每木集合
            subCompartmentCornerListMap.put(subCompartmentCorner, subCompartmentCornerTree);
        }

        //如果无角规计算结果时，小班所有相关的值都置空
        if (cornerResultList.isEmpty()) {
            return emptyData(subCompartment, updateDb);
        }

        double pingJunHong = 0;//小班平均树高
        int totalTrees = 0;//小班总株数
        double pingJunGao = 0;//逐个角规累计平均树高

        // Per species, the pair holds the number of corners in which the species occurs and the
        // running sum of that species' mean in each such corner. Step 3 divides the sum by the
        // count.
        Map<String, Pair<Integer, Double>> sumMapByHeightDiff = new HashMap<>();
        Map<String, Pair<Integer, Double>> sumMapByDiameterDiff = new HashMap<>();
        //2、逐个角规获取每木数据，把小班下角规每木按树种分组，并求每个树种的总蓄积
        Map<String, Double> speciesZhuShuMap2 = new HashMap<>();
        for (Map.Entry<SubCompartmentCorner, List<SubCompartmentCornerTree>> cornerEntry : subCompartmentCornerListMap.entrySet()) {
            // Collectors.groupingBy throws NullPointerException if any tree's species is null, so
            // every tree reaching here needs a species code.
            Map<String, List<SubCompartmentCornerTree>> subCompartmentCornerTreeListMap = cornerEntry.getValue().stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
            // This is read per corner and passed to getCornerTreesSum, so each corner's own
            // setting applies only to that corner's trees.
            boolean subEnable = Utils.getCornerTypeColumnIsShow(cornerEntry.getKey());
            //2-1、对树种蓄积相加
            for (Map.Entry<String, List<SubCompartmentCornerTree>> subEntry : subCompartmentCornerTreeListMap.entrySet()) {
                String key = subEntry.getKey();
                //当树种下数量为空时，舍去
                if (subEntry.getValue().isEmpty()) {
                    continue;
                }
                //剔除每木中 胸径、树高和株数都为空的数据
                if (!subEntry.getValue().isEmpty()) {
                    subEntry.getValue().removeIf(cornerTree ->
                            TextUtils.isEmpty(cornerTree.getDBH()) &&
                                    TextUtils.isEmpty(cornerTree.getHEIGHT()) &&
                                    TextUtils.isEmpty(cornerTree.getCORNER_TREES()));
                }


                //根据树种，求出不同树种的平均高度
                double gao = calPingJunShuGaoByNMSG(subEntry.getValue());
                // For example, a species with mean height 10 in one corner and 12 in another ends
                // as the pair (2, 22), which step 3 turns into 11.
                Pair<Integer, Double> heightPair = sumMapByHeightDiff.get(key);
                if (heightPair != null) {
                    gao += heightPair.second;
                    int cnt = heightPair.first + 1;
                    sumMapByHeightDiff.put(key, new Pair<>(cnt, gao));
                } else {
                    sumMapByHeightDiff.put(key, new Pair<>(1, gao));
                }


                //根据树种，求出不同树种的平均胸径
                double Hong = calPingJunXiongJingByNMSG(subEntry.getValue()); //树径
                //小班平均胸径，逐个角规累计平均胸径，最后再除以角规数量
                Pair<Integer, Double> dbhPair = sumMapByDiameterDiff.get(key);
                // Diameters use the same scheme as heights: a count of corners where the species
                // occurs, plus a running sum of per-corner means.
                if (dbhPair != null) {
                    Hong += dbhPair.second;
                    int cnt = dbhPair.first + 1;
                    sumMapByDiameterDiff.put(key, new Pair<>(cnt, Hong));
                } else {
                    sumMapByDiameterDiff.put(key, new Pair<>(1, Hong));
                }

                //根据树种，求出不同树种的蓄积
                //小班树种蓄积，逐个角规累计单树种蓄积，最后除以角规数量
                Double zhushu = speciesZhuShuMap2.get(key); //原森工蓄积值
                // The per-corner species total comes from getCornerTreesSum with this corner's
                // subEnable flag. The totals are summed over corners here and divided by the
                // corner count in step 3-1.
                double zhua = CalCornerResultUtils.getCornerTreesSum(subEntry.getValue(), subEnable); //原森工蓄积值

                if (zhushu == null) {
                    zhushu = 0d;
                }
                speciesZhuShuMap2.put(key, zhushu + zhua);
            }
        }
        //3、根据角规总数量，算出平均值
        //树高
        Map<String, Double> sumMapByHeightClass = new HashMap<>();
        for (Map.Entry<String, Pair<Integer, Double>> entry : sumMapByHeightDiff.entrySet()) {
            // The divisor is the count of corners where the species occurs, never zero, because a
            // pair is only created with count 1.
            double averageValue = entry.getValue().second / entry.getValue().first;
            sumMapByHeightClass.put(entry.getKey(), averageValue);
        }

        //按计算规则，将树高转入树高级
        Map<String, Double> calculatedSumMap = new HashMap<>();
        for (Map.Entry<String, Double> entry : sumMapByHeightClass.entrySet()) {
            double value = entry.getValue();
            // Math.round rounds half up, so 11.5 becomes 12 and 11.49 becomes 11. The lookup below
            // takes only this integer height.
            int valueTemp = (int) Math.round(value); //四舍五入后的值，舍去小数位
            // The value looked up by species code and rounded height becomes the multiplier
            // applied to that species' mean total at 203.
            double xingGao = CalCornerUtils.getXingGaoByNeiMengSenGong(entry.getKey(), valueTemp);
            calculatedSumMap.put(entry.getKey(), xingGao);
        }


        //径阶
        Map<String, Double> sumMapByDiameterClass = new HashMap<>();
        for (Map.Entry<String, Pair<Integer, Double>> entry : sumMapByDiameterDiff.entrySet()) {
            double averageValue = entry.getValue().second / entry.getValue().first;
            sumMapByDiameterClass.put(entry.getKey(), averageValue);
        }

        //3-1、总株树以及总蓄积
        Map<String, Double> sumMapByRealHeight = new HashMap<>();
        double totalVolume = 0;
        for (Map.Entry<String, Double> entry : speciesZhuShuMap2.entrySet()) {
            // Unlike the height and diameter means, this divides by the total number of corners,
            // including corners where the species is absent. For example, totals of 8 and 4 over 4
            // corners give 2 and 1, and totalVolume becomes 3.
            double averageValue = entry.getValue() / subCompartmentCornerListMap.size();
            sumMapByRealHeight.put(entry.getKey(), averageValue);
            totalVolume += averageValue;
        }
        List<CalcSpecies> calcSpeciesList = new ArrayList<>();
        Map<String, Double> speciesVolume = new HashMap<>();
        // The sequence number follows HashMap iteration order only. The ranking that decides the
        // dominant species comes from getCalcSpecies.
        int xuHaoVolume = 0;
        double tempVolumn = 0.0;
        for (Map.Entry<String, Double> entry : calculatedSumMap.entrySet()) {
            double volume = entry.getValue();
            //树种累计值除以角规数量，再乘以形高
            volume = speciesZhuShuMap2.get(entry.getKey()) / subCompartmentCornerListMap.size() * volume;
            speciesVolume.put(entry.getKey(), volume);

            CalcSpecies speciesObj = new CalcSpecies();
            speciesObj.setXuHao(xuHaoVolume);
            speciesObj.setCode(entry.getKey());
            speciesObj.setName(SpeciesManager.getInstance().getSpeciesNameByCode(entry.getKey()));
            speciesObj.setCumulation(volume);
            calcSpeciesList.add(speciesObj);
            ++xuHaoVolume;
            // The same product as the volume above, so tempVolumn ends as the sum of every
            // speciesVolume value. It is reported as GQ_XJ and, multiplied by the area, as the
            // total volume.
            tempVolumn += (entry.getValue() * (speciesZhuShuMap2.get(entry.getKey()) / subCompartmentCornerListMap.size()));
        }
        // getCalcSpecies rounds the species out to tenths and sorts them. The first entry after
        // this call is taken as the dominant species.
        calcSpeciesList = getCalcSpecies(calcSpeciesList);
        //树种组成
        String speciesRatio = CalResultUtils.getShuZhongZuCheng(calcSpeciesList);

        String speciesCode = "";//优势树种
        String speciesName = "";//优势树种
        // With no species the code stays empty, so the getOrDefault lookups at 280 and 282 fall
        // back to 0.
        if (!ListUtils.isEmpty(calcSpeciesList)) {
            speciesName = calcSpeciesList.get(0).getName();//优势树种
            speciesCode = calcSpeciesList.get(0).getCode();//优势树种
        }

        //小班面积
        double areaTM = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
        String unit = subCompartment.getAREA_UNIT();
        double conversionFactor = 1;
        // The area is converted to hectares: 30 in the first unit gives 30 / 15 = 2, and 20000 in
        // the second gives 2. Any other unit string, null included, is taken as already in
        // hectares.
        if ("亩".equalsIgnoreCase(unit)) {
            conversionFactor = 15.0;
        } else if ("平方米".equalsIgnoreCase(unit)) {
            conversionFactor = 10000;
        } else {
            conversionFactor = 1.0;
        }
        double areaM2Shelle = areaTM / conversionFactor; //转换后的面积,当单位为公顷时conversionFactor=1.0
        // For example, 12 per hectare over 2 hectares gives a total of 24, which is stored as
        // TOTAL_XUJI and VOL.
        double areaM2SellMiddle = tempVolumn * areaM2Shelle; //原森工用的这个蓄积


        //根据树种添加不同数据数组的值
        Map<String, Double> sumMapByDiffrenzVolumn = new HashMap<>();
        //各树种蓄积占总蓄积的比例
        for (Map.Entry<String, Double> entry : speciesVolume.entrySet()) {
            // When tempVolumn is 0 the quotient is NaN or infinite, and the share is stored as 0.
            double averageValue = entry.getValue() / tempVolumn;
            if (Double.isNaN(averageValue) || Double.isInfinite(averageValue)) {
                sumMapByDiffrenzVolumn.put(entry.getKey(), 0.0);
            } else {
                sumMapByDiffrenzVolumn.put(entry.getKey(), averageValue);
            }
        }

        //重择计算树种组成
        List<CalcSpecies> calcSpeciesListByTotalTrees = new ArrayList<>();
        Map<String, Double> speciesZuChengByTotalTree = new HashMap<>();

        int xuhao = 0;
        for (Map.Entry<String, Double> unitSpeciesZhuShu : sumMapByRealHeight.entrySet()) {
            //获取该树种的断面积
            double duanMJ = unitSpeciesZhuShu.getValue() / (Math.pow(sumMapByDiameterClass.get(unitSpeciesZhuShu.getKey()), 2) * 7.853981633974483e-05);
            speciesZuChengByTotalTree.put(unitSpeciesZhuShu.getKey(), duanMJ);

            CalcSpecies speciesObj = new CalcSpecies();
            speciesObj.setXuHao(xuhao);
            speciesObj.setCode(unitSpeciesZhuShu.getKey());
            speciesObj.setName(SpeciesManager.getInstance().getSpeciesNameByCode(unitSpeciesZhuShu.getKey()));
            speciesObj.setCumulation(duanMJ);
            calcSpeciesListByTotalTrees.add(speciesObj);
            ++xuhao;
        }
        // This composition ranks species by the stem estimates above instead of by volume, and is
        // stored as SZZC_BY_TOTAL_TREES and SPCIES_COMPOSE_ZS.
        String speciesRatioByTotalTrees = CalResultUtils.getShuZhongZuCheng(getCalcSpecies(calcSpeciesListByTotalTrees));


        for (Map.Entry<String, Double> result22 : sumMapByDiameterClass.entrySet()) {
            double x_all_dbh = result22.getValue();
            double x_all_ratio = sumMapByDiffrenzVolumn.get(result22.getKey());
        }

        //展示优势树种平均胸径
        double facSShelle = sumMapByDiameterClass.getOrDefault(speciesCode, 0.0);
        //展示优势树种平均树高
        double facXShelle = sumMapByHeightClass.getOrDefault(speciesCode, 0.0);


        //断面积
        double duanMJ = totalVolume / (Math.pow(facSShelle, 2) * 7.853981633974483e-05);
        // A dominant diameter of 0 makes the quotient infinite, or NaN when totalVolume is also 0.
        // Either case is stored as 0 stems per hectare.
        if (Double.isInfinite(duanMJ) || Double.isNaN(duanMJ)) {
            duanMJ = 0;
        }
        // The per-hectare figure is rounded before scaling by area and again after. For example,
        // 95.5 rounds to 96, and 96 × 2 hectares gives 192.
        totalTrees = (int) Math.round(Math.round(duanMJ) * areaM2Shelle);

        //小班平均树高
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> stringMapEntry : cornerResultList.entrySet()) {
            pingJunGao += stringMapEntry.getKey().getAVG_HEIGHT();
        }
        //小班平均树高
        pingJunHong = CalResultUtils.divide(pingJunGao, cornerResultList.size());

        //小班每亩蓄积
        double muxuji = 0.0;
        double muZhushu = 0.0;
        // Each corner's MU_ZS and MU_XJ were written as strings by
        // calSingleCornerResultByNeiMengSenGong. Here they are parsed back and averaged over all
        // corners.
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> stringMapEntry : cornerResultList.entrySet()) {
            //每公顷株树
            muZhushu += FormatUtil.convertStringToDouble(stringMapEntry.getValue().get("MU_ZS"));
            //每公顷蓄积
            muxuji += FormatUtil.convertStringToDouble(stringMapEntry.getValue().get("MU_XJ"));
        }
        //小班每亩蓄积
        muxuji = muxuji / cornerResultList.size();
        //小班每亩株数
        muZhushu = muZhushu / cornerResultList.size();


        // Every value in the returned map is a string, with volumes formatted to the xuJiDecimal
        // setting and diameter and height to one decimal place.
        result.put("SZZC", speciesRatio);
        result.put("SZZC_BY_TOTAL_TREES", speciesRatioByTotalTrees);
        result.put("CORNER_YSSZ_NAME", speciesName);
        result.put("PJXJ", FormatUtil.doubleToString(facSShelle, 1, false));//优势树种平均胸径

        result.put("PJSG", FormatUtil.doubleToString(facXShelle, 1, false));//优势树种平均树高
        result.put("GQ_ZS", Math.round(duanMJ) + ""); //每公顷株数
        result.put("GQ_XJ", FormatUtil.doubleToString(tempVolumn, CalResultUtils.getDecimal("xuJiDecimal"), false));//每公顷蓄积
        result.put("MU_ZS", Math.round(muZhushu) + "");//公顷株数
        result.put("MU_XJ", FormatUtil.doubleToString(muxuji, CalResultUtils.getDecimal("xuJiDecimal"), false));//小班每亩蓄积
        result.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());//小班面积
        result.put("TOTAL_ZHUSHU", totalTrees + "");//总株数
        result.put("TOTAL_XUJI", FormatUtil.doubleToString(areaM2SellMiddle, CalResultUtils.getDecimal("xuJiDecimal"), false));//总蓄积
        // The carbon figure uses the unfiltered flat list of every corner's trees and passes
        // false, not any corner's subEnable flag.
        List<CalcSpecies> subCompartmentCornerTreesFlag2 = CalResultUtils.getChengShuSpeciesListNew(subCompartmentCornerTreeList, false);
        ArrayList<String> arrayListResult = CalResultUtils.calTanChuLiangNewTotal(subCompartmentCornerTreesFlag2, subCompartment);

        // Index 0 holds the carbon total as a string and index 1 holds the warning text that is
        // reported under TAN_CHU_LIANG_WARN_MSG.
        double carbonSum = FormatUtil.convertStringToDouble(arrayListResult.get(0));
        String str = arrayListResult.get(1);
        result.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(carbonSum, CalResultUtils.getDecimal("tanChuLiangDecimal")));//碳储量
        result.put("TAN_CHU_LIANG_WARN_MSG",str);//碳储量单位不合法提示信息

        // 更新角规所属小班根据优势树种计算好的平均胸径和平均树高以及一些其他信息
        String nowDateTime = DateFormatter.getNowTimestamp();
        // Both update and calculation times get the same timestamp so they match exactly.
        subCompartment.setUPDATE_TIME(nowDateTime);
        subCompartment.setCALC_TIME(nowDateTime);
        subCompartment.setIS_MODIFIED("1");
        // These read back the rounded and formatted strings from the result map, so the stored
        // values match what is displayed.
        subCompartment.setMU_ZS(Integer.parseInt(result.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(result.get("MU_XJ")));
        subCompartment.setSPCIES_COMPOSE(speciesRatio);
        subCompartment.setSPCIES_COMPOSE_ZS(speciesRatioByTotalTrees);
        if (Double.isNaN(facSShelle)) {
            subCompartment.setAVG_DBH(0.0);
        } else {
            subCompartment.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(facSShelle, 1));
        }
        if (Double.isNaN(facXShelle)) {
            subCompartment.setAVG_HEIGHT(0);
        } else {
            subCompartment.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(facXShelle, 1));
        }
        // GQ_ZS uses the guarded duanMJ from 287, so it is 0 when the dominant diameter is 0.
        subCompartment.setGQ_ZS((int) Math.round(duanMJ));
        if (Double.isNaN(tempVolumn)) {
            subCompartment.setGQ_XJ(0.0);
        } else {
            subCompartment.setGQ_XJ(CalResultUtils.getDoubleWithEmpty(tempVolumn, CalResultUtils.getDecimal("xuJiDecimal")));
        }
        subCompartment.setTREES(totalTrees);

        // VOL keeps the full unformatted double as text, while the map's TOTAL_XUJI holds the
        // formatted value.
        subCompartment.setVOL(areaM2SellMiddle + "");
        subCompartment.setCARBON_STORAGE(String.valueOf(carbonSum));

        // The entity is always updated in memory. Only the flag decides whether the change is also
        // written through the DAO.
        if (updateDb) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }

        // Any exception while building the message or calling listeners is caught and ignored, so
        // the result map is still returned.
        try {
            //发送更新界面消息
            JSONObject flightObject = new JSONObject();
            flightObject.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            flightObject.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            flightObject.put("CORNER_YSSZ_NAME", speciesName);
            flightObject.put("SPCIES_COMPOSE", speciesRatio);
            flightObject.put("SPCIES_COMPOSE_ZS", speciesRatioByTotalTrees);
            flightObject.put("AVG_DBH", result.get("PJXJ"));
            flightObject.put("AVG_HEIGHT", result.get("PJSG"));
            flightObject.put("GQ_ZS", subCompartment.getGQ_ZS());
            flightObject.put("GQ_XJ", result.get("GQ_XJ"));
            flightObject.put("TREES", subCompartment.getTREES());
            flightObject.put("CUT_TREES", subCompartment.getCUT_TREES());
            flightObject.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            flightObject.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            flightObject.put("AREA_UNIT", subCompartment.getAREA_UNIT());
            flightObject.put("VOL", result.get("TOTAL_XUJI"));
            flightObject.put("CARBON_STORAGE", result.get("TAN_CHU_LIANG"));
            flightObject.put("REMARKS", subCompartment.getREMARKS());
            flightObject.put("GQ_CUT_ZS", 0);
            flightObject.put("GQ_SAVE_ZS", 0);
            flightObject.put("MU_ZS", result.get("MU_ZS"));
            flightObject.put("MU_XJ", result.get("MU_XJ"));

            // Each listener gets a one-element array with the JSON text. If one listener throws,
            // the loop ends and later listeners are not called.
            for (Callback listener : CalculateManager.getInstance().getCalcDataImpl().getCallbacks()) {
                listener.onSuccess(new String[]{flightObject.toString()});
            }
        } catch (Exception e) {
        }
        return result;
    }

    //单个角规计算结果
    public static Map<String, String> calSingleCornerResultByNeiMengSenGong(List<SubCompartmentCornerTree> subCompartmentCornerTreeList, SubCompartmentCorner subCompartmentCorner, boolean updateDb) {
        //剔除每木中 胸径、树高和株数都为空的数据
        subCompartmentCornerTreeList.removeIf(cornerTree ->
                TextUtils.isEmpty(cornerTree.getDBH()) &&
                        TextUtils.isEmpty(cornerTree.getHEIGHT()) &&
                        TextUtils.isEmpty(cornerTree.getCORNER_TREES()));

        // The removeIf above changes the caller's list, so the caller's later grouping sees only
        // the trees kept here.
        Map<String, String> result = new HashMap<>();
        // The flag is passed to the volume, composition and stem-count helpers, and in
        // gqCountByNeiMengSenGong it halves the volume and count sums.
        boolean subEnable = Utils.getCornerTypeColumnIsShow(subCompartmentCorner);

        //1、每个角规的原森工蓄积总和
        double xuJiSum = CalCornerResultUtils.getGQXuJiSum(subCompartmentCornerTreeList, subEnable);

        //2、树种组成
        List<CalcSpecies> calcSpeciesList = CalResultUtils.getChengShuSpeciesListNew(subCompartmentCornerTreeList, subEnable);
        // The list from getChengShuSpeciesListNew is taken as already ranked, so its first entry
        // becomes the corner's dominant species.
        String speciesRatio = CalResultUtils.getShuZhongZuCheng(calcSpeciesList);
        String speciesCode = "";//优势树种
        String speciesName = "";//优势树种名称
        if (!ListUtils.isEmpty(calcSpeciesList)){
            CalcSpecies topSpecies=calcSpeciesList.get(0);
            speciesCode = topSpecies.getCode();
            speciesName = topSpecies.getName();
        }

        //3、优势树种平均树高平均胸径
        //获取该树种的平均胸径、平均树高
        String dominantCode = speciesCode;
        // The trees are matched by calling equals on each tree's species, so a tree with a null
        // species throws here. With no dominant species, only trees whose code is the empty string
        // are kept.
        List<SubCompartmentCornerTree> subCompartmentCornerTreeListTreeType = subCompartmentCornerTreeList.stream().filter(tree -> tree.getSPECIES().equals(dominantCode)).collect(Collectors.toList());
        // Both means cover only the dominant species' trees, and are stored as the corner's
        // AVG_DBH and AVG_HEIGHT.
        double pingJunXiongJing = calPingJunXiongJingByNMSG(subCompartmentCornerTreeListTreeType);//优势树种平均胸径
        double pingJunShuGao = calPingJunShuGaoByNMSG(subCompartmentCornerTreeListTreeType);//优势树种平均树高

        //4、总株树
        double zhushu = gqCountByNeiMengSenGong(subCompartmentCornerTreeList, subEnable);

        //5、角规树种组成比（2017）
        String shuZhongZuChengByNeiMengSenGong = getShuZhongZuChengByNeiMengSenGong(subCompartmentCornerTreeList, subEnable);

        // TOTAL_XUJI and TOTAL_ZHUSHU are unformatted double strings, while the corner's
        // CORNER_TREES field gets the rounded stem count.
        result.put("TOTAL_XUJI", xuJiSum + "");
        result.put("SZZC", speciesRatio);//角规组成比
        result.put("CORNER_YSSZ", speciesCode);//优势树种
        result.put("CORNER_YSSZ_NAME", speciesName);
        result.put("PJXJ", FormatUtil.doubleToString(pingJunXiongJing, 1, false));//优势树种角规平均径阶

        result.put("PJSG", FormatUtil.doubleToString(pingJunShuGao, 1, false));//优势树种角规平均树高
        result.put("TOTAL_ZHUSHU", zhushu + "");//角规总株树
        result.put("SZZC_BY_TOTAL_TREES", shuZhongZuChengByNeiMengSenGong);//角规组成比by总株数
        //每公顷角规株数
        double gqZsToHetAtr = 15.0;
        // Both MU figures are the corner's sums divided by 15. For example, 150 stems gives 10,
        // and a volume sum of 3 gives 0.2.
        double muZhuShu = zhushu / gqZsToHetAtr;
        // Only a non-finite quotient is replaced, by 0. A finite value is recomputed unchanged.
        if (Double.isFinite(muZhuShu)) {
            muZhuShu = zhushu / gqZsToHetAtr;
        } else {
            muZhuShu = 0;
        }
        //每公顷角规蓄积
        double muXuJi = xuJiSum / gqZsToHetAtr;
        if (Double.isFinite(muXuJi)) {
            muXuJi = xuJiSum / gqZsToHetAtr;
        } else {
            muXuJi = 0;
        }
        //每公顷角规株数
        result.put("MU_ZS", Math.round(muZhuShu) + "");//公顷株数
        //每公顷角规蓄积
        result.put("MU_XJ", FormatUtil.doubleToString(muXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false));//每亩蓄积

        //更新角规概述及每公顷的相关信息
        subCompartmentCorner.setSPCIES_COMPOSE(speciesRatio);//树种组成
        subCompartmentCorner.setSPCIES_COMPOSE_ZS(shuZhongZuChengByNeiMengSenGong);//树种组成by总株树
        subCompartmentCorner.setAVG_DBH(pingJunXiongJing);//平均胸径
        subCompartmentCorner.setAVG_HEIGHT(pingJunShuGao);//平均树高
        // The stem estimate is rounded to an int for the corner entity, while the result map keeps
        // the unrounded value.
        subCompartmentCorner.setCORNER_TREES((int) Math.round(zhushu));//总株树
        subCompartmentCorner.setCORNERVOL(xuJiSum);//蓄积
        subCompartmentCorner.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartmentCorner.setIS_MODIFIED("1");


        // The corner entity is always changed in memory. Only the flag writes it through the DAO.
        if (updateDb) {
            DBManager.getInstance().getSubCompartmentCornerDao().update(subCompartmentCorner);
        }


        return result;
    }


    /**
     * Resets the subcompartment's composition, means, per-hectare figures, stem count, volume and
     * carbon to empty or zero, marks it as modified and stamps it, saving only when updateDb is
     * set. The returned map is empty, so callers get no result keys.
     */
    private static Map<String, String> emptyData(SubCompartment subCompartment, boolean updateDb) {
        subCompartment.setSPCIES_COMPOSE("");
        subCompartment.setSPCIES_COMPOSE_ZS("");
        subCompartment.setAVG_DBH(0);
        subCompartment.setAVG_HEIGHT(0);
        subCompartment.setGQ_ZS(0);
        subCompartment.setGQ_XJ(0);
        subCompartment.setTREES(0);
        subCompartment.setVOL("");
        subCompartment.setCARBON_STORAGE("");
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        subCompartment.setCALC_TIME(DateFormatter.getNowTimestamp());
        if (updateDb) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }
        return new HashMap<>();
    }

    /**
     * Takes the species ratios from CalResultUtils.getSameSpeciesListAndRadio and, when their
     * tenths add up to between 1 and 9, gives one extra tenth to each of the first (10 − sum)
     * species after sorting with rule "3". For example, tenths 4, 3 and 2 add up to 9, so the
     * first-sorted species gains 1 and the total becomes 10. A sum of 0, or of 10 or more, is left
     * alone. The list is then sorted again with rule "2", and that order is returned. The rule
     * value is set on every entry before each sort, so each sort's order depends on how
     * CalcSpecies compares by that rule.
     */
    private static List<CalcSpecies> getCalcSpecies(List<CalcSpecies> calcSpeciesList){
        List<CalcSpecies> list = CalResultUtils.getSameSpeciesListAndRadio(calcSpeciesList);

        int sum = 0;
        for (CalcSpecies s:list) {
            sum += s.getxTenth();
        }

        if(sum < 10  && sum != 0){
            int dis = 10 - sum;

            if(dis > 0){
                for (CalcSpecies s:list) {
                    s.setRule("3");
                }
                Collections.sort(list);

                for (int i = 0; i < dis; i++) {
                    list.get(i).setxTenth(list.get(i).getxTenth() + 1);
                }
            }
        }
        for (CalcSpecies s:list) {
            s.setRule("2");
        }
        Collections.sort(list);
        return list;
    }

    //角规树种组成比（2017）
    private static String getShuZhongZuChengByNeiMengSenGong(List<SubCompartmentCornerTree> subCompartmentCornerTreeList, boolean subEnable) {
        //6.1、每个树种的株树、蓄积总和
        Map<String, List<SubCompartmentCornerTree>> subCompartmentCornerTreeListMapTreeType = subCompartmentCornerTreeList.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));

        //每个树种的平均胸径
        Map<String, Double> facMap = new HashMap<>();
        //每个树种的总蓄积
        Map<String, Double> speciesMap = new HashMap<>();
        // Each species appears once in the grouping, so both maps get exactly one entry per
        // species present in the corner.
        for (Map.Entry<String, List<SubCompartmentCornerTree>> stringListEntry : subCompartmentCornerTreeListMapTreeType.entrySet()) {
            String key = stringListEntry.getKey();

            //当树种下数量为空时，舍去
            if (stringListEntry.getValue().isEmpty()) {
                continue;
            }
            // The mean uses the species' full tree count as divisor, as in
            // calPingJunXiongJingByNMSG.
            facMap.put(key, calPingJunXiongJingByNMSG(stringListEntry.getValue()));//根据树种，求出不同树种的平均胸径

            //根据树种，求出不同树种的蓄积
            Double zhushu = speciesMap.get(key); //原森工蓄积值

            // The species total comes from getCornerTreesSum with the corner's flag, the same call
            // the subcompartment-wide calculation uses.
            double zhua = CalCornerResultUtils.getCornerTreesSum(stringListEntry.getValue(), subEnable); //原森工蓄积值
            if (zhushu == null) {
                zhushu = 0D;
            }
            speciesMap.put(key, zhushu + zhua);
        }

        //6.2、每个树种的累计值，断面积公式为 累计值 / (平均胸径 * 平均胸径 * π / 40000)
        Map<String, Double> crossSectionMjMap = new HashMap<>();
        // The totals are copied unchanged, so the division below works directly on
        // getCornerTreesSum's results.
        for (Map.Entry<String, Double> stringDoubleEntry : speciesMap.entrySet()) {
            double value = stringDoubleEntry.getValue();
            crossSectionMjMap.put(stringDoubleEntry.getKey(), value);
        }
        //6.3、树种组成比

        List<CalcSpecies> calcSpeciesList = new ArrayList<>();
        int xuHao = 0;
        // As at 260, each species' total is divided by the basal area of a tree of its mean
        // diameter, times π/40000, so the composition ranks species by estimated stem count.
        for (Map.Entry<String, Double> stringDoubleEntry : crossSectionMjMap.entrySet()) {
            //获取该树种的断面积
            double duanMJ = stringDoubleEntry.getValue() / (Math.pow(facMap.get(stringDoubleEntry.getKey()), 2) * 7.853981633974483e-05);
            CalcSpecies speciesObj = new CalcSpecies();
            speciesObj.setXuHao(xuHao);
            speciesObj.setCode(stringDoubleEntry.getKey());
            speciesObj.setName(SpeciesManager.getInstance().getSpeciesNameByCode(stringDoubleEntry.getKey()));
            speciesObj.setCumulation(duanMJ);
            calcSpeciesList.add(speciesObj);
            ++xuHao;
        }
        // getCalcSpecies tops the tenths up to 10 before the composition string is formatted.
        return CalResultUtils.getShuZhongZuCheng(getCalcSpecies(calcSpeciesList));
    }

    //角规总株树
    private static double gqCountByNeiMengSenGong(List<SubCompartmentCornerTree> subCompartmentCornerTreeList, boolean subEnable) {
        // A null or empty list gives 0 stems without grouping.
        if (ListUtils.isEmpty(subCompartmentCornerTreeList)) {
            return 0.0;
        }
        //1、每个树种下的所有每木，不作累计，直接获取
        Map<String, List<SubCompartmentCornerTree>> subCompartmentCornerTreeListMapTreeType = subCompartmentCornerTreeList.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));

        //2、每个树种的平均胸径
        Map<String, Double> facMap = new HashMap<>();
        //3、每个树种的蓄积
        Map<String, Double> speciesMap = new HashMap<>();
        for (Map.Entry<String, List<SubCompartmentCornerTree>> stringListEntry : subCompartmentCornerTreeListMapTreeType.entrySet()) {

            String key = stringListEntry.getKey();

            //当树种下数量为空时，舍去
            if (stringListEntry.getValue().isEmpty()) {
                continue;
            }
            //根据树种，求出不同树种的平均胸径
            facMap.put(key, calPingJunXiongJingByNMSG(stringListEntry.getValue()));

            // The species volume is the sum of getVolBinaryNoEmpty over its trees, divided by 2.0
            // through CalResultUtils.divide when the flag is set.
            double Xuji = stringListEntry.getValue().stream().mapToDouble(tree -> tree.getVolBinaryNoEmpty()).sum();
            if (subEnable) {
                Xuji = CalResultUtils.divide(Xuji, 2.0);
            }
            //根据树种，求出不同树种的蓄积
            speciesMap.put(key, Xuji);

        }
        double sumOfAllBasys = 0;
        // The total volume covers all trees of the corner, so the species shares computed below
        // add up to 1 when it is nonzero.
        double xuJi = subCompartmentCornerTreeList.stream().mapToDouble(tree -> tree.getVolBinaryNoEmpty()).sum();

        // The count sums getCornerTreeWithDouble over every tree. It is halved under the same flag
        // as the volume, so both sides of each ratio are treated alike.
        double count = subCompartmentCornerTreeList.stream().mapToDouble(tree -> tree.getCornerTreeWithDouble()).sum();//角规总株树
        if (subEnable) {
            count = CalResultUtils.divide(count, 2.0);
            xuJi = CalResultUtils.divide(xuJi, 2.0);
        }

        //各树种蓄积占总蓄积的比例
        Map<String, Double> sumMapByDiffDiameterClass = new HashMap<>();

        //根据树种添加不同数据数组的值
        for (Map.Entry<String, Double> entry : speciesMap.entrySet()) {
            // A total volume of 0 makes every share NaN or infinite, and each is stored as 0.
            double averageValue = entry.getValue() / xuJi;
            if (Double.isNaN(averageValue) || Double.isInfinite(averageValue)) {
                sumMapByDiffDiameterClass.put(entry.getKey(), 0.0);
            } else {
                sumMapByDiffDiameterClass.put(entry.getKey(), averageValue);
            }
        }
        //4、加权平均胸径：平均胸径*蓄积比相加
        double areaTM = 0;
        // The weighted diameter sums each species' mean diameter times its volume share. For
        // example, shares 0.75 and 0.25 with diameters 20 and 12 give 15 + 3 = 18.
        for (Map.Entry<String, Double> entry : sumMapByDiffDiameterClass.entrySet()) {
            areaTM += facMap.get(entry.getKey()) * entry.getValue();
        }
        sumOfAllBasys = areaTM;
        //根据加权平均胸径求出株数
        double zhushu = count / (Math.pow(sumOfAllBasys, 2) * 7.853981633974483e-05);


        // With a weighted diameter of 18, the divisor is 324 × 7.854e-05 ≈ 0.0254, so a count of 4
        // gives about 157.2 stems. A weighted diameter of 0 gives an infinite or NaN result, which
        // is stored as 0.
        if (!Double.isFinite(zhushu)) {
            zhushu = 0D;
        }

        // The value comes back unrounded. Callers round it for the corner's CORNER_TREES field and
        // pass it on as text in TOTAL_ZHUSHU.
        return zhushu;
    }


}
