/*
 * Parameter holder for one-variable calculations, carrying only species and diameter class. The
 * species appears in error messages, and the diameter drives lookups and formulas.
 */
package com.dradavo.mzsurvey.base.calc.impl.param;

import com.dradavo.mzsurvey.base.calc.intf.ICalcParams;

/**
 * 一元体积表参数封装
 */
public class YiYuanParams implements ICalcParams {

    private String sz;//树种
    private double jingJie;

    public YiYuanParams(String sz, double jingJie) {
        this.sz = sz;
        this.jingJie = jingJie;
    }

    public double getJingJie() {
        return jingJie;
    }

    public String getSz() {
        return sz;
    }
}
