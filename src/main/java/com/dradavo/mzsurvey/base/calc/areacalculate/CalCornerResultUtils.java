/*
 * Turns angle-gauge plot tallies into per-point and plot-level stand figures. calResultStandard
 * loads every point of a sub-compartment with its tree rows and runs calSingleCornerResult on each
 * point, which writes averages, stem count and volume back onto that point. calResultStandard then
 * averages those point values, scales them by the plot area and copies them onto the
 * SubCompartment. It saves the entity when asked and pushes a JSON summary to each registered
 * Callback. Per-point averages follow the dominant species, and stem counts come from grouping
 * trees by species plus either exact DBH or a 2 cm diameter class, chosen by the sub-compartment's
 * ZQCODE. When a point's double flag is set, sums and counts for that point are halved.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util3.DateFormatter;
import app.util3.ListUtils;

/**
 * Function: 角规样地调查法工具类
 *
 */
public class CalCornerResultUtils extends CalResultUtils {

    /**
     * 功能描述：角规样地调查法：计算各树种累计株数之和
     **/
    public static double calCornerTotalZhuShu(List<CalcSpecies> speciesList) {
        double zhuShu = 0;
        // Adds each species' cumulation value, so a null or empty list gives 0.
        if (speciesList != null && !speciesList.isEmpty()) {
            for (CalcSpecies item : speciesList) {
                zhuShu += item.getCumulation();
            }
        }
        return zhuShu;
    }

    /**
     * 功能描述：角规样地调查法：亲测树高值 计算平均树高
     **/
    public static double calPJSGValueByYSSZ(List<SubCompartmentCornerTree> cornerTrees, String selectSpecies,
                                            boolean isDouble) {
        double zshu = 0;
        double sg = 0;

        if (cornerTrees == null || cornerTrees.isEmpty()) return 0;

        if (TextUtils.isEmpty(selectSpecies)) return 0;

        for (SubCompartmentCornerTree model : cornerTrees) {
            // Only rows of the chosen species count, and each row needs a non-null SPECIES because
            // the comparison is called on it.
            if (!model.getSPECIES().equalsIgnoreCase(selectSpecies)) continue;
            String hg = model.getHEIGHT();

            // Heights that are empty, exactly "0" or contain "-" are skipped and add to neither
            // sum nor count, so this is a plain mean over rows with a height; heights 10 and 14
            // give 12.
            if (!TextUtils.isEmpty(hg) && !hg.equals("0") && !hg.contains("-")) {
                sg += FormatUtil.convertStringToDouble(hg);
                zshu++;
            }
        }
        // With the double flag, both the height sum and the row count go through divide by 2
        // before the final division.
        if (isDouble) {
            sg = divide(sg, 2);
            zshu = divide(zshu, 2);
        }

        return divide(sg, zshu);
    }

    /**
     * 功能描述：角规样地调查法：按树高类型计算平均树高
     **/
    public static double calPingJunShuGao(List<SubCompartmentCornerTree> cornerTrees, String selectSpecies,
                                          boolean isDouble, SubCompartmentCorner cunrrentCorner) {

        // The height method is read from the owning sub-compartment, found through the corner's
        // SUBCOMPARTMENT_ID; that lookup must return a row, since its result is dereferenced.
        String sgType = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(cunrrentCorner.getSUBCOMPARTMENT_ID()).getHEIGHT_TPYE();
        if (TextUtils.isEmpty(sgType)) return 0;

        // Type "4" weights each height by the row's CORNER_TREES count and type "5" takes a plain
        // mean of heights; an empty type or any other type yields 0.
        if ("4".equalsIgnoreCase(sgType)) {
            return calPingJunShuGaoByYSSZ(cornerTrees, selectSpecies, isDouble);
        } else if ("5".equalsIgnoreCase(sgType)) {
            return calPJSGValueByYSSZ(cornerTrees, selectSpecies, isDouble);
        }

        return 0;
    }

    /**
     * 功能描述：角规样地调查法：根据优势树种计算树高
     **/
    public static double calPingJunShuGaoByYSSZ(List<SubCompartmentCornerTree> cornerTrees, String selectSpecies,
                                                boolean isDouble) {
        double zshu = 0;
        double sg = 0;

        if (cornerTrees == null || cornerTrees.isEmpty()) return 0;

        if (TextUtils.isEmpty(selectSpecies)) return 0;

        for (SubCompartmentCornerTree model : cornerTrees) {
            if (!model.getSPECIES().equalsIgnoreCase(selectSpecies)) continue;
            String hg = model.getHEIGHT();
            // CORNER_TREES is the row's weight, so a row with a height but a count of 0 adds
            // nothing to either total.
            double cornerTrees_ = FormatUtil.convertStringToDouble(model.getCORNER_TREES());

            if (!TextUtils.isEmpty(hg) && !hg.equals("0") && !hg.contains("-")) {
                // Weighted mean: 10 m with count 2 and 14 m with count 1 give sums of 34 and 3,
                // about 11.33.
                sg += FormatUtil.convertStringToDouble(hg) * cornerTrees_;
                zshu += cornerTrees_;
            }
        }
        if (isDouble) {
            sg = divide(sg, 2);
            zshu = divide(zshu, 2);
        }

        return divide(sg, zshu);
    }

    /**
     * 功能描述：角规样地调查法：根据优势树种计算胸径
     **/
    public static double calPingJunXiongJingByYSSZ(List<SubCompartmentCornerTree> cornerTrees, String selectSpecies,
                                                   boolean isDouble) {
        double sumDHB2 = 0;
        double zshu = 0;

        if (cornerTrees == null || cornerTrees.isEmpty()) return 0;

        if (TextUtils.isEmpty(selectSpecies)) return 0;

        for (SubCompartmentCornerTree model : cornerTrees) {
            if (!model.getSPECIES().equalsIgnoreCase(selectSpecies)) continue;

            String dhb = model.getDBH();
            double cornerTrees_ = FormatUtil.convertStringToDouble(model.getCORNER_TREES());

            // Rows whose DBH is empty, "0" or contains "-", or whose count is 0, are left out.
            if (!TextUtils.isEmpty(dhb) && !dhb.equals("0") && !dhb.contains("-") && cornerTrees_ != 0) {
                double cornerTree_ = FormatUtil.convertStringToDouble(dhb);
                sumDHB2 += cornerTree_ * cornerTree_ * cornerTrees_;
                zshu += cornerTrees_;
            }
        }

        if (isDouble) {
            sumDHB2 = divide(sumDHB2, 2);
            zshu = divide(zshu, 2);
        }

        // Square root of the count-weighted mean of squared DBH: 10 cm and 20 cm, one stem each,
        // give sqrt((100 + 400) / 2) ≈ 15.81.
        return Math.sqrt(divide(sumDHB2, zshu));
    }

    /**
     * 功能描述：角规样地调查法：计算标准地结果
     **/
    public static Map<String, String> calResultStandard(SubCompartment subCompartment, boolean isSave) {
        Map<String, String> resultMap = new HashMap<>();
        // Every corner of the sub-compartment is loaded and computed on its own before the results
        // are merged.
        List<SubCompartmentCorner> corners = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());
        // With no corners the stored results are cleared and saved when isSave is set, no callback
        // fires, and an empty map is returned.
        Map<SubCompartmentCorner, Map<String, String>> cornerSingleResult = new HashMap<>();
        List<SubCompartmentCornerTree> cornerTrees = new ArrayList<>();
        for (SubCompartmentCorner corner : corners) {
            List<SubCompartmentCornerTree> trees = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(corner.getCORNER_ID());
            // Rows with DBH, CORNER_TREES and HEIGHT all empty are dropped before any calculation,
            // so they count toward neither the per-corner nor the plot figures.
            trees.removeIf(item -> TextUtils.isEmpty(item.getDBH()) && TextUtils.isEmpty(item.getCORNER_TREES()) && TextUtils.isEmpty(item.getHEIGHT()));
            cornerTrees.addAll(trees);
            // calSingleCornerResult also writes AVG_DBH, AVG_HEIGHT, CORNER_TREES and CORNERVOL
            // onto the corner object, and the merge loop below reads those values back, so this
            // call must come first.
            cornerSingleResult.put(corner, calSingleCornerResult(trees, corner, isSave));
        }

        if (cornerSingleResult.isEmpty()) {
            subCompartment.setSPCIES_COMPOSE("");
            subCompartment.setSPCIES_COMPOSE_ZS("");
            subCompartment.setAVG_DBH(0.0);
            subCompartment.setAVG_HEIGHT(0.0);
            subCompartment.setGQ_ZS(0);
            subCompartment.setGQ_XJ(0.0);
            subCompartment.setTREES(0);
            subCompartment.setVOL("");
            subCompartment.setMU_ZS(0);
            subCompartment.setMU_XJ(0.0);
            subCompartment.setCARBON_STORAGE("");
            subCompartment.setIS_MODIFIED("1");
            subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            subCompartment.setCALC_TIME(DateFormatter.getNowTimestamp());
            if (isSave) {
                DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
            }
            return resultMap;
        }

        // Plot-wide species composition and the dominant species use all kept trees with the
        // double flag off, even when single corners use it.
        List<CalcSpecies> builds = CalResultUtils.getChengShuSpeciesListNew(cornerTrees, false);
        String szzc = CalResultUtils.getShuZhongZuCheng(builds);
        // The dominant species name is the first entry's name, or empty when no species were
        // built.
        String yssz = ListUtils.isEmpty(builds) ? "" : builds.get(0).getName();

        // ZQCODE "23" groups trees by species and exact DBH, and any other code groups them by
        // species and 2 cm diameter class; getZQCODE must not return null.
        List<CalcSpecies> list = subCompartment.getZQCODE().equals("23") ? sameSpeciesAndDbhSpecies(cornerTrees, false) :  sameSpeciesAndJingJieSpecies(cornerTrees, false);
        String szzcByTotalZS = CalResultUtils.getShuZhongZuCheng(CalResultUtils.getChengShuSpeciesListByTrees(list));

        // 再根据角规点合并为标准地结果
        double pjxj = 0;
        double pjsg = 0;
        int gqzs = 0;
        double gqxj = 0;
        double muzs = 0;
        double muxj = 0;
        double totalZS = 0;
        // The merge reads the values each corner has just received, not the tree rows.
        for (Map.Entry<SubCompartmentCorner, Map<String, String>> entry : cornerSingleResult.entrySet()) {
            SubCompartmentCorner corner = entry.getKey();
            pjxj += corner.getAVG_DBH();
            pjsg += corner.getAVG_HEIGHT();
            totalZS += corner.getCORNER_TREES();
            gqxj += corner.getCORNERVOL();
            muzs += FormatUtil.convertStringToDouble(entry.getValue().get("MU_ZS"));
            muxj += FormatUtil.convertStringToDouble(entry.getValue().get("MU_XJ"));
        }

        // Each figure is the plain mean over corners; corner averages of 12.0 and 14.0 cm give
        // 13.0.
        double size = cornerSingleResult.size();
        pjxj = divide(pjxj, size);
        pjsg = divide(pjsg, size);
        // Corner stem counts are already whole numbers, and their mean is rounded again, so 21 and
        // 24 give 22.5, which rounds to 23.
        gqzs = (int) Math.round(divide(totalZS, size));
        gqxj = divide(gqxj, size);

        double totalArea = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
        String areaUnit = subCompartment.getAREA_UNIT();
        // Area divisor is 15 for "亩", 10000 for "平方米" and 1 otherwise, so 30 亩 gives 2 and 20000
        // 平方米 also gives 2.
        double totalAreaToMu = totalArea / ("亩".equalsIgnoreCase(areaUnit) ? 15 : ("平方米".equalsIgnoreCase(areaUnit) ? 10000 : 1));
        // Totals scale the per-point means by that converted area: gqxj 120 times 2 gives 240, and
        // the already rounded gqzs 23 times 2 gives 46.
        double totalXJ = gqxj * totalAreaToMu;
        int totalZS1 = (int) Math.round(gqzs * totalAreaToMu);
        // Size is at least 1 here, because the empty case returned above.
        muzs = muzs / cornerSingleResult.size();
        muxj = muxj / cornerSingleResult.size();

        resultMap.put("SZZC", szzc);
        resultMap.put("SZZC_BY_TOTAL_TREES", szzcByTotalZS); // 按照总株数计算排序的树种组成
        resultMap.put("CORNER_YSSZ_NAME", yssz);
        resultMap.put("PJXJ", FormatUtil.doubleToString(pjxj, 1, false));
        resultMap.put("PJSG", FormatUtil.doubleToString(pjsg, 1, false));
        resultMap.put("GQ_ZS", gqzs + "");
        resultMap.put("GQ_XJ", FormatUtil.doubleToString(gqxj, CalResultUtils.getDecimal("xuJiDecimal"), false));
        resultMap.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
        resultMap.put("TOTAL_ZHUSHU", String.valueOf(totalZS1));
        resultMap.put("TOTAL_XUJI", FormatUtil.doubleToString(totalXJ, CalResultUtils.getDecimal("xuJiDecimal"), false));
        // MU_ZS is stored as a rounded whole number so Integer.parseInt can read it back below;
        // MU_XJ uses the volume decimal setting.
        resultMap.put("MU_ZS", String.valueOf(Math.round(muzs)));
        resultMap.put("MU_XJ", FormatUtil.doubleToString(muxj, CalResultUtils.getDecimal("xuJiDecimal"), false));

        // 计算碳储量
        ArrayList<String> carbonList = CalResultUtils.calTanChuLiangNewTotal(builds, subCompartment);
        // calTanChuLiangNewTotal returns the carbon value at index 0 and a warning message at
        // index 1.
        double t_carbon = FormatUtil.convertStringToDouble(carbonList.get(0));
        String warn_msg = carbonList.get(1);
        resultMap.put("TAN_CHU_LIANG", CalResultUtils.getNumberFormat(t_carbon, CalResultUtils.getDecimal("tanChuLiangDecimal")));
        resultMap.put("TAN_CHU_LIANG_WARN_MSG", warn_msg);

        String calcTime = DateFormatter.getNowTimestamp();
        // One timestamp is used for both the update time and the calc time.
        subCompartment.setUPDATE_TIME(calcTime);
        subCompartment.setCALC_TIME(calcTime);
        subCompartment.setIS_MODIFIED("1");
        subCompartment.setSPCIES_COMPOSE(szzc);
        subCompartment.setSPCIES_COMPOSE_ZS(szzcByTotalZS);
        // A NaN average is stored as 0; any other value goes through getDoubleWithEmpty with one
        // decimal.
        if (Double.isNaN(pjxj)) {
            subCompartment.setAVG_DBH(0);
        } else {
            subCompartment.setAVG_DBH(CalResultUtils.getDoubleWithEmpty(pjxj, 1));
        }

        if (Double.isNaN(pjsg)) {
            subCompartment.setAVG_HEIGHT(0);
        } else {
            subCompartment.setAVG_HEIGHT(CalResultUtils.getDoubleWithEmpty(pjsg, 1));
        }
        // The per-mu figures on the entity are parsed from the formatted strings in resultMap, so
        // they match what the map reports.
        subCompartment.setMU_ZS(Integer.parseInt(resultMap.get("MU_ZS")));
        subCompartment.setMU_XJ(Double.parseDouble(resultMap.get("MU_XJ")));
        subCompartment.setGQ_ZS(gqzs);

        if (Double.isNaN(gqxj)) {
            subCompartment.setGQ_XJ(0);
        } else {
            gqxj = CalResultUtils.getDoubleWithEmpty(gqxj, CalResultUtils.getDecimal("xuJiDecimal"));
            subCompartment.setGQ_XJ(gqxj);
        }
        subCompartment.setTREES(totalZS1);
        // VOL and CARBON_STORAGE hold the unformatted doubles as text, while resultMap holds
        // formatted strings.
        subCompartment.setVOL(totalXJ + "");
        subCompartment.setCARBON_STORAGE(t_carbon + "");

        // Saving happens before callbacks run, so with isSave set the update is stored before any
        // listener hears of it.
        if (isSave) {
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
        }

        // 将计算结果通知给已注册的回调
        try {
            // Each registered Callback gets onSuccess with a one-element array holding this JSON
            // text; any exception while building or sending is swallowed, so the result map is
            // still returned.
            JSONObject obj = new JSONObject();
            obj.put("SUBCOMPARTMENT_ID", subCompartment.getSUBCOMPARTMENT_ID());
            obj.put("SUBCOMPARTMENT_TYPE", subCompartment.getSUVEY_TPYE());
            obj.put("CORNER_YSSZ_NAME", yssz);
            obj.put("SPCIES_COMPOSE", szzc);
            obj.put("SPCIES_COMPOSE_ZS", szzcByTotalZS);
            obj.put("AVG_DBH", resultMap.get("PJXJ"));
            obj.put("AVG_HEIGHT", resultMap.get("PJSG"));
            obj.put("GQ_ZS", subCompartment.getGQ_ZS());
            obj.put("GQ_XJ", resultMap.get("GQ_XJ"));
            obj.put("TREES", subCompartment.getTREES());
            obj.put("CUT_TREES", subCompartment.getCUT_TREES());
            obj.put("SAVE_TREES", subCompartment.getSAVE_TREES());
            obj.put("TOTAL_AREA", subCompartment.getTOTAL_AREA());
            obj.put("AREA_UNIT", subCompartment.getAREA_UNIT());
            obj.put("VOL", resultMap.get("TOTAL_XUJI"));
            obj.put("CARBON_STORAGE", resultMap.get("TAN_CHU_LIANG"));
            obj.put("REMARKS", subCompartment.getREMARKS());
            // The plot-level cut and save stem counts are sent as 0.
            obj.put("GQ_CUT_ZS", 0);
            obj.put("GQ_SAVE_ZS", 0);
            obj.put("MU_ZS", resultMap.get("MU_ZS"));
            obj.put("MU_XJ", resultMap.get("MU_XJ"));

            List<Callback> implList = CalculateManager.getInstance().getCalcDataImpl().getCallbacks();

            for (Callback impl : implList) {
                impl.onSuccess(new String[]{obj.toString()});
            }
        } catch (Exception exception) {

        }
        return resultMap;
    }

    /**
     * 功能描述：角规样地调查法：计算单个角规点结果
     **/
    public static Map<String, String> calSingleCornerResult(List<SubCompartmentCornerTree> trees,
                                                            SubCompartmentCorner cornerModel, boolean isSave) {
        Map<String, String> resultMap = new HashMap<>();
        // This flag decides whether the corner's volume, per-species counts and average sums and
        // counts are halved.
        boolean isDouble = Utils.getCornerTypeColumnIsShow(cornerModel);
        double totalXJ = getGQXuJiSum(trees, isDouble);
        List<CalcSpecies> builds = CalResultUtils.getChengShuSpeciesListNew(trees, isDouble);
        String szzc = CalResultUtils.getShuZhongZuCheng(builds);
        String yssz = "";
        String YSSZName = "";

        // The first built species is the dominant one; with no trees its code stays empty, and
        // both averages below then return 0.
        if (!ListUtils.isEmpty(builds)) {
            CalcSpecies item = builds.get(0);
            yssz = item.getCode();
            YSSZName = item.getName();
        }
        // 平均胸径
        double pjxj = calPingJunXiongJingByYSSZ(trees, yssz, isDouble);
        // 平均树高
        double pjsg = calPingJunShuGao(trees, yssz, isDouble, cornerModel);

        // This grouping passes isDouble, so TOTAL_ZHUSHU and MU_ZS are halved for this
        // corner, like the volume.
        List<CalcSpecies> list = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(cornerModel.getSUBCOMPARTMENT_ID()).getZQCODE().equals("23") ? sameSpeciesAndDbhSpecies(trees, isDouble) :  sameSpeciesAndJingJieSpecies(trees, isDouble);

        //计算总株数
        double totalzs = calCornerTotalZhuShu(list);
        // Per-mu figures divide by a fixed 15, so a corner total of 300 stems gives 20 per mu.
        double pjmu = totalzs / 15;   //平均每亩株数
        double pjmuXj = totalXJ / 15;  //平均每亩蓄积

        String szzcByTotalZS = CalResultUtils.getShuZhongZuCheng(CalResultUtils.getChengShuSpeciesListByTrees(list));

        resultMap.put("MU_ZS", pjmu + "");
        resultMap.put("MU_XJ", pjmuXj + "");
        resultMap.put("TOTAL_XUJI", totalXJ + "");
        resultMap.put("SZZC", szzc);
        resultMap.put("CORNER_YSSZ", yssz);
        resultMap.put("CORNER_YSSZ_NAME", YSSZName);
        resultMap.put("PJXJ", FormatUtil.doubleToString(pjxj, 1, false));
        resultMap.put("PJSG", FormatUtil.doubleToString(pjsg, 1, false));
        resultMap.put("TOTAL_ZHUSHU", totalzs + "");
        resultMap.put("SZZC_BY_TOTAL_TREES", szzcByTotalZS);

        cornerModel.setSPCIES_COMPOSE(szzc);
        cornerModel.setSPCIES_COMPOSE_ZS(szzcByTotalZS);
        // The corner stores the unrounded averages, while resultMap holds them formatted to one
        // decimal.
        cornerModel.setAVG_DBH(pjxj);
        cornerModel.setAVG_HEIGHT(pjsg);
        // The corner keeps its stem count as a whole number, so 22.5 becomes 23.
        int zshu = (int) Math.round(totalzs);
        cornerModel.setCORNER_TREES(zshu);
        cornerModel.setCORNERVOL(totalXJ);

        String calcTime = DateFormatter.getNowTimestamp();
        cornerModel.setUPDATE_TIME(calcTime);
        // Unlike calResultStandard, this method leaves CALC_TIME untouched.
        cornerModel.setIS_MODIFIED("1");

        if (isSave) {
            DBManager.getInstance().getSubCompartmentCornerDao().update(cornerModel);
        }
        return resultMap;
    }

    /**
     * Mean HEIGHT of the trees that have one recorded; trees with an empty height are left out of
     * the divisor. An empty list, or one without any recorded height, gives 0.
     */
    static double meanRecordedHeight(List<SubCompartmentCornerTree> trees) {
        // The divisor counts only trees with a non-empty HEIGHT, while the sum runs over every
        // tree through getHeightNoEmpty.
        if (ListUtils.isEmpty(trees)) return 0;
        long heightCount = trees.stream().filter(tree -> !TextUtils.isEmpty(tree.getHEIGHT())).count();
        if (heightCount == 0) return 0;
        return trees.stream().mapToDouble(SubCompartmentCornerTree::getHeightNoEmpty).sum() / heightCount;
    }

    /**
     * 功能描述：角规调查法树木的株数之和，按双比数计算时取一半
     **/
    public static double getCornerTreesSum(List<SubCompartmentCornerTree> cornerTreeList, boolean isDouble) {
        if (ListUtils.isEmpty(cornerTreeList)) return 0;

        double cornerTrees = 0;

        // Sums CORNER_TREES over every row with no species filter; with the double flag the total
        // is halved by divide.
        for (SubCompartmentCornerTree item : cornerTreeList) {
            cornerTrees += FormatUtil.convertStringToDouble(item.getCORNER_TREES());
        }
        if (isDouble) {
            cornerTrees = divide(cornerTrees, 2);
        }
        return cornerTrees;
    }

    /**
     * 功能描述：按蓄积计算角规调查法蓄积之和
     **/
    public static double getGQXuJiSum(List<SubCompartmentCornerTree> cornerTreeList, boolean isDouble) {
        if (ListUtils.isEmpty(cornerTreeList)) return 0;

        double totalVol = 0;

        for (SubCompartmentCornerTree item : cornerTreeList) {
            // Each VOL_BINARY is converted to a number and passed to getXuJiValue, whose string
            // result is converted back before summing.
            totalVol += FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(item.getVOL_BINARY())));
        }
        if (isDouble) {
            totalVol = divide(totalVol, 2);
        }
        return totalVol;
    }

    /**
     * 功能描述：获取角规调查法相同树种和径阶的树木
     **/
    public static CalcSpecies getSameSZAndJingJieCornerTree(List<CalcSpecies> treeList, String code, int jingJie) {
        if (ListUtils.isEmpty(treeList)) return null;
        if (TextUtils.isEmpty(code)) return null;
        // A class of 0 or below always gives null, so such trees are never merged and each one
        // becomes its own group.
        if (jingJie <= 0) return null;

        // Linear search that returns the first entry with the same code, ignoring case, and the
        // same class; a null result tells the caller to create a new group.
        for (CalcSpecies tree : treeList) {
            String code_ = tree.getCode();
            int jingJie_ = tree.getJingJie();

            if (code_.equalsIgnoreCase(code) && jingJie == jingJie_) {
                return tree;
            }
        }
        return null;
    }

    /**
     * 功能描述：单次抽样查找相同胸径的树木
     */
    public static CalcSpecies getSameSZAndDbhCornerTree(List<CalcSpecies> treeList, String code, double dbh) {
        if (ListUtils.isEmpty(treeList)) return null;
        if (TextUtils.isEmpty(code)) return null;
        // A DBH of 0 or below always gives null, so such trees each form their own group.
        if (dbh <= 0) return null;

        for (CalcSpecies tree : treeList) {
            String code_ = tree.getCode();
            double dbh_ = tree.getDbh();
            // DBH must match exactly as a double, so 12.0 and 12.05 form separate groups.
            if (code_.equalsIgnoreCase(code) && dbh == dbh_) {
                return tree;
            }
        }
        return null;
    }

    /**
     * 功能描述：把胸径转换为径阶，计算规则为：
     * 径阶是一个关于胸径±1厘米的范围，每2厘米一个群组
     **/
    private static int parseXiongJingToJingJie(double dhb) {
        // Add 1 cm, halve, truncate, then double: 9.0 gives 10, 10.9 gives 10 and 11.0 gives 12,
        // so class 10 covers DBH from 9 up to but not including 11.
        double b = (dhb + 1) / 2;
        int jingJie_ = (int) b;
        return 2 * jingJie_;
    }

    /**
     * 功能描述：求网络列表里面，树种和径阶相同的，并求出多个株数之和
     **/
    private static List<CalcSpecies> sameSpeciesAndJingJieSpecies(List<SubCompartmentCornerTree> cornerTreeList,
                                                                  boolean isDouble) {
        List<CalcSpecies> treeList = new ArrayList<>();
        if (ListUtils.isEmpty(cornerTreeList)) return treeList;

        // xuHao numbers the groups 1, 2, 3 in order of first appearance, which is also their order
        // in the list.
        int xuHao = 1;
        for (SubCompartmentCornerTree tree : cornerTreeList) {
            double dhb = FormatUtil.convertStringToDouble(tree.getDBH());
            double cornerTrees = FormatUtil.convertStringToDouble(tree.getCORNER_TREES());

            // 2、把胸径转换为径阶。计算规则为：径阶是一个关于胸径±1CM的范围，每2CM一个群组
            int jingJie = parseXiongJingToJingJie(dhb);

            //3、求网络列表里面，树种和径阶相同的，并求出多个样木株数之和
            String code = tree.getSPECIES();

            CalcSpecies cornerTree = getSameSZAndJingJieCornerTree(treeList, code, jingJie);

            if (cornerTree == null) {
                String name = SpeciesManager.getInstance().getSpeciesNameByCode(code);
                CalcSpecies tree_ = new CalcSpecies();
                tree_.setXuHao(xuHao);
                tree_.setJingJie(jingJie);
                tree_.setName(name);
                tree_.setCode(code);
                tree_.setCornerTrees(cornerTrees);
                treeList.add(tree_);

                xuHao++;
            } else {
                // A repeat of the same species and class only adds its CORNER_TREES to the
                // existing group.
                double cornerTrees_ = cornerTree.getCornerTrees() + cornerTrees;
                cornerTree.setCornerTrees(cornerTrees_);
            }
        }

        // 4、求实测断面积
        for (CalcSpecies tree_ : treeList) {
            int jingJie = tree_.getJingJie();
            double cornerTrees = tree_.getCornerTrees();
            // cumulation is the group count divided by the class squared times the constant; class
            // 10 with count 2 gives 2 / 0.007854 ≈ 254.6.
            double cumulation = divide(cornerTrees, Math.pow((double) jingJie, 2) * 7.853981633974483e-05);

            // With the double flag, both the stored count and cumulation are halved, so callers
            // reading either one see the halved value.
            if (isDouble) {
                cornerTrees = divide(cornerTrees, 2);
                cumulation = divide(cumulation, 2);
                tree_.setCornerTrees(cornerTrees);
            }
            tree_.setCumulation(cumulation);
        }

        return treeList;
    }

    /**
     * 功能描述：单次抽样求网络列表里面，树种和胸径相同的，并求出多个样木株数之和
     */
    private static List<CalcSpecies> sameSpeciesAndDbhSpecies(List<SubCompartmentCornerTree> cornerTreeList,
                                                                   boolean isDouble) {
        List<CalcSpecies> treeList = new ArrayList<>();
        if (ListUtils.isEmpty(cornerTreeList)) return treeList;

        int xuHao = 1;
        for (SubCompartmentCornerTree tree : cornerTreeList) {
            double dhb = FormatUtil.convertStringToDouble(tree.getDBH());
            double cornerTrees = FormatUtil.convertStringToDouble(tree.getCORNER_TREES());

            //求网络列表里面，树种和胸径相同的，并求出多个样木株数之和
            String code = tree.getSPECIES();

            // Grouping here uses species and exact DBH instead of diameter class.
            CalcSpecies cornerTree = getSameSZAndDbhCornerTree(treeList, code, dhb);

            if (cornerTree == null) {
                String name = SpeciesManager.getInstance().getSpeciesNameByCode(code);
                CalcSpecies tree_ = new CalcSpecies();
                tree_.setXuHao(xuHao);
                tree_.setDbh(dhb);
                tree_.setName(name);
                tree_.setCode(code);
                tree_.setCornerTrees(cornerTrees);
                treeList.add(tree_);

                xuHao++;
            } else {
                double cornerTrees_ = cornerTree.getCornerTrees() + cornerTrees;
                cornerTree.setCornerTrees(cornerTrees_);
            }
        }

        // 4、求实测断面积
        for (CalcSpecies tree_ : treeList) {
            double dhb = tree_.getDbh();
            double cornerTrees = tree_.getCornerTrees();
            // Same formula as the class version but on the exact DBH; DBH 12 with count 1 gives 1
            // / 0.01131 ≈ 88.4.
            double cumulation = divide(cornerTrees, Math.pow(dhb, 2) * 7.853981633974483e-05);
            if (isDouble) {
                cornerTrees = divide(cornerTrees, 2);
                cumulation = divide(cumulation, 2);
                tree_.setCornerTrees(cornerTrees);
            }
            // Unlike the class version, cumulation is rounded to a whole number before it is
            // stored.
            tree_.setCumulation(Math.round(cumulation));
        }

        return treeList;
    }
}
