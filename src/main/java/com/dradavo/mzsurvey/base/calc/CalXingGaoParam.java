/*
 * Holds one row parsed by CalParseParameters.parseXingGaoParam: a diameter range kept as raw text,
 * a height, a row-height value and a row-height type. The type is a double holding 1 or 2, and it
 * tells how the diameter text was split from the height.
 */
package com.dradavo.mzsurvey.base.calc;

/**
 * @Describe 行高参数
 */
public class CalXingGaoParam {
    /**
     * 胸径范围
     */
    private String xiongJing;

    /**
     * 树高
     */
    private double shuGao;

    /**
     * 行高
     */
    private double xingGao;

    /**
     * 行高类型
     */
    private double xingGaoType;

    public CalXingGaoParam(){}

    /**
     * The third parameter receives the middle ':' field of a parsed group, and the fourth receives
     * the type.
     */
    public CalXingGaoParam(String xiongjing, double shuGao, double xingGao, double xingGaoType) {
        this.xiongJing = xiongjing;
        this.shuGao = shuGao;
        this.xingGao = xingGao;
        this.xingGaoType = xingGaoType;
    }

    public double getShuGao() {
        return shuGao;
    }

    public double getXingGao() {
        return xingGao;
    }

    public double getXingGaoType() {
        return xingGaoType;
    }

    public String getXiongJing() {
        return xiongJing;
    }

    public void setShuGao(double shuGao) {
        this.shuGao = shuGao;
    }

    public void setXingGao(double xingGao) {
        this.xingGao = xingGao;
    }

    public void setXingGaoType(double xingGaoType) {
        this.xingGaoType = xingGaoType;
    }

    public void setXiongJing(String xiongJing) {
        this.xiongJing = xiongJing;
    }
}
