/*
 * Holds shared string keys and two string sentinel values as constants, and each KEY_ value is
 * spelled exactly like a field name in ScopeResultBean.
 */
package com.dradavo.mzsurvey.accumulation.scope;

public class ScopeConstants {
    public static final String KEY_JG = "角规";
    public static final String KEY_GET_BY_XING_GAO = "通过形高计算";
    public static final String KEY_NOT_GET_BY_XING_GAO = "不通过形高计算";
    public static final String KEY_GET_BY_XING_GAO_ER_YUAN = "二元形高";
    public static final String KEY_GET_BY_XING_GAO_YI_YUAN = "一元形高";
    public static final String KEY_SCOPE_SHU_GAO = "树高范围";

    public static final String KEY_MU = "每木";
    public static final String KEY_XJ_ER_YUAN = "二元蓄积";
    public static final String KEY_XJ_YI_YUAN = "一元蓄积";
    public static final String KEY_JI_SUAN_GONG_SHI = "计算公式";
    public static final String KEY_CHA_XU_JI_TABLE = "查蓄积表";
    public static final String KEY_SCOPE_XIONG_JING = "胸径范围";
    /**
     * Both sentinels are strings, not numbers, so they match a value only through string equality,
     * never through a numeric comparison.
     */
    public static final String NOT_LIMIT = "-1";
    public static final String UNSUPPORTIVE = "-100";
}
