/*
 * Builds the formula text that CalCornerSingleJsInteration sends to the WebView script and looks
 * up the F value that text may need. getCornerCalFormula maps a species to a VolFormulaIndex
 * through CalcFactory. The two expression builders take its CORNER_FORMULA, turn it into a quoted
 * string literal and substitute D, H, Z and, when the index has F rows, F. F comes from
 * getXingGaoParam, which matches rows by exact height (and by diameter range for type 2), or
 * interpolates between the floor and ceiling heights for type-2 tables and fractional heights.
 * getXingGaoByNeiMengSenGong uses the same lookup chain to read a type-1 value by height alone.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalXingGaoParam;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.CornerCalcModel;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.List;

import app.util3.AppLogger;
import app.util3.ListUtils;

public class CalCornerUtils {

    /**
     * Returns null when CalcFactory has no corner model for the species; dictionaryItem is used
     * only for that log line. Callers also treat a null index as no formula.
     */
    public static VolFormulaIndex getCornerCalFormula(DictionaryItem dictionaryItem, String SPECIES) {

        // 通过树种找到计算模型
        CornerCalcModel calcModel = CalcFactory.createCornerCalcModel(SPECIES);

        if (calcModel == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称=" + dictionaryItem.getName());
            return null;
        } else {
            return calcModel.getVolFormulaIndex();
        }
    }

    /**
     * 表达式替换通用方法
     */
    public static String getCornerFormulaExp(VolFormulaIndex volFormulaIndex, double cornerD, double cornerH, double cornerZ) {


        // -1 marks a formula with no F rows, and F then stays in the text. Once rows exist, a
        // failed lookup yields 0.0, and F is replaced with that.
        double cornerF = -1;
        List<CalXingGaoParam> xingGaoParamList = volFormulaIndex.getXingGaoParams();
        if (!ListUtils.isEmpty(xingGaoParamList)) {
            cornerF = CalCornerUtils.getXingGaoParam(xingGaoParamList, cornerD, cornerH);
        }




        // The escaped formula is wrapped in quotes with two padding spaces on each side. The next
        // line drops newlines and every pair of spaces, which removes that padding. For example,
        // a*D*D*H with D 20 and H 15 gives "a*20.0*20.0*15.0".
        String string = "\"  " + volFormulaIndex.getCORNER_FORMULA().replace("\"", "\\\"") + "\"  ";
        string = string.replace("\n", "").replace("  ", "");
        // D, H and Z are replaced only as standalone words, in that order. F below is replaced as
        // a plain character, so every F in the text is substituted.
        string = string.replaceAll("\\bD\\b", cornerD + "");
        string = string.replaceAll("\\bH\\b", cornerH + "");
        string = string.replaceAll("\\bZ\\b", cornerZ + "");
        if (cornerF != -1) {
            string = string.replace("F", cornerF + "");
        }
        return string;
    }

    /**
     * 表达式替换（江西），Z 替换为 Y
     */
    public static String getCornerFormulaExpByJiangXi(VolFormulaIndex volFormulaIndex,double cornerXingGaoD, double cornerXingGaoH,double Y,double gradient) {

        // Same steps as getCornerFormulaExp, except that Z takes Y. The caller passes H as 0, so
        // F, when rows exist, becomes 0.0.
        double cornerF = -1;
        List<CalXingGaoParam> xingGaoParamList = volFormulaIndex.getXingGaoParams();
        if (!ListUtils.isEmpty(xingGaoParamList)) {
            cornerF = CalCornerUtils.getXingGaoParam(xingGaoParamList, cornerXingGaoD, cornerXingGaoH);
        }
        String string = "\"  " + volFormulaIndex.getCORNER_FORMULA().replace("\"", "\\\"") + "\"  ";
        string = string.replace("\n", "").replace("  ", "");
        string = string.replaceAll("\\bD\\b", cornerXingGaoD + "");
        string = string.replaceAll("\\bH\\b", cornerXingGaoH + "");
        string = string.replaceAll("\\bZ\\b", Y + "");
        if (cornerF != -1) {
            string = string.replace("F", cornerF + "");
        }
        return string;
    }



    /**
     * 根據內蒙森工樹種和樹高獲取形高（類型一）
     *
     * @param dictionaryShuZhong 树种
     * @param shuGao             树高
     * @return 形高（類型一）
     */
    public static double getXingGaoByNeiMengSenGong(String dictionaryShuZhong, double shuGao) {
        // Returns 0.0 when the species is empty, the height is 0, any lookup step finds nothing,
        // or no type-1 row has exactly this height. Otherwise it returns the value of the first
        // such row.
        double xingGao = 0.0;
        if (!TextUtils.isEmpty(dictionaryShuZhong) && shuGao != 0) {
            Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
            if (dict == null) {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + dictionaryShuZhong);
            } else {
                DictionaryItem dictionaryItem = dict.find(dictionaryShuZhong);
                if (dictionaryItem == null) {
                    AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + dictionaryShuZhong);
                } else {
                    VolFormulaIndex volFormulaIndex = getCornerCalFormula(dictionaryItem, dictionaryShuZhong);
                    if (volFormulaIndex != null && !ListUtils.isEmpty(volFormulaIndex.getXingGaoParams())) {
                        for (CalXingGaoParam calXingGaoParam : volFormulaIndex.getXingGaoParams()) {
                            // Exact double equality: height 15.0 matches only a row whose
                            // getShuGao is 15.0, and diameter is not checked for type 1.
                            if (calXingGaoParam.getXingGaoType() == 1 && calXingGaoParam.getShuGao() == shuGao) {
                                xingGao = calXingGaoParam.getXingGao();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return xingGao;
    }

    /**
     * 獲取形高參數 F
     */
    private static double getXingGaoParam(List<CalXingGaoParam> list, double cornerWeiJing, double cornerHeight) {

        double xingGao = 0.0;
        // An empty list or a zero height returns 0.0, which callers then substitute for F.
        if (ListUtils.isEmpty(list) || cornerHeight == 0) {
            return xingGao;
        }

        boolean isDecimalShuGao = isDecimalByShuGao(cornerHeight);

        // The table kind is taken from the first row only. Type 2 with a fractional height
        // interpolates linearly between the rows at the floor and ceiling heights that hold the
        // diameter. For height 15.4 with F 10.0 at 15 and 11.0 at 16, the result is 10.0 + 1.0*0.4
        // = 10.4. If either row is missing, the result stays 0.0.
        if (list.get(0).getXingGaoType() == 2 && isDecimalShuGao) {
            int floorCornerHeight = (int) Math.floor(cornerHeight);
            int ceilCornerHeight = (int) Math.ceil(cornerHeight);
            CalXingGaoParam calXingGaoParam1 = getXingGaoParams(list, cornerWeiJing, floorCornerHeight);
            CalXingGaoParam calXingGaoParam2 = getXingGaoParams(list, cornerWeiJing, (ceilCornerHeight));

            if (calXingGaoParam1 != null && calXingGaoParam2 != null) {
                double xingGao1 = calXingGaoParam1.getXingGao(); //A
                double xingGao2 = calXingGaoParam2.getXingGao(); // B

                xingGao = xingGao1 + (xingGao2 - xingGao1) * (cornerHeight % 1);

            }
        } else {

            // Rows are checked in order. A type-1 row matches on exact height, and a type-2 row
            // needs exact height plus a diameter inside its inclusive range. Rows with empty range
            // text are skipped, the first match wins, and with no match the result is 0.0.
            for (CalXingGaoParam calXingGaoParam : list) {
                if (calXingGaoParam.getXingGaoType() == 1) {
                    if (calXingGaoParam.getShuGao() == cornerHeight) {
                        xingGao = calXingGaoParam.getXingGao();
                        break;
                    }
                } else if (calXingGaoParam.getXingGaoType() == 2 && calXingGaoParam.getShuGao() == cornerHeight) {
                    String string = calXingGaoParam.getXiongJing();
                    if (TextUtils.isEmpty(string)) {
                        continue;
                    }
                    // Range text is read as "[min,max]": brackets are removed and both parts are
                    // parsed, so "[6,8]" covers diameters 6 to 8 inclusive.
                    if (string.contains("[")) {
                        string = string.replace("[", "");
                    }
                    if (string.contains("]")) {
                        string = string.replace("]", "");
                    }
                    String splitArr[] = string.split(",");
                    double min_xiongJing = FormatUtil.convertStringToDouble(splitArr[0]);
                    double max_xiongJing = FormatUtil.convertStringToDouble(splitArr[1]);
                    if (cornerWeiJing >= min_xiongJing && cornerWeiJing <= max_xiongJing) {
                        xingGao = calXingGaoParam.getXingGao();
                        break;
                    }
                }
            }
        }
        return xingGao;
    }

    /**
     * Returns the first row whose height equals the given height and whose inclusive range holds
     * the diameter, whatever its type, or null if none does.
     */
    private static CalXingGaoParam getXingGaoParams(List<CalXingGaoParam> list, double cornerWeiJing, double cornerHeight) {
        String string;
        String splitArr[];
        double min_xiongJing;
        double max_xiongJing;
        for (CalXingGaoParam calXingGaoParam : list) {
            if (calXingGaoParam.getShuGao() == cornerHeight) {
                string = calXingGaoParam.getXiongJing();
                if (TextUtils.isEmpty(string)) {
                    continue;
                }
                if (string.contains("[")) {
                    string = string.replace("[", "");
                }
                if (string.contains("]")) {
                    string = string.replace("]", "");
                }
                splitArr = string.split(",");
                min_xiongJing = FormatUtil.convertStringToDouble(splitArr[0]);
                max_xiongJing = FormatUtil.convertStringToDouble(splitArr[1]);
                if (cornerWeiJing >= min_xiongJing && cornerWeiJing <= max_xiongJing) {
                    return calXingGaoParam;
                }
            }
        }
        return null;
    }


    /**
     * 判斷是小數還是整數
     */
    private static boolean isDecimalByShuGao(double value) {
        // True for any fractional part: 15.4 % 1 is about 0.4, while 15.0 % 1 is 0. Negative
        // values such as -2.5 also count.
        return (value % 1) != 0;
    }


}
