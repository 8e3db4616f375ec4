/*
 * Turns survey tree records (fixed-plot trees, angle-gauge corner trees, simple plot trees) into
 * stand statistics: mean diameter and height, tree counts, summed volume, carbon storage and
 * species-composition strings. Composition is built in stages. getChengShuSpeciesListNew or
 * getChengShuSpeciesListByTrees make one CalcSpecies per record, getSameSpeciesListAndRadio merges
 * them by code and derives ratios and tenths, and the tenths are then topped up to 10 and
 * re-sorted. getShuZhongZuCheng* format those tenths as text, and the carbon methods use them to
 * share out an area. Lookups go through the DictionaryManager, CalTanChuLiangManager,
 * SpeciesManager and ConfigParamSharedPre singletons; the class itself keeps no state.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalTanChuLiangManager;
import com.dradavo.mzsurvey.base.calc.CalcSpecies;
import com.dradavo.mzsurvey.base.calc.tool.DbToolsLiaoNing;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.BioParameter;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.manager.SpeciesManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util3.AppLogger;

public class CalResultUtils {

    /**
     * 计算平均胸径（按株数加权的平方平均）
     */
    public static double calPingJunXiongJingNew(List dataList) {
        // Stays 0 for a null or empty list, and also when no record passes the diameter filter.
        double value = 0d;
        if (dataList != null && !dataList.isEmpty()) {
            double allTress = 0, basalarea = 0, TotalbasalareaDbh = 0, totalTrees = 0;
            // dbh and allTress live outside the loop and are reset at its end, so an element of
            // neither known type sees null and is skipped instead of reusing the previous record's
            // values.
            String dbh = "";
            for (Object object : dataList) {
                if (object instanceof SubCompartmentPlotTree) {
                    SubCompartmentPlotTree plotTree = (SubCompartmentPlotTree) object;
                    dbh = plotTree.getDBH();
                    // Only plot trees with DBH_TYPE "2" have their value passed through
                    // Utils.parseXiongJingToJingJie; corner-tree diameters are always used as
                    // stored.
                    if (plotTree.getDBH_TYPE() != null && plotTree.getDBH_TYPE().equals("2")) {
                        dbh = String.valueOf(Utils.parseXiongJingToJingJie(FormatUtil.convertStringToDouble(dbh)));
                    }
                    allTress = plotTree.getAllTress();
                } else if (object instanceof SubCompartmentCornerTree) {
                    SubCompartmentCornerTree cornerTree = (SubCompartmentCornerTree) object;
                    dbh = cornerTree.getDBH();
                    allTress = FormatUtil.convertStringToDouble(cornerTree.getCORNER_TREES());
                }

                // Skips records with an empty diameter, exactly "0", or any "-" in the text, which
                // excludes negative values and -1 markers.
                if (TextUtils.isEmpty(dbh) || dbh.equals("0") || dbh.contains("-")) {
                    continue;
                }
                double diameter = 0.0;
                if (!TextUtils.isEmpty(dbh) && !dbh.contains("-")) {
                    diameter = FormatUtil.convertStringToDouble(dbh);
                }
                // Squared diameter is used instead of a true basal area because the pi/4 factor
                // would cancel when the root of the mean is taken. Example: 2 trees at 10 and 1
                // tree at 20 give (100*2 + 400*1) / 3 = 200, and sqrt(200) ≈ 14.14.
                basalarea = diameter * diameter;
                TotalbasalareaDbh += basalarea * allTress;//断面积总和
                totalTrees += allTress;
                dbh = null;
                allTress = 0.0;
            }

            // divide yields 0 when no trees were counted, so the method returns sqrt(0) = 0
            // instead of NaN.
            TotalbasalareaDbh = divide(TotalbasalareaDbh, totalTrees);
            value = Math.sqrt(TotalbasalareaDbh);
        }
        return value;
    }

    /**
     * 除法，分子或分母为0时返回0
     *
     * @param numerator 分子
     * @param denominator 分母
     */
    public static double divide(double numerator, double denominator) {
        double quotient = 0;
        if (numerator != 0 && denominator != 0) {
            quotient = numerator / denominator;
        }

        return quotient;
    }

    /**
     * 计算平均树高
     */
    public static double calPingJunShuGaoNew(List dataList) {
        // Plain arithmetic mean of heights: each record counts once, whatever its tree count. The
        // diameter is used only to decide which records take part.
        double value = 0d;
        if (dataList != null && !dataList.isEmpty()) {
            double TotalbasalareaDbh = 0, allTress = 0;
            for (Object object : dataList) {
                String dbh = "";
                double height = 0;
                if (object instanceof SubCompartmentPlotTree) {
                    SubCompartmentPlotTree plotTree = (SubCompartmentPlotTree) object;
                    dbh = plotTree.getDBH();
                    height = FormatUtil.convertStringToDouble(plotTree.getHEIGHT());
                } else if (object instanceof SubCompartmentCornerTree) {
                    SubCompartmentCornerTree cornerTree = (SubCompartmentCornerTree) object;
                    dbh = cornerTree.getDBH();
                    height = FormatUtil.convertStringToDouble(cornerTree.getHEIGHT());
                }

                if (TextUtils.isEmpty(dbh) || dbh.equals("0") || dbh.contains("-")) {
                    continue;
                }
                TotalbasalareaDbh += height;//树高总和
                allTress = allTress + 1;
            }
            // When every record was skipped this is 0/0 = NaN; the isFinite check then leaves the
            // result at 0. Example: valid heights 12 and 14 give 13.
            TotalbasalareaDbh = TotalbasalareaDbh / allTress;
            if (Double.isFinite(TotalbasalareaDbh)) {
                value = TotalbasalareaDbh;
            }
        }
        return value;
    }


    /**
     * 采伐株数
     */
    public static int calCutZhuShuNew(List<SubCompartmentPlotTree> samples) {
        // Integer sum of CUT_TREES over all samples; a null or empty list gives 0.
        int cutZhuShu = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SubCompartmentPlotTree plotTree : samples) {
                cutZhuShu = cutZhuShu + plotTree.getCUT_TREES();
            }
        }
        return cutZhuShu;
    }


    /**
     * 保留株数
     */
    public static int calSaveZhuShuNew(List<SubCompartmentPlotTree> samples) {
        // Same pattern as calCutZhuShuNew, summing SAVE_TREES instead.
        int cutZhuShu = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SubCompartmentPlotTree plotTree : samples) {
                cutZhuShu = cutZhuShu + plotTree.getSAVE_TREES();
            }
        }
        return cutZhuShu;
    }


    /**
     * 样地碳储量
     */
    public static ArrayList<String> calTanChuLiangNew(List<CalcSpecies> samples, SubCompartmentPlot plot) {
        // The result holds the total carbon as text at index 0 and, at index 1, the comma-joined
        // names of species without parameters, or "".
        ArrayList<String> result = new ArrayList<>();
        double treeVolume = 0;

        // Both slots are pre-filled so that callers can read indices 0 and 1 even after an early
        // return. The later add(0, …) and add(1, …) calls insert in front of these placeholders
        // rather than replacing them.
        result.add(0, "");
        result.add(1, "");
        if (samples == null || samples.isEmpty()) {
            return result;
        }

        String plotArea = plot.getPLOT_AREA();
        double areaVolume = FormatUtil.convertStringToDouble(plotArea);
        // A zero or unparsable area returns the two empty placeholders without looking at any
        // species.
        if (areaVolume == 0) {
            return result;
        }

        String areaUnit = plot.getAREA_UNIT();
        // The area is converted to hectares: mu times 0.06667, square metres times 0.0001. Any
        // other unit string, including null, leaves the number unchanged.
        if ("亩".equalsIgnoreCase(areaUnit)) {
            areaVolume = 0.06667 * areaVolume;
        } else if ("平方米".equalsIgnoreCase(areaUnit)) {
            areaVolume = 0.0001 * areaVolume;
        }

        StringBuilder unExistName = new StringBuilder();
        for (CalcSpecies specie : samples) {
            int xuTenth = specie.getxTenth();
            double xuJi = specie.getCumulation(); //材积每木记录统计
            String species = specie.getCode();
            double ditShangTanChuLiang = 0;
            //找到对应的碳储量计算参数
            Dictionary speciesDic = DictionaryManager.getInstance().getDictionary("SPECIES");
            if (speciesDic == null) {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + species);
                unExistName.append(species + ",");
                continue;
            }
            DictionaryItem speciesItem = speciesDic.find(species);
            if (speciesItem == null) {
                AppLogger.logInfo("c:没有找到对应的碳储量计算参数：树种=" + species);
                unExistName.append(species + ",");
                continue;
            }

            // Parameters are keyed by the dictionary item's TS_ID, not by the species code itself.
            BioParameter bioParameter = CalTanChuLiangManager.getInstance().getBioParameter(speciesItem.getTS_ID());
            if (bioParameter == null) {
                AppLogger.logInfo("c:没有找到对应的碳储量计算参数：树种名称=" + speciesItem.getName());
                unExistName.append(speciesItem.getName() + ",");
                continue;
            }

            //按树种组成成数折算该树种所占面积
            double meiGeShuZhong = xuTenth / 10.0 * areaVolume;
            Map<String, Double> params = bioParameter.getParams();
            //树种地上碳储量
            double treeDiShang = DbToolsLiaoNing.getTanChuLiang(params, meiGeShuZhong, xuJi, true);
            //树种地下
            double treeDiXia = DbToolsLiaoNing.getTanChuLiang(params, meiGeShuZhong, xuJi, false);

            ditShangTanChuLiang = treeDiShang + treeDiXia;

            AppLogger.logInfo(speciesItem.getName() + " 碳储量值，地上：" + treeDiShang + " 地下：" + treeDiXia);
            treeVolume += ditShangTanChuLiang;
        }

        result.add(0, String.valueOf(treeVolume));
        String noMeasure = unExistName.toString();
        // Drops the trailing comma left by the append calls; when nothing was missing the second
        // slot keeps its placeholder "".
        if (noMeasure.length() > 1) {
            noMeasure = noMeasure.substring(0, noMeasure.length() - 1);
            result.add(1, noMeasure);
        }
        return result;
    }

    /**
     * 小班总面积碳储量
     */
    public static ArrayList<String> calTanChuLiangNewTotal(List<CalcSpecies> samples, SubCompartment compartment) {
        // Same calculation as calTanChuLiangNew, but based on the compartment's TOTAL_AREA and
        // AREA_UNIT instead of a plot's area.
        ArrayList<String> result = new ArrayList<>();
        double treeVolume = 0;

        result.add(0, "");
        result.add(1, "");
        if (samples == null || samples.isEmpty()) {
            return result;
        }

        String plotArea = compartment.getTOTAL_AREA();
        double areaVolume = FormatUtil.convertStringToDouble(plotArea);
        // A zero or unparsable total area returns the empty placeholders.
        if (areaVolume == 0) {
            return result;
        }

        String areaUnit = compartment.getAREA_UNIT();
        // Same mu and square-metre conversion to hectares as for plots.
        if ("亩".equalsIgnoreCase(areaUnit)) {
            areaVolume = 0.06667 * areaVolume;
        } else if ("平方米".equalsIgnoreCase(areaUnit)) {
            areaVolume = 0.0001 * areaVolume;
        }

        StringBuilder unExistName = new StringBuilder();
        for (CalcSpecies specie : samples) {
            int xuTenth = specie.getxTenth();
            double xuJi = specie.getCumulation(); //材积每木记录统计
            String species = specie.getCode();
            double ditShangTanChuLiang = 0;
            //找到对应的碳储量计算参数
            Dictionary speciesDic = DictionaryManager.getInstance().getDictionary("SPECIES");
            if (speciesDic == null) {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + species);
                unExistName.append(species + ",");
                continue;
            }
            DictionaryItem speciesItem = speciesDic.find(species);
            if (speciesItem == null) {
                AppLogger.logInfo("c:没有找到对应的碳储量计算参数：树种=" + species);
                unExistName.append(species + ",");
                continue;
            }

            BioParameter bioParameter = CalTanChuLiangManager.getInstance().getBioParameter(speciesItem.getTS_ID());
            if (bioParameter == null) {
                AppLogger.logInfo("c:没有找到对应的碳储量计算参数：树种名称=" + speciesItem.getName());
                unExistName.append(speciesItem.getName() + ",");
                continue;
            }

            //按树种组成成数折算该树种所占面积
            double meiGeShuZhong = xuTenth / 10.0 * areaVolume;
            Map<String, Double> params = bioParameter.getParams();
            //树种地上碳储量
            double treeDiShang = DbToolsLiaoNing.getTanChuLiang(params, meiGeShuZhong, xuJi, true);
            //树种地下
            double treeDiXia = DbToolsLiaoNing.getTanChuLiang(params, meiGeShuZhong, xuJi, false);

            ditShangTanChuLiang = treeDiShang + treeDiXia;

            AppLogger.logInfo(speciesItem.getName() + " 碳储量值，地上：" + treeDiShang + " 地下：" + treeDiXia);
            treeVolume += ditShangTanChuLiang;
        }

        // Inserted ahead of the placeholders, so index 0 is always the total once any species has
        // been looked at.
        result.add(0, String.valueOf(treeVolume));
        String noMeasure = unExistName.toString();
        if (noMeasure.length() > 1) {
            noMeasure = noMeasure.substring(0, noMeasure.length() - 1);
            result.add(1, noMeasure);
        }
        return result;
    }

    /**
     * 总株数
     */
    public static int calTotalZhuShuNew(List<SubCompartmentPlotTree> samples) {
        // Sums getAllTress into an int; a null or empty list gives 0.
        int cutZhuShu = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SubCompartmentPlotTree plotTree : samples) {
                cutZhuShu = cutZhuShu + plotTree.getAllTress();
            }
        }
        return cutZhuShu;
    }

    /**
     * Summed TREES of simple plot trees; a null or empty list gives 0.
     */
    public static int calTotalZhuShuSimple(List<SimplePlotTree> samples) {
        int cutZhuShu = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SimplePlotTree plotTree : samples) {
                cutZhuShu = cutZhuShu + plotTree.getTREES();
            }
        }
        return cutZhuShu;
    }

    /**
     * 角规样木总株数
     */
    public static double calTotalZhuShuCorner(List<SubCompartmentCornerTree> samples, boolean isLiaoningHuludao) {
        // Corner counts are stored as text and may be fractional, so the result is a double.
        double cutZhuShu = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SubCompartmentCornerTree plotTree : samples) {
                try {
                    // Double.parseDouble throws on null or non-numeric text; the catch makes such
                    // records add nothing instead of aborting the sum.
                    cutZhuShu = cutZhuShu + Double.parseDouble(plotTree.getCORNER_TREES());
                } catch (Exception ex) {
                    cutZhuShu += 0;
                }
            }
        }

        // 为true时，总株数 = 统计值/2
        if (isLiaoningHuludao) {
            // Example: counts adding up to 7 give 3.5; divide keeps a zero total at 0.
            cutZhuShu = divide(cutZhuShu, 2);
        }
        return cutZhuShu;
    }

    /**
     * 获取一元蓄积
     */
    public static double getTotalYiYuanXuJiNew(List<SubCompartmentPlotTree> samples) {

        // Sums unary volumes, skipping any value that converts to exactly -1, the same marker the
        // composition methods skip.
        double yiYuanXuJi = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SubCompartmentPlotTree plotTree : samples) {
                double temp = FormatUtil.convertStringToDouble(plotTree.getVOL_UNARY());
                if (temp == -1) {
                    continue;
                }
                yiYuanXuJi += temp;
            }
        }
        return yiYuanXuJi;
    }

    /**
     * 获取一元蓄积
     */
    public static double getTotalYiYuanXuJiSimple(List<SimplePlotTree> samples) {

        // Same summing and -1 skipping as getTotalYiYuanXuJiNew, for simple plot trees.
        double yiYuanXuJi = 0;
        if (samples != null && !samples.isEmpty()) {
            for (SimplePlotTree plotTree : samples) {
                double temp = FormatUtil.convertStringToDouble(plotTree.getVOL_UNARY());
                if (temp == -1) {
                    continue;
                }
                yiYuanXuJi += temp;
            }
        }
        return yiYuanXuJi;
    }

    public static String getNumberFormat(double value, int decimal) {
        // A zero shows as "-", whereas getNumberFormatWithEmpty shows it as "".
        if (value == 0) {
            return "-";
        }
        return FormatUtil.doubleToString(value, decimal, false);
    }

    /**
     * 获取树种组成
     */
    public static String getShuZhongZuCheng(List<CalcSpecies> speciesList){
        // Returns "" for a null or empty list.
        if (speciesList == null || speciesList.isEmpty()) {
            return "";
        }
        StringBuilder shuZhong = new StringBuilder();
        // Species are written in list order as tenth followed by name, with zero-tenth species
        // left out. Example: A at 6 and B at 4 give "6A4B".
        for (CalcSpecies us : speciesList) {
            int speciesXuShu = us.getxTenth();
            if (speciesXuShu == 0) {
                continue;
            }
            shuZhong.append(speciesXuShu + us.getName());
        }
        return shuZhong.toString();
    }

    /**
     * 河北树种组成计算
     */
    public static String getShuZhongZuChengByHeBei(List<CalcSpecies> speciesList) {
        if (speciesList == null || speciesList.isEmpty()) {
            return "";
        }
        StringBuilder shuZhong = new StringBuilder();
        //成数为0的树种：蓄积占比不超过2%记为-，不超过5%记为+
        double zongxuji = speciesList.stream().mapToDouble(CalcSpecies::getCumulation).sum();
        for (CalcSpecies us : speciesList) {
            int speciesXuShu = us.getxTenth();
            String name = us.getName();
            if (speciesXuShu == 0) {
                // Example: total 100 and a species with 3 gives 0.03, which appends "+name". A
                // rate above 0.05 appends nothing. With a total of 0 the division gives NaN, which
                // fails both tests, so that species is omitted.
                double rate = us.getCumulation() / zongxuji;
                if (rate <= 0.02) {
                    shuZhong.append("-");
                    shuZhong.append(name);
                } else if (rate > 0.02 && rate <= 0.05) {
                    shuZhong.append("+");
                    shuZhong.append(name);
                }
            } else {
                shuZhong.append(speciesXuShu);
                shuZhong.append(name);
            }
        }
        return shuZhong.toString();
    }


    /**
     * 胸径显示方式
     * 保留一位小数，如果是0，变为空
     */
    public static String getXiongJingValue(double value) {
        // One decimal place; 0 becomes "".
        return getNumberFormatWithEmpty(value,1);
    }

    /**
     * 树高显示方式
     * 保留两位小数，如果是0，变为空
     */
    public static String getHeightValueByJiLin(double value) {
        // Two decimal places; 0 becomes "".
        return getNumberFormatWithEmpty(value,2);
    }

    /**
     * 蓄积显示方式
     * 格式化，从系统缓存中获取小数点位数，如果是0，变为空
     */
    public static String getXuJiValue(double value) {
        // The number of decimal places comes from the "xuJiDecimal" config entry, read on every
        // call.
        int decimal = getDecimal("xuJiDecimal");
        return getNumberFormatWithEmpty(value,decimal);
    }

    public static String getNumberFormatWithEmpty(double value, int decimal) {
        // Zero becomes an empty string so that blank cells show instead of "0".
        if (value == 0) {
            return "";
        }

        return FormatUtil.doubleToString(value, decimal, false);
    }

    public static double getDoubleWithEmpty(double value, int decimal) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP acts on that value. For
        // example 2.675 is stored just below 2.675 and rounds to 2.67 at two places. A zero input
        // returns 0.0, not an empty value.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(decimal, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static int getDecimal(String valueName) {
        // Reads the stored string and converts it with FormatUtil.convertStringToInt.
        String value = ConfigParamSharedPre.getInstance().getString(valueName);
        return FormatUtil.convertStringToInt(value);
    }

    /**
     * 筛选指定树种的样木
     */
    public static List<SubCompartmentPlotTree> getSameSpeciesPlotTreeListNew(List<SubCompartmentPlotTree> nTree, String code) {
        // Keeps the input order; records whose species code equals code are kept by reference, not
        // copied.
        List<SubCompartmentPlotTree> sameSpecies = new ArrayList<SubCompartmentPlotTree>();
        for (SubCompartmentPlotTree plotTree : nTree) {
            String newSpeciesCode = plotTree.getSPECIES();
            if (newSpeciesCode.equals(code)) {
                sameSpecies.add(plotTree);
            }
        }
        return sameSpecies;
    }


    public static List<SimplePlotTree> getSameSpeciesPlotTreeListSimple(List<SimplePlotTree> nTree, String code) {
        // Same filter as getSameSpeciesPlotTreeListNew, for simple plot trees.
        List<SimplePlotTree> sameSpecies = new ArrayList<>();
        for (SimplePlotTree plotTree : nTree) {
            String newSpeciesCode = plotTree.getSPECIES();
            if (newSpeciesCode.equals(code)) {
                sameSpecies.add(plotTree);
            }
        }
        return sameSpecies;
    }

    /**
     * 筛选指定树种的角规样木
     */
    public static List<SubCompartmentCornerTree> getSameSpeciesPlotTreeListCorner(List<SubCompartmentCornerTree> nTree, String code) {
        // Same filter, for angle-gauge corner trees.
        List<SubCompartmentCornerTree> sameSpecies = new ArrayList<SubCompartmentCornerTree>();
        for (SubCompartmentCornerTree plotTree : nTree) {
            String newSpeciesCode = plotTree.getSPECIES();
            if (newSpeciesCode.equals(code)) {
                sameSpecies.add(plotTree);
            }
        }
        return sameSpecies;
    }


    /**
     * 获得指定树种的统计
     */
    public static CalcSpecies getSameSpecies(List<CalcSpecies> samples, String code) {
        // Linear search that returns the first entry with a matching code, or null when none
        // matches.
        CalcSpecies thisS = null;
        for (CalcSpecies sample : samples) {
            if (sample.getCode().equals(code)) {
                thisS = sample;
                break;
            }
        }
        return thisS;
    }

    /**
     * 合并相同树种并计算占比与成数
     */
    public static List<CalcSpecies> getSameSpeciesListAndRadio(List<CalcSpecies> samples) {
        // The first CalcSpecies seen for each code is kept in the result, and later duplicates add
        // their volume into it. This means the caller's objects are modified in place.
        List<CalcSpecies> list = new ArrayList<>();
        double total = 0;
        for (CalcSpecies sample : samples) {
            double cumulation = sample.getCumulation();

            // A NaN or infinite volume counts as 0 toward the total and toward a merge into an
            // existing entry.
            if (!Double.isFinite(cumulation)) {
                cumulation = 0;
            }
            total += cumulation;
            // Each lookup scans the list built so far, so merging n records costs on the order of
            // n squared comparisons.
            CalcSpecies thisS = getSameSpecies(list, sample.getCode());

            if (thisS == null) {
                list.add(sample);
            } else {
                thisS.setCumulation(thisS.getCumulation() + cumulation);
            }
        }
        for (CalcSpecies s : list) {
            double ratio;
            // A zero or non-finite total gives every species ratio 0 and tenth 0, which the
            // callers treat as "no adjustment".
            if (total == 0 || Double.isFinite(total) == false) {
                ratio = 0;
            } else {
                ratio = s.getCumulation() / total;
            }
            s.setRatio(ratio);
            // Tenths are rounded down. Example: three equal volumes give ratio 0.333 and tenth 3
            // each, summing to 9; the callers then top the sum up to 10.
            s.setxTenth((int) Math.floor(s.getRatio() * 10));
        }
        return list;
    }


    /**
     * 按株数统计各树种组成
     */
    public static List<CalcSpecies> getChengShuSpeciesListByTrees(List nTree) {
        // Returns an empty list for null or empty input.
        List<CalcSpecies> list = new ArrayList<>();
        if (nTree == null || nTree.isEmpty()) {
            return list;
        }

        double cumulation = 0;
        for (int i = 0; i < nTree.size(); i++) {
            Object object = nTree.get(i);
            String thisSpecies = "";
            if (object instanceof SubCompartmentPlotTree) {
                SubCompartmentPlotTree plotTree = (SubCompartmentPlotTree) object;
                // Trees with an empty diameter or "-1" are left out of the count-based
                // composition.
                if (TextUtils.isEmpty(plotTree.getDBH()) || plotTree.getDBH().equals("-1")) {
                    continue;
                }

                String newSpeciesCode = plotTree.getSPECIES();
                thisSpecies = newSpeciesCode;
                // The weight is the record's cut count plus its save count; a sum of -1 is skipped
                // just below. CalcSpecies elements in the input are taken as they are, and any
                // other element type is ignored.
                cumulation = FormatUtil.convertStringToDouble(String.valueOf(plotTree.getCUT_TREES() + plotTree.getSAVE_TREES()));  //采伐与保留株数之和

                if (cumulation == -1) {
                    continue;
                }

                String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(thisSpecies);
                CalcSpecies calCalcSpecies = new CalcSpecies();
                calCalcSpecies.setXuHao(i);
                calCalcSpecies.setName(speciesName);
                calCalcSpecies.setCode(thisSpecies);
                calCalcSpecies.setCumulation(cumulation);
                list.add(calCalcSpecies);
            } else if (object instanceof CalcSpecies) {
                CalcSpecies plotTree = (CalcSpecies) object;
                list.add(plotTree);
            }
        }

        // Merges by species code and fills in ratio and tenth for each species.
        List<CalcSpecies> samesp = getSameSpeciesListAndRadio(list);

        //成数求和，等于0或10时不再调整
        int sum = 0;
        for (CalcSpecies sample : samesp) {
            sum += sample.getxTenth();
        }

        // A sum of 0 or 10 is returned in merge order, without the final rule-"2" sort.
        if (sum == 0 || sum == 10) {
            return samesp;
        }
        //小于10（0除外）时，把差额逐一补给排序靠前的树种
        if (sum < 10 && sum != 0) {
            int need = 10 - sum;
            if (need > 0) {
                for (CalcSpecies sample : samesp) {
                    // The rule is set on every entry before sorting because CalcSpecies compares
                    // using this field; it decides which species receive the extra tenths.
                    sample.setRule("3");
                }
                Collections.sort(samesp);
                for (int s = 0; s < need; s++) {
                    CalcSpecies sample = samesp.get(s);
                    sample.setxTenth(sample.getxTenth() + 1);
                }
            }
        }

        //按最终规则重新排序
        for (CalcSpecies sample : samesp) {
            // Rule "2" selects the order of the returned list, which is applied after any top-up.
            sample.setRule("2");
        }
        Collections.sort(samesp);

        return samesp;
    }

    //按材积统计各树种组成
    public static List<CalcSpecies> getChengShuSpeciesListNew(List nTree, boolean isLiaoNingGGD) {
        // Returns an empty list for null or empty input.
        List<CalcSpecies> list = new ArrayList<>();
        if (nTree == null || nTree.isEmpty()) {
            return list;
        }

        double cumulation = 0;
        for (int i = 0; i < nTree.size(); i++) {
            Object object = nTree.get(i);
            String thisSpecies = "";

            if (object instanceof SubCompartmentPlotTree) {
                SubCompartmentPlotTree plotTree = (SubCompartmentPlotTree) object;
                String newSpeciesCode = plotTree.getSPECIES();
                thisSpecies = newSpeciesCode;
                // 为true时使用一元材积，否则优先使用二元材积
                if (isLiaoNingGGD) {
                    cumulation = FormatUtil.convertStringToDouble(plotTree.getVOL_UNARY());  //材积每木记录统计
                } else {
                    //二元材积为空、0或-1时改用一元材积
                    String vol_Binary = plotTree.getVOL_BINARY();
                    double vol_double = FormatUtil.convertStringToDouble(plotTree.getVOL_BINARY());
                    if (TextUtils.isEmpty(vol_Binary) || vol_double == 0 || vol_double == -1) {
                        vol_Binary = plotTree.getVOL_UNARY();
                    }
                    cumulation = FormatUtil.convertStringToDouble(vol_Binary);  //材积每木记录统计
                }

                // Records whose chosen volume converts to -1 are left out.
                if (cumulation == -1) {
                    continue;
                }

                //计算某个特定树种的所有材积总和
                String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(thisSpecies);
                CalcSpecies calCalcSpecies = new CalcSpecies();
                calCalcSpecies.setXuHao(i);
                calCalcSpecies.setName(speciesName);
                calCalcSpecies.setCode(thisSpecies);
                calCalcSpecies.setCumulation(cumulation);
                list.add(calCalcSpecies);
            } else if (object instanceof SubCompartmentCornerTree) {
                SubCompartmentCornerTree plotTree = (SubCompartmentCornerTree) object;
                //角规样木使用二元材积
                String newSpeciesCode = plotTree.getSPECIES();
                thisSpecies = newSpeciesCode;
                // Corner trees always use the binary volume and have no -1 skip.
                cumulation = FormatUtil.convertStringToDouble(plotTree.getVOL_BINARY());  //材积每木记录统计

                if (isLiaoNingGGD) {
                    // Under the flag the corner volume is halved, matching the halving in
                    // calTotalZhuShuCorner.
                    cumulation = divide(cumulation, 2);
                }

                //计算某个特定树种的所有材积总和
                String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(thisSpecies);
                CalcSpecies calCalcSpecies = new CalcSpecies();
                calCalcSpecies.setXuHao(i);
                calCalcSpecies.setName(speciesName);
                calCalcSpecies.setCode(thisSpecies);
                calCalcSpecies.setCumulation(cumulation);
                list.add(calCalcSpecies);
            } else {
                //其他类型按空树种、零材积计入
                cumulation = 0;
                String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(thisSpecies);
                CalcSpecies calCalcSpecies = new CalcSpecies();
                calCalcSpecies.setXuHao(i);
                calCalcSpecies.setName(speciesName);
                calCalcSpecies.setCode(thisSpecies);
                calCalcSpecies.setCumulation(cumulation);
                list.add(calCalcSpecies);
            }
        }

        List<CalcSpecies> samesp = getSameSpeciesListAndRadio(list);

        //成数求和，等于0时不再调整
        int sum = 0;
        for (CalcSpecies sample : samesp) {
            sum += sample.getxTenth();
        }

        // Only a sum of 0 returns early. A sum of 10 skips the top-up but still gets the final
        // sort, unlike the count-based version.
        if (sum == 0) {
            return samesp;
        }
        //小于10（0除外）时，把差额逐一补给排序靠前的树种
        if (sum < 10 && sum != 0) {
            int need = 10 - sum;
            if (need > 0) {
                for (CalcSpecies sample : samesp) {
                    sample.setRule("3");
                }
                Collections.sort(samesp);
                for (int s = 0; s < need; s++) {
                    CalcSpecies sample = samesp.get(s);
                    sample.setxTenth(sample.getxTenth() + 1);
                }
            }
        }

        //按最终规则重新排序
        for (CalcSpecies sample : samesp) {
            // The final rule-"2" sort fixes the order seen by callers such as getShuZhongZuCheng.
            sample.setRule("2");
        }
        Collections.sort(samesp);

        return samesp;
    }
}
