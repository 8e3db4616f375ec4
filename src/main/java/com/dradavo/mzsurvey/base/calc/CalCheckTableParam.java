/*
 * Holds one row of check-table parameters as four doubles: jingJie and shuGao identify the row,
 * and yiYuan and erYuan carry its two values. CalParseParameters.parseCalCheckTableParam builds
 * each instance with the no-argument constructor and fills it through the setters.
 */
package com.dradavo.mzsurvey.base.calc;

/**
 * @Describe：检查表参数
 */
public class CalCheckTableParam {
    /**
     * 径阶
     */
    private double jingJie;
    /**
     * 树高
     */
    private double shuGao;
    /**
     * 一元数
     */
    private double yiYuan;
    /**
     * 二元数
     */
    private double erYuan;

    /**
     * All four fields stay 0.0 until a setter or the four-argument constructor sets them.
     */
    public CalCheckTableParam(){}

    public CalCheckTableParam(double jingJie, double shuGao, double yiYuan, double erYuan) {
        this.jingJie = jingJie;
        this.shuGao = shuGao;
        this.yiYuan = yiYuan;
        this.erYuan = erYuan;
    }

    public double getErYuan() {
        return erYuan;
    }

    public double getJingJie() {
        return jingJie;
    }

    public double getShuGao() {
        return shuGao;
    }

    public double getYiYuan() {
        return yiYuan;
    }

    public void setErYuan(double erYuan) {
        this.erYuan = erYuan;
    }

    public void setJingJie(double jingJie) {
        this.jingJie = jingJie;
    }

    public void setShuGao(double shuGao) {
        this.shuGao = shuGao;
    }

    public void setYiYuan(double yiYuan) {
        this.yiYuan = yiYuan;
    }
}
