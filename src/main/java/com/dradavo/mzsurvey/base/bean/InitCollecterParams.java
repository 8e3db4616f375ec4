/*
 * Holds the settings a collecting screen needs at start: map center, zoom, unit, decimal
 * precision, and a stored shape with its format. The getters and setters do no checks, and any
 * field not set keeps its default below.
 */
package com.dradavo.mzsurvey.base.bean;

/**
 * 初始化采集界面时所需传入的参数。
 */
public class InitCollecterParams {

	/**
	 * 地图中心点，包含x,y坐标
	 */
	private double[] center;

	/**
	 * 面积和测量单位。
	 */
	private String unit;

	/**
	 * 面积和周长小数保留位数，默认为2
	 */
	private int precision = 2;

	/**
	 * 记录的面积形状。
	 */
	private String geometryStr;

	/**
	 *  记录的面积数据的面状格式。默认为wkt
	 */
	private String geometryFormat = "wkt";

	/**
	 * 地图初始化的显示层级，默认为16
	 */
	private int zoom = 16;

	public double[] getCenter() {
		return center;
	}

	/**
	 * Stores the array it is given, not a copy, so later changes to that array show through here.
	 */
	public void setCenter(double[] center) {
		this.center = center;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public String getGeometryStr() {
		return geometryStr;
	}

	public void setGeometryStr(String geometryStr) {
		this.geometryStr = geometryStr;
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public String getGeometryFormat() {
		return geometryFormat;
	}

	public void setGeometryFormat(String geometryFormat) {
		this.geometryFormat = geometryFormat;
	}
}
