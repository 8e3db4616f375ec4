/*
 * Parameter holder for two-variable calculations: species, diameter class, mean height and an
 * optional group id. The three-argument constructor leaves the group id null until setSzGroupId is
 * called, and the "35" formula routine returns 0 for a null id.
 */
package com.dradavo.mzsurvey.base.calc.impl.param;

import com.dradavo.mzsurvey.base.calc.intf.ICalcParams;

/**
 * 二元体积表参数封装
 */
public class ErYuanParams implements ICalcParams {

    private String sz;//树种
    private double jingJie;
    /**
     * Mean height. QueryTableModel's lookup treats a value of 0 as "any height".
     */
    private double pjSG;
    private String szGroupId;

    public ErYuanParams(String sz, double jingJie, double pjSG) {
        this.sz = sz;
        this.jingJie = jingJie;
        this.pjSG = pjSG;
    }

    public ErYuanParams(String sz, String szGroupId, double jingJie, double pjSG) {
        this.sz = sz;
        this.szGroupId = szGroupId;
        this.jingJie = jingJie;
        this.pjSG = pjSG;
    }

    public double getJingJie() {
        return jingJie;
    }

    public double getPjSG() {
        return pjSG;
    }

    public String getSz() {
        return sz;
    }

    public String getSzGroupId() {
        return szGroupId;
    }

    public void setSzGroupId(String szGroupId) {
        this.szGroupId = szGroupId;
    }
}
