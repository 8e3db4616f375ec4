/*
 * Wraps a JSONObject of field values for a named table, plus an optional map of field indexes that
 * is only kept and printed. Every key is lower-cased when written and when read, so field names
 * are case-insensitive for callers. setValue also trims the name, but the getters do not.
 */
package com.dradavo.mzsurvey.base.bean;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.manager.SpeciesManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传递数据的载体。
 */
public class DataBean {

	private String tableName;

	private JSONObject jsonObject;

	private Map<Integer, String> fieldsIndexs;

	public DataBean(String tableName) {
		this.tableName = tableName;
		this.jsonObject = new JSONObject();
	}

	public DataBean(String tableName, Map<Integer, String> fieldsIndexs, JSONObject jsonObject) {
		this.tableName = tableName;
		this.fieldsIndexs = fieldsIndexs;
		this.jsonObject = jsonObject;
	}

	public DataBean(String tableName, Map<Integer, String> fieldsIndexs) {
		this.tableName = tableName;
		this.fieldsIndexs = fieldsIndexs;
		this.jsonObject = new JSONObject();
	}

	/**
	 * Returns 0 when the key is missing or its value cannot be read as a number.
	 */
	public double getDoubleValue(String field) {
		double value = 0;
		try {
			String name = field.toLowerCase();
			if (this.jsonObject.has(name)) {
				value = this.jsonObject.getDouble(name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Parses the string from getValue. Missing, empty or non-integer text gives -1, so 12 gives 12
	 * and 1.5 gives -1.
	 */
	public int getIntValue(String field) {
		String name = getValue(field);
		if (!TextUtils.isEmpty(name)) {
			try {
				return Integer.parseInt(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	public JSONObject getJSON() {
		return jsonObject;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * A missing key gives an empty string rather than null.
	 */
	public String getValue(String field) {
		String value = "";
		try {
			String name = field.toLowerCase();
			if (this.jsonObject.has(name)) {
				value = jsonObject.getString(name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	public String getValueName(String field) {
		String value = "";
		try {
			String name = field.toLowerCase();
			if (jsonObject.has(name)) {

				value = jsonObject.getString(name);
			}
			// For the SPECIES field the stored code is turned into a species name through
			// SpeciesManager. All other fields return the raw string.
			if (name.equalsIgnoreCase("SPECIES")) {
				SpeciesManager sm = SpeciesManager.getInstance();
				return sm.getSpeciesNameByCode(value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	public void setJSON(JSONObject json) {
		this.jsonObject = json;
	}

	public boolean setValue(String field, String value) {
		boolean isSuccess = true;
		if (TextUtils.isEmpty(field)) {
			return false;
		}
		String name = field.trim().toLowerCase();
		try {
			// Replaces any earlier value stored under the same lower-cased name.
			this.jsonObject.put(name, value);
		} catch (JSONException e) {
			isSuccess = false;
			e.printStackTrace();
		}
		return isSuccess;
	}

	@Override
	public String toString() {
		return "DataBean{" +
				"tableName='" + tableName + '\'' +
				", jsonObject=" + jsonObject +
				", fieldsIndexs=" + fieldsIndexs +
				'}';
	}
}
