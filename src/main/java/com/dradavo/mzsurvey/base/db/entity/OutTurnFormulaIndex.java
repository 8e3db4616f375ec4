/*
 * Holds one formula-parameter row, keyed by area code, model ID and SG_ID, naming a calculation
 * type, formula, length, volume table, DL value, a scope string and a parameter string, all as
 * public string fields besides the integer key. Only SCOPE is interpreted here: getScopeBean turns
 * a two-part comma string into a numeric ScopeBean, and every other field is passed through as
 * stored. toString prints all twelve fields.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.scope.ScopeBean;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

/**
 * 出材率公式参数实体类
 */
public class OutTurnFormulaIndex {

    public int PK_UID;

    public String ZQCODE;

    public String M_ID;

    public String SG_ID;

    public String GROUP;

    public String CALC_TYPE;

    public String JS_FORMULA;

    public String JS_LENGTH;

    public String VOLUMETABLE;

    public String DL;

    /**
     * Read as two numbers joined by one comma, for example "5,20"; getScopeBean is the only method
     * here that parses it.
     */
    public String SCOPE;

    /**
     * Kept as raw text; nothing in this class parses it.
     */
    public String PARS;

    /**
     * Copies each argument as given; no value is checked or parsed here, so a SCOPE without
     * exactly two comma-separated parts shows up only as null from getScopeBean.
     */
    public OutTurnFormulaIndex(int PK_UID, String ZQCODE, String M_ID, String SG_ID, String GROUP, String CALC_TYPE,
                               String JS_FORMULA, String JS_LENGTH, String VOLUMETABLE, String DL, String SCOPE, String PARS) {
        this.PK_UID = PK_UID;
        this.ZQCODE = ZQCODE;
        this.M_ID = M_ID;
        this.SG_ID = SG_ID;
        this.GROUP = GROUP;
        this.CALC_TYPE = CALC_TYPE;
        this.JS_FORMULA = JS_FORMULA;
        this.JS_LENGTH = JS_LENGTH;
        this.VOLUMETABLE = VOLUMETABLE;
        this.DL = DL;
        this.SCOPE = SCOPE;
        this.PARS = PARS;
    }

    /**
     * Leaves PK_UID at 0 and every string null, so getScopeBean returns null until SCOPE is set.
     */
    public OutTurnFormulaIndex() {
    }

    public String getCALC_TYPE() {
        return CALC_TYPE;
    }

    public String getDL() {
        return DL;
    }

    public String getGROUP() {
        return GROUP;
    }

    public String getJS_FORMULA() {
        return JS_FORMULA;
    }

    public String getJS_LENGTH() {
        return JS_LENGTH;
    }

    public String getM_ID() {
        return M_ID;
    }

    public String getPARS() {
        return PARS;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public String getSG_ID() {
        return SG_ID;
    }

    /**
     * Returns null unless SCOPE is non-empty, contains a comma and splits into exactly two parts.
     * Trimming happens before splitting, so outer spaces are dropped, while spaces around the
     * comma reach FormatUtil.parseStringToDouble as they are. Example: " 5,20 " becomes ["5","20"]
     * and ScopeBean(5.0, 20.0); "5,20,30" gives three parts and returns null; "5," splits to a
     * single part because String.split drops trailing empty strings, so it also returns null.
     */
    public ScopeBean getScopeBean() {
        if (!TextUtils.isEmpty(SCOPE) && SCOPE.contains(",")) {
            String[] scope = SCOPE.trim().split(",");
            if (scope.length == 2) {
                double first = FormatUtil.parseStringToDouble(scope[0]);
                double last = FormatUtil.parseStringToDouble(scope[1]);
                return new ScopeBean(first, last);
            }
        }
        return null;
    }

    public String getVOLUMETABLE() {
        return VOLUMETABLE;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setCALC_TYPE(String CALC_TYPE) {
        this.CALC_TYPE = CALC_TYPE;
    }

    public void setDL(String DL) {
        this.DL = DL;
    }

    public void setGROUP(String GROUP) {
        this.GROUP = GROUP;
    }

    public void setJS_FORMULA(String JS_FORMULA) {
        this.JS_FORMULA = JS_FORMULA;
    }

    public void setJS_LENGTH(String JS_LENGTH) {
        this.JS_LENGTH = JS_LENGTH;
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


    @Override
    public String toString() {
        return "OutTurnFormulaIndex{" +
                "PK_UID=" + PK_UID +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", M_ID='" + M_ID + '\'' +
                ", SG_ID='" + SG_ID + '\'' +
                ", GROUP='" + GROUP + '\'' +
                ", CALC_TYPE='" + CALC_TYPE + '\'' +
                ", JS_FORMULA='" + JS_FORMULA + '\'' +
                ", JS_LENGTH='" + JS_LENGTH + '\'' +
                ", VOLUMETABLE='" + VOLUMETABLE + '\'' +
                ", DL='" + DL + '\'' +
                ", SCOPE='" + SCOPE + '\'' +
                ", PARS='" + PARS + '\'' +
                '}';
    }
}
