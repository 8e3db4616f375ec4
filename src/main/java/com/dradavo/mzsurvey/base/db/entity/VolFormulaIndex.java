/*
 * Holds one volume formula row: identifiers, a parameter string, unary and binary formula text, a
 * volume table string, a form height string, a scope range and a height formula. Three getters
 * turn the encoded strings into objects on demand through CalParseParameters: PARS into a
 * name-to-number map, VOLUMETABLE into CalCheckTableParam entries and FORM_HEIGHT into
 * CalXingGaoParam entries. Each result is cached on the first call, and the setters do not clear
 * that cache, so the strings must be set before the matching getter is first called.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalCheckTableParam;
import com.dradavo.mzsurvey.base.calc.CalParseParameters;
import com.dradavo.mzsurvey.base.calc.CalXingGaoParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolFormulaIndex {

    /**
     * 主键ID
     */
    public int PK_UID;
    //数表
    public String M_ID ;
    //树种代码
    public String ZQCODE;
    //林木子类系编号（胸径 / 高区段编码）
    public String SG_ID;
    //组合参数
    public String PARS;
    //计算类型
    public String CALC_TYPE;
    //一元计算公式
    public String JS_UNARY;
    //二元计算公式
    public String JS_BINARY;
    //材积表（保留数据表格中的范围和材积信息）
    public String VOLUMETABLE;
    //角规公式
    public String CORNER_FORMULA;
    //形高（树高和形高）
    public String FORM_HEIGHT;
    //区划号范围
    public String SCOPE;

    /**
     * Height formula text; unlike the other columns it is private and can be reached only through
     * the constructor, getJS_Height and setJS_Height.
     */
    private String JS_Height;

    /**
     * Parsed form of VOLUMETABLE, null until getVolumeTableParams first runs; xingGaoParams and
     * params below follow the same rule that null means not yet parsed.
     */
    private List<CalCheckTableParam> volumeTableParams;

    private List<CalXingGaoParam> xingGaoParams;

    private Map<String, Double> params = null;

    /**
     * Sets every column, including the private JS_Height, but leaves the three caches null, so no
     * parsing happens until a getter asks for it.
     */
    public VolFormulaIndex(int PK_UID, String M_ID, String ZQCODE, String SG_ID, String PARS, String CALC_TYPE, String JS_UNARY, String JS_BINARY, String VOLUMETABLE, String CORNER_FORMULA, String FORM_HEIGHT, String SCOPE, String JS_Height) {
        this.PK_UID = PK_UID;
        this.M_ID = M_ID;
        this.ZQCODE = ZQCODE;
        this.SG_ID = SG_ID;
        this.PARS = PARS;
        this.CALC_TYPE = CALC_TYPE;
        this.JS_UNARY = JS_UNARY;
        this.JS_BINARY = JS_BINARY;
        this.VOLUMETABLE = VOLUMETABLE;
        this.CORNER_FORMULA = CORNER_FORMULA;
        this.FORM_HEIGHT = FORM_HEIGHT; //形高，树高和形高
        this.SCOPE = SCOPE; //区划号范围
        this.JS_Height = JS_Height;
    }

    public VolFormulaIndex() {
    }

    public String getCALC_TYPE() {
        return CALC_TYPE;
    }

    public String getCORNER_FORMULA() {
        return CORNER_FORMULA;
    }

    public String getFORM_HEIGHT() {
        return FORM_HEIGHT;
    }

    public String getJS_BINARY() {
        return JS_BINARY;
    }

    public String getJS_Height() {
        return JS_Height;
    }

    public String getJS_UNARY() {
        return JS_UNARY;
    }

    public String getM_ID() {
        return M_ID;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    /**
     * A null or empty PARS yields an empty HashMap rather than null, so callers can look up keys
     * without a null check; every later call returns the same map object.
     */
    public Map<String, Double> getParams() {
        if (params == null) {
            if (TextUtils.isEmpty(PARS)) {
                params = new HashMap<>();
            } else {
                params = CalParseParameters.parseParam(PARS);
            }
        }
        return params;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public String getSG_ID() {
        return SG_ID;
    }

    /**
     * An empty VOLUMETABLE gives an empty list, never null; otherwise the parse runs once, and
     * later calls return that same list even if setVOLUMETABLE has since changed the string.
     */
    public List<CalCheckTableParam> getVolumeTableParams() {
        if (volumeTableParams == null) {
            if (TextUtils.isEmpty(VOLUMETABLE)) {
                volumeTableParams = new ArrayList<>();
            } else {
                volumeTableParams = CalParseParameters.parseCalCheckTableParam(VOLUMETABLE);
            }
        }
        return volumeTableParams;
    }

    /**
     * Same lazy rule applied to FORM_HEIGHT: a call to setFORM_HEIGHT after the first call leaves
     * the cached list as it was.
     */
    public List<CalXingGaoParam> getXingGaoParams() {
        if (xingGaoParams == null) {
            if (TextUtils.isEmpty(FORM_HEIGHT)) {
                xingGaoParams = new ArrayList<>();
            } else {
                xingGaoParams = CalParseParameters.parseXingGaoParam(FORM_HEIGHT);
            }
        }
        return xingGaoParams;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setCALC_TYPE(String CALC_TYPE) {
        this.CALC_TYPE = CALC_TYPE;
    }

    public void setCORNER_FORMULA(String CORNER_FORMULA) {
        this.CORNER_FORMULA = CORNER_FORMULA;
    }

    public void setFORM_HEIGHT(String FORM_HEIGHT) {
        this.FORM_HEIGHT = FORM_HEIGHT;
    }

    public void setJS_BINARY(String JS_BINARY) {
        this.JS_BINARY = JS_BINARY;
    }

    public void setJS_Height(String JS_Height) {
        this.JS_Height = JS_Height;
    }

    public void setJS_UNARY(String JS_UNARY) {
        this.JS_UNARY = JS_UNARY;
    }

    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setPARS(String PARS) {
        this.PARS = PARS;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSCOPE(String SCOPE) {
        this.SCOPE = SCOPE;
    }

    public void setSG_ID(String SG_ID) {
        this.SG_ID = SG_ID;
    }

    public void setVOLUMETABLE(String VOLUMETABLE) {
        this.VOLUMETABLE = VOLUMETABLE;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }
}
