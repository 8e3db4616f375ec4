/*
 * String keys that are matched against volume formula CALC_TYPE values, plus two sentinels.
 * Callers parse the sentinels "-1" and "-100" to doubles, and a range whose min and max both equal
 * one of them is not displayed.
 */
package com.dradavo.mzsurvey.accumulation.utils;

public class ScopeConstants {
    public static final String NOT_LIMIT = "-1";// 不限制标识：没有相关的范围限制
    public static final String KEY_JI_SUAN_GONG_SHI = "计算公式";
    public static final String KEY_CHA_XU_JI_TABLE = "查蓄积表";


    public static final String KEY_JG = "角规";
    public static final String KEY_JG_YI_YUAN = "一元形高";
    public static final String KEY_JG_ER_YUAN = "二元形高";
    public static final String KEY_SCOPE_XIONG_JING = "胸径范围";
    public static final String KEY_SCOPE_SHU_GAO = "树高范围";
    public static final String KEY_XJ_YI_YUAN = "一元蓄积";
    public static final String KEY_XJ_ER_YUAN = "二元蓄积";
    public static final String KEY_NOT_GET_BY_XING_GAO = "不通过形高计算";
    public static final String KEY_GET_BY_XING_GAO = "通过形高计算";
    public static final String KEY_MU = "每木";
    public static final String UNSUPPORTIVE = "-100";// 不支持标识，无法进行蓄积计算

}
