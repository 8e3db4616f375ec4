/*
 * Computes angle-gauge plot results for one sub-compartment and stores them. calResultByJiangXi
 * loads the sub-compartment's corners and their trees and runs calSingleCornerResultByHuBei on
 * each corner. That call computes and saves the corner's composition, mean DBH, mean height, stem
 * count and volume. The corners are then read again, and those saved figures are averaged and
 * summed into per-hectare, per-mu and whole-area totals. Species composition is built from summed
 * tree volume and from stems, where stems are gauge count divided by single-tree basal area. The
 * sub-compartment row is updated in the database, and a JSON summary goes to each registered
 * callback.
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
 * 角规样地调查因子计算（江西）
 */
public class CalCornerByJiangXi extends CalCornerResultUtils {

    /**
     * 标准地平均树高：将所有角规树的HEIGHT字段值求平均
     */
    public static double calPingJunShuGaoByHuBei(List<SubCompartmentCornerTree> trees) {
        return meanRecordedHeight(trees);
    }
    /**
     * 标准地平均胸径：将所有角规树的DBH字段值求平均
     */
    public static double calPingJunXiongJingByHuBei(List<SubCompartmentCornerTree> trees) {
        // An empty list returns 0, so the division by trees.size() below never divides by zero.
        if (ListUtils.isEmpty(trees)) {
            return 0;
        }
        // Plain arithmetic mean, e.g. DBH values 10 and 20 give 15.
        return trees.stream().mapToDouble(tree -> tree.getDBHNoEmpty()).sum() / trees.size();

    }
    /**
     * 角规样地计算结果 - 江西
     */
    public static Map<String, String> calResultByJiangXi(SubCompartment subCompartment) {
        Map<String, String> result = new HashMap<>();
        // The corners are loaded by sub-compartment id, and each corner's trees are loaded by
        // corner id in the loop below.
        List<SubCompartmentCorner> corners = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());
        // With no corners, emptyData resets and saves the sub-compartment, and an empty map is
        // returned without notifying any callback.
        if (corners.isEmpty()) {
            return emptyData(subCompartment);
        }
        Map<SubCompartmentCorner, Map<String, String>> cornerResultMap = new HashMap<>();
        Map<SubCompartmentCorner, List<SubCompartmentCornerTree>> corenrTreeMap=new HashMap<>();
        List<SubCompartmentCornerTree> allCornerTrees=new ArrayList<>();
        // Trees are added to allCornerTrees before calSingleCornerResultByHuBei runs. That call
        // removes blank trees only from cornerTrees, sets fields on the corner and saves it.
        for (SubCompartmentCorner corner : corners) {
            List<SubCompartmentCornerTree> cornerTrees = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(corner.getCORNER_ID());
            allCornerTrees.addAll(cornerTrees);
            Map<String, String> cornerResult = calSingleCornerResultByHuBei(cornerTrees, corner);
            cornerResultMap.put(corner, cornerResult);
            corenrTreeMap.put(corner, cornerTrees);
        }
        // The corners are read again after the loop; their AVG_DBH, AVG_HEIGHT, CORNER_TREES and
        // CORNERVOL are the fields calSingleCornerResultByHuBei set and saved.
        List<SubCompartmentCorner> subCompartmentCorners = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());
        // This check guards the divisions by cornerResultMap.size() further down.
        if (cornerResultMap.isEmpty()) {
            return emptyData(subCompartment);
        }
        //所有角规样木
        allCornerTrees.removeIf(tree -> TextUtils.isEmpty(tree.getDBH()) && TextUtils.isEmpty(tree.getHEIGHT()) && TextUtils.isEmpty(tree.getCORNER_TREES()));
        // 按树种分组
        Map<String, List<SubCompartmentCornerTree>>  groupBy = allCornerTrees.stream()
                .collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));

        List<CalcSpecies> treeVolList = new ArrayList<>();
        List<CalcSpecies> lsVolList = new ArrayList<>();

        // i counts species in map iteration order and is stored as XuHao on the matching entries
        // of both lists.
        int i=0;
        for (Map.Entry<String, List<SubCompartmentCornerTree>> item : groupBy.entrySet() ) {
            // The volume cumulation for each species is the sum of getVOLBINARYNoEmpty over its
            // trees.
            double totalTreeVol = item.getValue().stream().mapToDouble(SubCompartmentCornerTree::getVOLBINARYNoEmpty).sum();//各个树种的总体积

            CalcSpecies calcSpeciesXML = new CalcSpecies();
            calcSpeciesXML.setXuHao(i);
            calcSpeciesXML.setCode(item.getKey());
            String treeName = SpeciesManager.getInstance().getSpeciesNameByCode(item.getKey());
            calcSpeciesXML.setName(treeName);
            calcSpeciesXML.setCumulation(totalTreeVol);
            treeVolList.add(calcSpeciesXML);

            // Each tree's stems per hectare are kept in its temp field, and that field is summed
            // below.
            List<SubCompartmentCornerTree> allLsTrees= item.getValue();
            for (SubCompartmentCornerTree tree : allLsTrees) {
                //断面积 = 胸径^2 * π/40000，株数 = 角规计数 / 断面积
                double cornerSubsection=Math.pow(tree.getDBHNoEmpty(), 2.0) * 7.853981633974483e-05;
                double vol=tree.getCornerTreeWithDouble()/cornerSubsection;
                // A DBH of 0 gives an infinite or NaN quotient. Such a tree is skipped, and its
                // temp keeps whatever it already held.
                if (!Double.isFinite(vol)){
                    continue;
                }
                tree.setTemp(vol);
            }
            // The stem cumulation for this species is the sum of temp over its trees.
            double allLsVol = allLsTrees.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();

            CalcSpecies lsSpecies = new CalcSpecies();
            lsSpecies.setXuHao(i);
            lsSpecies.setCode(item.getKey());
            lsSpecies.setName(treeName);
            lsSpecies.setCumulation(allLsVol);
            lsVolList.add(lsSpecies);
            i++;
        }
        // Only the volume list goes through getCalcSpecies to even out tenths. The stem list is
        // passed to getShuZhongZuCheng as built.
        List<CalcSpecies> treeVolCalcSpecies = getCalcSpecies(treeVolList);
        //树种组成（按蓄积累计划分）
        String szzcByMature = CalResultUtils.getShuZhongZuCheng(treeVolCalcSpecies);
        //树种组成（按株数累计划分）
        String szzcByLinsu = CalResultUtils.getShuZhongZuCheng(lsVolList);
        // The dominant species name stays empty when no species composition was produced.
        String yseName = "";
        if (!treeVolCalcSpecies.isEmpty()) {
            // Sorting by tenths in descending order puts the species with the largest share first.
            // The sort is stable, so ties keep getCalcSpecies' order.
            List<CalcSpecies> calcSpeciesList = treeVolCalcSpecies.stream().sorted(Comparator.comparing(CalcSpecies::getxTenth).reversed()).collect(Collectors.toList());
            yseName = calcSpeciesList.get(0).getName();
        }
        //沿用湖北算法
        Log.i("TAG", "calResultByHuBei: ");
        // These are unweighted means over corners of the per-corner values saved earlier. An empty
        // list yields NaN, which the isFinite checks below replace with 0.
        double avgDbh = subCompartmentCorners.stream().mapToDouble(SubCompartmentCorner::getAVG_DBH).sum() / subCompartmentCorners.size();//平均胸径
        double avgHeight = subCompartmentCorners.stream().mapToDouble(SubCompartmentCorner::getAVG_HEIGHT).sum() / subCompartmentCorners.size();//平均树高
        int corner_trees = subCompartmentCorners.stream().mapToInt(SubCompartmentCorner::getCORNER_TREES).sum();
        double corner_vols = subCompartmentCorners.stream().mapToDouble(SubCompartmentCorner::getCORNERVOL).sum();

        // Area is converted to hectares: mu are divided by 15 and square metres by 10000, and any
        // other unit is used as given. E.g. 30 mu becomes 2.
        double totalArea = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
        String areaUnit = subCompartment.getAREA_UNIT();
        if ("亩".equalsIgnoreCase(areaUnit)) {
            totalArea /= 15;
        } else if ("平方米".equalsIgnoreCase(areaUnit)) {
            totalArea /= 10000;
        }
        // Mean corner volume serves as volume per hectare and is multiplied by area in hectares
        // for the estimated total.
        double avgCornerVol = corner_vols / subCompartmentCorners.size();//每公顷蓄积
        double goumoXuji = avgCornerVol * totalArea;//估算蓄积
        double avgCornerTrees = (double) corner_trees / subCompartmentCorners.size();//每公顷株数
        // Stems per hectare are rounded before multiplying and again after, e.g. 812.6 becomes
        // 813, and 813 × 2 ha gives 1626.
        int goumoZhushu = (int) Math.round(Math.round(avgCornerTrees) * totalArea);//估算株数

        double sumMuZs = 0;
        double sumMuXj = 0;
        // Per-mu stems and volume are averaged over the per-corner result maps computed in the
        // first loop.
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> cornerMapEntry : cornerResultMap.entrySet()) {
            sumMuZs += FormatUtil.convertStringToDouble(cornerMapEntry.getValue().get("MU_ZS"));
            sumMuXj += FormatUtil.convertStringToDouble(cornerMapEntry.getValue().get("MU_XJ"));
        }
        double avgMuZs = sumMuZs / cornerResultMap.size();
        double avgMuXj = sumMuXj / cornerResultMap.size();

        // Math.round yields a whole number here, so the Integer.parseInt of MU_ZS further down
        // reads it back.
        result.put("MU_ZS", String.valueOf(Math.round(avgMuZs)));
        result.put("MU_XJ", FormatUtil.doubleToString(avgMuXj, CalResultUtils.getDecimal("xuJiDecimal"), false));
        result.put("SZZC", szzcByMature);
        result.put("SZZC_BY_TOTAL_TREES", szzcByLinsu);
        result.put("CORNER_YSSZ_NAME", yseName);

        result.put("PJXJ", FormatUtil.doubleToString(avgDbh, 1, false));
        result.put("PJSG", FormatUtil.doubleToString(avgHeight, 1, false));
        result.put("GQ_ZS", "" + Math.round(avgCornerTrees));
        result.put("GQ_XJ", FormatUtil.doubleToString(avgCornerVol, CalResultUtils.getDecimal("xuJiDecimal"), false));
        result.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        result.put("TOTAL_ZHUSHU", String.valueOf(goumoZhushu));
        result.put("TOTAL_XUJI", FormatUtil.doubleToString(goumoXuji, CalResultUtils.getDecimal("xuJiDecimal"), false));

        // 计算碳储量
        ArrayList<String > tanChuLiangNew = CalResultUtils.calTanChuLiangNewTotal(CalResultUtils.getChengShuSpeciesListNew(allCornerTrees, false), subCompartment);
        // The carbon call returns a list whose element 0 is the storage value and element 1 is a
        // warning message.
        double carbonStorage= FormatUtil.convertStringToDouble(tanChuLiangNew.get(0));
        String warnMsg=tanChuLiangNew.get(1);
        result.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(carbonStorage, CalResultUtils.getDecimal("tanChuLiangDecimal")));
        result.put("TAN_CHU_LIANG_WARN_MSG",warnMsg);

        // One timestamp is used for both update and calculation time.
        String nowTimeStamp = DateFormatter.getNowTimestamp();
        subCompartment.setUPDATE_TIME(nowTimeStamp);
        subCompartment.setCALC_TIME(nowTimeStamp);
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setSPCIES_COMPOSE(szzcByMature);
        subCompartment.setSPCIES_COMPOSE_ZS(szzcByLinsu);
        // Non-finite averages are stored as 0; finite ones go through getDoubleWithEmpty with 1
        // decimal place.
        if (!Double.isFinite(avgDbh)) {
            subCompartment.setAVG_DBH(0);
        } else {
            subCompartment.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(avgDbh, 1));
        }
        if (!Double.isFinite(avgHeight)) {
            subCompartment.setAVG_HEIGHT(0);
        } else {
            subCompartment.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(avgHeight, 1));
        }
        subCompartment.setGQ_ZS((int) Math.round(avgCornerTrees));
        if (!Double.isFinite(avgCornerVol)) {
            subCompartment.setGQ_XJ(0);
        } else {
            subCompartment.setGQ_XJ(CalResultUtils.getDoubleWithEmpty(avgCornerVol, CalResultUtils.getDecimal("xuJiDecimal")));
        }

        // The per-mu figures are written back from the formatted strings, so the stored values
        // match what was returned.
        subCompartment.setMU_ZS(Integer.parseInt(result.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(result.get("MU_XJ")));
        subCompartment.setTREES(goumoZhushu);
        subCompartment.setVOL("" + goumoXuji);
        subCompartment.setCARBON_STORAGE(String.valueOf(carbonStorage));
        // The sub-compartment is saved before callbacks run, so listeners fire after the write.
        DBManager.getInstance().getSubCompartmentDao().update(subCompartment);

        // Any exception while building the JSON or running a callback is swallowed. The computed
        // map is still returned and the database update has already happened.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            jsonObject.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            jsonObject.put("CORNER_YSSZ_NAME", yseName);
            jsonObject.put("SPCIES_COMPOSE", szzcByMature);
            jsonObject.put("SPCIES_COMPOSE_ZS", szzcByLinsu);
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
            // The cut and save stem counts are always sent as 0.
            jsonObject.put("GQ_CUT_ZS", 0);
            jsonObject.put("GQ_SAVE_ZS", 0);
            jsonObject.put("MU_ZS", result.get("MU_ZS"));
            jsonObject.put("MU_XJ", result.get("MU_XJ"));
            // Every registered callback gets the same JSON string as the only element of an array.
            List<Callback> calbacks = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();
            for (Callback callback : calbacks) {
                callback.onSuccess(new String[]{jsonObject.toString()});
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 单个样地计算结果
     */
    public static Map<String, String> calSingleCornerResultByHuBei(List<SubCompartmentCornerTree> ones, SubCompartmentCorner corner) {
        // removeIf mutates the caller's list, so blank trees disappear from it for all later uses.
        ones.removeIf(tree -> TextUtils.isEmpty(tree.getDBH()) && TextUtils.isEmpty(tree.getHEIGHT()) && TextUtils.isEmpty(tree.getCORNER_TREES()));
        Map<String, String>  result=new HashMap<>();
        // This flag is passed to the shared helpers for volume, species list, stem count and
        // composition.
        boolean cornerTypeColumnIsShow = Utils.getCornerTypeColumnIsShow(corner);
        double totalVolume = CalCornerResultUtils.getGQXuJiSum(ones, cornerTypeColumnIsShow);
        List<CalcSpecies> speciesList = CalResultUtils.getChengShuSpeciesListNew(ones, cornerTypeColumnIsShow);
        String szzc = CalResultUtils.getShuZhongZuCheng(speciesList);
        String yssz = "";
        String yssznam = "";
        // The first entry of speciesList is taken as the dominant species, in the order
        // getChengShuSpeciesListNew returns.
        if (!ListUtils.isEmpty(speciesList)) {
            CalcSpecies species = speciesList.get(0);
            yssz=species.getCode();
            yssznam=species.getName();
        }
        // Mean DBH and height come only from trees of the dominant species. When there is no
        // species, yssz stays empty.
        String finalYssz = yssz;
        List<SubCompartmentCornerTree> yszList = ones.stream().filter(tre-> tre.getSPECIES().equals(finalYssz)).collect(Collectors.toList());

        //优势树种平均胸径
        double pingJunXiongJing=calPingJunXiongJingByHuBei( yszList);
        //优势树种平均树高
        double pingJunShuGao=calPingJunShuGaoByHuBei(yszList);
        //计算株数
        double corner_trees = gqCountByHuBei(ones, cornerTypeColumnIsShow);
        //计算树种组成
        String szzcByTotalVolume = getShuZhongZuChengByHuBei(ones, cornerTypeColumnIsShow);
        // Per-hectare figures are divided by 15 to give per mu, e.g. 600 stems per hectare gives
        // 40. A non-finite result becomes 0.
        double muZs = corner_trees / 15;
        if (!Double.isFinite(muZs)) {
            muZs = 0;
        }
        double muXj = totalVolume / 15;
        if (!Double.isFinite(muXj)) {
            muXj = 0;
        }
        result.put("MU_ZS", "" + Math.round(muZs));
        result.put("MU_XJ", FormatUtil.doubleToString(muXj, CalResultUtils.getDecimal("xuJiDecimal"), false));
        // Total volume and TOTAL_ZHUSHU are stored unrounded, unlike the formatted per-mu values.
        result.put("TOTAL_XUJI", totalVolume + "");
        result.put("SZZC",szzc );
        result.put("CORNER_YSSZ", yssz);
        result.put("CORNER_YSSZ_NAME", yssznam);

        result.put("PJXJ", FormatUtil.doubleToString(pingJunXiongJing, 1, false));
        result.put("PJSG", FormatUtil.doubleToString(pingJunShuGao, 1, false));
        result.put("TOTAL_ZHUSHU", corner_trees+"" );
        result.put("SZZC_BY_TOTAL_TREES",szzcByTotalVolume );
        // The corner fields are saved at the end of this method. calResultByJiangXi later averages
        // and sums these saved values across corners.
        corner.setSPCIES_COMPOSE(szzc);
        corner.setSPCIES_COMPOSE_ZS(szzcByTotalVolume);
        corner.setAVG_DBH(pingJunXiongJing);
        corner.setAVG_HEIGHT(pingJunShuGao);
        corner.setCORNER_TREES((int) Math.round(corner_trees));
        corner.setCORNERVOL(totalVolume);
        corner.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        corner.setIS_MODIFIED("1");
        DBManager.getInstance().getSubCompartmentCornerDao().update(corner);
        return result;
    }

    /**
     * Blanks the computed fields, stamps update and calculation time, saves the row, and returns
     * an empty map. That empty map is what the caller returns.
     */
    private static Map<String, String> emptyData(SubCompartment subCompartment) {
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
        DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        return new HashMap<>();
    }

    /**
     * getSameSpeciesListAndRadio supplies each species' tenths. If they add up to 1–9, extra
     * tenths are handed out so the total reaches 10.
     */
    private static List<CalcSpecies> getCalcSpecies(List<CalcSpecies> volList) {
        List<CalcSpecies> lsVolCalcSpecies = CalResultUtils.getSameSpeciesListAndRadio(volList);
        int sumXTenth = 0;
        for (CalcSpecies species : lsVolCalcSpecies) {
            sumXTenth += species.getxTenth();
        }
        // A sum of 0 is left alone, so a list with no share gets no tenths added.
        if (sumXTenth < 10 && sumXTenth != 0) {
            int xTenth = 10 - sumXTenth;
            if (xTenth > 0) {
                for (CalcSpecies calcSpecies : lsVolCalcSpecies) {
                    calcSpecies.setRule("3");
                }
                // The list is sorted with rule "3" set, and the first (10 − sum) entries each gain
                // one tenth. E.g. 6 and 3 make 9, so the first species in that order goes up by
                // one.
                Collections.sort(lsVolCalcSpecies);
                for (int i = 0; i < xTenth; i++) {
                    CalcSpecies calcSpecies = lsVolCalcSpecies.get(i);
                    calcSpecies.setxTenth(calcSpecies.getxTenth() + 1);
                }
            }
        }
        // Rule "2" is set and the list is sorted again, which gives the returned order.
        for (CalcSpecies calcSpecies : lsVolCalcSpecies) {
            calcSpecies.setRule("2");
        }
        Collections.sort(lsVolCalcSpecies);
        return lsVolCalcSpecies;
    }

    /**
     * 按株数计算树种组成：株数 = 角规计数总和 / 平均胸径断面积
     * 断面积 = 胸径^2 * π/40000
     */
    private static String getShuZhongZuChengByHuBei(List<SubCompartmentCornerTree> ones, boolean cornerTypeColumnIsShow) {


        //所有角规样木的总株数按照树种类型
        Map<String, Double> speciesTotalTree=new HashMap<>();
        //所有角规样木的平均胸径按照树种类型
        Map<String, Double> speciesAvgDBH=new HashMap<>();
        // Trees are grouped by species code, and each group gets a mean DBH and a summed gauge
        // count.
        Map<String, List<SubCompartmentCornerTree>> specieslTrees = ones.stream().collect(Collectors.groupingBy(SubCompartmentCornerTree::getSPECIES));
        for (Map.Entry<String, List<SubCompartmentCornerTree>> speciestree : specieslTrees.entrySet()) {
            String speciesCode = speciestree.getKey();
            List<SubCompartmentCornerTree> tempTrees = speciestree.getValue();
            if (tempTrees.isEmpty()){
                continue;
            }
            //该树种的平均胸径
            double pingjunxiongjing= calPingJunXiongJingByHuBei(tempTrees);
            speciesAvgDBH.put(speciesCode, pingjunxiongjing);

            //同一个树种的角规样木的总和
            Double orDefault = speciesTotalTree.get(speciesCode);
            // groupingBy gives each species key once, so the stored total is just this species'
            // count sum from getCornerTreesSum.
            double totalTrees = CalCornerResultUtils.getCornerTreesSum(tempTrees, cornerTypeColumnIsShow);
            if (orDefault==null){
                orDefault=0.0;
            }
            speciesTotalTree.put(speciesCode, orDefault+totalTrees);
        }
        List<CalcSpecies> lsVolList = new ArrayList<>();
        int i=0;
        for (Map.Entry<String, Double> item : speciesTotalTree.entrySet()) {
            //各个树种的角规计数总和 / (平均胸径^2 * π/40000)
            double totalTrees= item.getValue()/(Math.pow(speciesAvgDBH.get(item.getKey()),2.0)*7.853981633974483e-05);
            // Stems = count sum / (mean DBH² × π/40000), e.g. a sum of 3 with mean DBH 15 gives 3
            // / 0.017671 ≈ 169.8. A mean DBH of 0 makes it non-finite, and it is stored as 0.
            if (!Double.isFinite(totalTrees)) {
                totalTrees = 0;
            }

            CalcSpecies lsSpecies = new CalcSpecies();
            lsSpecies.setXuHao(i);
            lsSpecies.setCode(item.getKey());
            lsSpecies.setName(SpeciesManager.getInstance().getSpeciesNameByCode(item.getKey()));
            lsSpecies.setCumulation(totalTrees);
            lsVolList.add(lsSpecies);
            i++;
        }

        //获取树种列表
        List<CalcSpecies> countCalcSpecies = getCalcSpecies(lsVolList);
        // The stem shares are evened to ten tenths by getCalcSpecies before being formatted as the
        // composition string.
        return CalResultUtils.getShuZhongZuCheng(countCalcSpecies);
    }

    /**
     * 株数 = Σ 角规计数 / 单株断面积（胸径^2 * π/40000）
     */
    private static double gqCountByHuBei(List<SubCompartmentCornerTree> ones, boolean cornerTypeColumnIsShow) {
        // An empty list returns 0 stems.
        if (ListUtils.isEmpty(ones)) {
            return 0;
        }
        // Each tree's stems (count / basal area) are written to its temp field, and
        // calResultByJiangXi later rewrites and reads that field on the same tree objects.
        for (SubCompartmentCornerTree tree : ones) {
            double cornerSubsection=Math.pow(tree.getDBHNoEmpty(), 2.0) * 7.853981633974483e-05;
            double temp=tree.getCornerTreeWithDouble()/cornerSubsection;
            if (Double.isFinite(temp)){
                tree.setTemp(temp);
            }
        }
        // Trees whose quotient was not finite keep their previous temp in this sum.
        return ones.stream().mapToDouble(SubCompartmentCornerTree::getTemp).sum();
    }



}
