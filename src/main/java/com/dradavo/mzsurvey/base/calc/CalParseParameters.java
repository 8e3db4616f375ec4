/*
 * Turns the comma- and brace-delimited parameter strings into objects the calculation code can
 * use. parseParam and parseTanChuLiangParam split a flat comma list and store the values by
 * position under the keys in paramKeys and tanChuLiangParamKeys. parseCalCheckTableParam and
 * parseXingGaoParam split a "{...},{...}" string into groups, split each group on ':' and ',', and
 * build one CalCheckTableParam or CalXingGaoParam per group. Every method returns a new
 * collection, and no state is shared between calls.
 */
package com.dradavo.mzsurvey.base.calc;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe：解析参数转换成参数对象 此类有两部分写 一部分是解析生物量参数为Map对象 一部分是解析参数到对应的对象
 */
public class CalParseParameters {
    public final static String D = "D";
    public final static String CPK_A1 = "A1";
    public final static String CPK_A2 = "A2";
    public final static String CPK_A3 = "A3";
    public final static String CPK_A4 = "A4";
    public final static String CPK_A5 = "A5";
    public final static String CPK_A6 = "A6";
    public final static String CPK_B1 = "B1";
    public final static String CPK_B2 = "B2";
    public final static String CPK_C1 = "C1";
    public final static String CPK_C2 = "C2";
    public final static String CPK_D1 = "D1";
    public final static String CPK_D2 = "D2";
    public final static String BEF = "BEF";
    public final static String CPK_K = "K";
    public final static String CF = "CF";
    public final static String R = "R";

    /**
     * Position i of a parseParam string maps to paramKeys[i], so the order here is the input
     * order; the eleventh value lands under K, before D1 and D2.
     */
    public static String[] paramKeys = new String[]{CPK_A1, CPK_A2, CPK_A3, CPK_A4, CPK_A5
            , CPK_A6, CPK_B1, CPK_B2, CPK_C1, CPK_C2, CPK_K, CPK_D1, CPK_D2};

    /**
     * Positional keys for parseTanChuLiangParam: the first value becomes BEF, then R, D and CF.
     */
    public static String[] tanChuLiangParamKeys = new String[]{BEF,
            R, D, CF};

    /**
     * 将字符串转化成double类型
     * 这里的target字符串可能为空的情况下返回0
     *
     * @param target
     * @return
     */
    private static double convertStringToDoubleForParamParse(String target) {
        // Blank or empty entries count as 0, so a missing middle value keeps later values at their
        // positions.
        if (TextUtils.isEmpty(target)) {
            return 0;
        }
        return Double.parseDouble(target);
    }

    /**
     * 功能:解析收集过来的检查表参数
     * 格式‘{径阶,树高:一元数,二元数},{径阶,树高:一元数,二元数}’
     * 径阶 树高是Double类型的
     */
    public static List<CalCheckTableParam> parseCalCheckTableParam(String checkTableParam) {
        List<CalCheckTableParam> alapList = new ArrayList<CalCheckTableParam>();

        // Only strings with at least two groups are parsed; a single "{a,b:c,d}" has no "}," and
        // yields an empty list.
        if (checkTableParam.contains("},")) {//判断检查表参数是否有多条数据的情况
            // For "{10,12:0.5,0.6},{12,14:0.7,0.8}" this gives "{10,12:0.5,0.6" and
            // "{12,14:0.7,0.8}". The last group keeps its closing brace, which the replace below
            // strips.
            String[] checkTableParamNew = checkTableParam.split("\\},");//解析出多组数据
            for (String group : checkTableParamNew) {
                if (group.contains("{")) {
                    group = group.replace("{", "");
                }
                if (group.contains("}")) {
                    group = group.replace("}", "");
                }
                // Groups without ':' are skipped silently. The left side gives jingJie,shuGao and
                // the right side gives yiYuan,erYuan, e.g. "10,12" and "0.5,0.6".
                if (group.contains(":")) {
                    String[] zuhe = group.split(":");//解析出径阶、树高的一组值和一元数、二元数一组值
                    String jingJieStrhe = zuhe[0];
                    String shuGaoStrhe = zuhe[1];

                    String[] jingJieshuGaoArray = jingJieStrhe.split(",");//解析出径阶、树高
                    String[] yiYuan_erYuanArray = shuGaoStrhe.split(",");//解析出一元树、二元数

                    CalCheckTableParam param = new CalCheckTableParam();
                    param.setJingJie(FormatUtil.convertStringToDouble(jingJieshuGaoArray[0]));
                    param.setShuGao(FormatUtil.convertStringToDouble(jingJieshuGaoArray[1]));
                    param.setYiYuan(FormatUtil.convertStringToDouble(yiYuan_erYuanArray[0]));
                    param.setErYuan(FormatUtil.convertStringToDouble(yiYuan_erYuanArray[1]));
                    alapList.add(param);
                }
            }
        }
        return alapList;
    }

    /**
     * 将逗号分隔的字符串转化成 Map<String, Double> 格式，依次对应 paramKeys
     *
     * @param params 生物量参数
     * @return
     */
    public static Map<String, Double> parseParam(String params) {
        Map<String, Double> resultMap = new HashMap<String, Double>();
        // Input without a comma, even a single value, returns an empty map.
        if (params.contains(",")) {//限制条件 参数必须存在, 这个条件最好用正则表达式 根据 /0-9 . + - / 为基准
            String[] values = params.split(",");
            for (int i = 0; i < values.length; i++) {
                double value = convertStringToDoubleForParamParse(values[i].trim());
                // Example: "1.2, ,3" gives A1=1.2, A2=0 and A3=3, because trim turns " " into an
                // empty string.
                resultMap.put(paramKeys[i], value);
            }
        }
        return resultMap;
    }

    /**
     * 功能:将生物量参数转化成Map，依次对应 tanChuLiangParamKeys
     *
     * @param tanChuLiang
     * @return
     */
    public static Map<String, Double> parseTanChuLiangParam(String tanChuLiang) {
        Map<String, Double> resultMap = new HashMap<String, Double>();
        if (tanChuLiang.contains(",")) {//限制条件 参数必须存在, 这个条件最好用正则表达式 根据 /0-9 . + - / 为基准
            String[] values = tanChuLiang.split(",");
            for (int i = 0; i < values.length; i++) {
                // Unlike parseParam, this uses FormatUtil.convertStringToDouble rather than the
                // empty-to-zero helper.
                double value = FormatUtil.convertStringToDouble(values[i].trim());
                resultMap.put(tanChuLiangParamKeys[i], value);
            }
        }
        return resultMap;
    }


    /**
     * 功能:解析收集过来的行高参数
     * 格式‘{胸径,树高:行高:行高类型},{胸径,树高:行高:行高类型}’
     * 行高类型为2时胸径与树高之间以"],"分隔
     */
    public static List<CalXingGaoParam> parseXingGaoParam(String paramList) {
        List<CalXingGaoParam> alapList = new ArrayList<CalXingGaoParam>();

        // As with check-table parameters, at least two groups are needed, or the result is an
        // empty list.
        if (paramList.contains("},")) {//判断参数是否有多条数据的情况
            String[] checkTableParamNew = paramList.split("\\},");//解析出多组数据
            for (String group : checkTableParamNew) {
                if (group.contains("{")) {
                    group = group.replace("{", "");
                }
                if (group.contains("}")) {
                    group = group.replace("}", "");
                }
                if (group.contains(":")) {
                    // A group needs three ':' parts: the diameter/height pair, the middle value
                    // and the type.
                    String[] zuhe = group.split(":");//解析出胸径和树高、行高、行高类型一组值
                    String xiongJingStrhe = zuhe[0];
                    String shuZhongStr = zuhe[1];
                    String xingGaoLeiXingStr = zuhe[2];
                    // The middle field is stored in the variable 树种 but is passed to the
                    // constructor in the xingGao position.
                    double 树种 = FormatUtil.convertStringToDouble(shuZhongStr);
                    double 行高类型 = FormatUtil.convertStringToDouble(xingGaoLeiXingStr);

                    double 树高 = 0;
                    String 胸径_6700 = "";
                    CalXingGaoParam param = null;
                    // The type is compared as a double, so "1" and "1.0" both select comma
                    // splitting. Any type other than 1 or 2 keeps 胸径 "" and 树高 0.
                    if (行高类型 == 1) {
                        String[] xiongJing_shuGaoArray = xiongJingStrhe.split(",");//解析出胸径、树高
                        胸径_6700 = xiongJing_shuGaoArray[0];
                        树高 = FormatUtil.convertStringToDouble(xiongJing_shuGaoArray[1]);
                    } else if (行高类型 == 2) {
                        // Type 2 lets the diameter part hold commas. Example: "[10,20],15:3:2"
                        // splits into "[10,20" and "15", so 胸径 is "[10,20" and 树高 is 15.
                        String[] xiongJing_shuGaoArray = xiongJingStrhe.split("],");//解析出胸径、树高
                        胸径_6700 = xiongJing_shuGaoArray[0];
                        树高 = FormatUtil.convertStringToDouble(xiongJing_shuGaoArray[1]);
                    }
                    // Arguments go in the order (diameter text, height, middle value, type),
                    // matching the CalXingGaoParam constructor.
                    param = new CalXingGaoParam(胸径_6700, 树高, 树种, 行高类型);
                    alapList.add(param);
                }
            }
        }
        return alapList;
    }

}
