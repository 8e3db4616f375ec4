/*
 * Holds one row of biomass parameters keyed by BP_ID, area code and TS_ID, with its parameter
 * values kept as a single PARS string. getParams turns that string into a name-to-number map on
 * first call through CalParseParameters and keeps it, so PARS should be set before the map is
 * first read.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalParseParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * 总体生物量参数实体类
 */
public class BioParameter {

    public int PK_UID;
    public String BP_ID;
    public String ZQCODE;
    public String TS_ID;
    /**
     * 参数值
     */
    public String PARS;
    /**
     * Meta 信息，非实体属性
     */
    private Map<String, Double> params;

    public BioParameter() {
    }

    public BioParameter(int PK_UID, String BP_ID, String ZQCODE, String TS_ID, String PARS) {
        this.PK_UID = PK_UID;
        this.BP_ID = BP_ID;
        this.ZQCODE = ZQCODE;
        this.TS_ID = TS_ID;
        this.PARS = PARS;
    }

    public String getBP_ID() {
        return BP_ID;
    }

    public String getPARS() {
        return PARS;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    /**
     * A null or empty PARS yields an empty HashMap rather than null; otherwise parsing is left to
     * CalParseParameters.parseTanChuLiangParam. The null check makes the first result stick for
     * all later calls.
     */
    public Map<String, Double> getParams() {
        if (params == null) {
            if (TextUtils.isEmpty(PARS)) {
                params = new HashMap<>();
            } else {
                params = CalParseParameters.parseTanChuLiangParam(PARS);
            }

        }
        return params;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setBP_ID(String BP_ID) {
        this.BP_ID = BP_ID;
    }

    /**
     * Leaves params untouched, so a map already built by getParams keeps the values parsed from
     * the old string.
     */
    public void setPARS(String PARS) {
        this.PARS = PARS;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }


}
