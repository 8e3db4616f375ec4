/*
 * Carries the settings a collector needs at start: map center, zoom level, geometry format,
 * measurement precision and unit, and an optional geometry string. zoom, geometryFormat and
 * precision have defaults of 16, "wkt" and 2. center, unit and geometryStr stay null until set.
 */
package com.example.lincebao.bussBean;

/**
 * 采集器初始化时需要传入的参数.
 */
public class InitCollecterParams {
    /**
     * 中心点.
     */
    private double[] center;
    /**
     * 设置地图默认显示级别(默认16).
     */
    private int zoom = 16;
    /**
     * 默认采集器几何数据格式wkt.
     */
    private String geometryFormat = "wkt";
    /**
     * 默认小数点后保留的位数(默认量测值小数点后保留2位)
     */
    private int precision = 2;
    /**
     * 量测值单位.
     */
    private String unit;
    /**
     * 几何数据字符串.
     */
    private String geometryStr;

    /**
     * Returns the stored array itself, so writes by the caller change this object's center.
     */
    public double[] getCenter() {
        return center;
    }

    public String getGeometryFormat() {
        return geometryFormat;
    }

    public String getGeometryStr() {
        return geometryStr;
    }

    public int getPrecision() {
        return precision;
    }

    public String getUnit() {
        return unit;
    }

    public int getZoom() {
        return zoom;
    }

    public void setCenter(double[] center) {
        this.center = center;
    }

    public void setGeometryFormat(String geometryFormat) {
        this.geometryFormat = geometryFormat;
    }

    public void setGeometryStr(String geometryStr) {
        this.geometryStr = geometryStr;
    }

    /**
     * No range check, so zero or negative values are stored as given.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
