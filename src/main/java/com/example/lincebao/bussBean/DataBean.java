/*
 * Wraps one row of the named table as a JSONObject whose keys are kept lowercase: readers
 * lowercase the key before lookup, and setValue also trims it, so callers may pass any case. A
 * missing key never throws: getValue and getValueName give "", getDoubleValue gives 0 and
 * getIntValue gives -1. getValueName also passes the SPECIES column through CodeDictionary. The
 * field-index map is only stored and printed by toString.
 */
package com.example.lincebao.bussBean;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dictionary.CodeDictionary;

/**
 * 数据实体类，属性值以JSON形式保存，键统一为小写.
 */
public class DataBean {
    /**
     * 数据表名
     */
    private String tableName;
    /**
     * 存储属性数据.
     */
    private JSONObject jsonObject;
    /**
     * 字段序号和字段名对应关系.
     */
    private Map<Integer, String> fieldsIndexs;

    public DataBean(String tableName) {
        this.tableName = tableName;
        this.jsonObject = new JSONObject();
    }

    public DataBean(String tableName, Map<Integer, String> fieldsIndexs) {
        this.tableName = tableName;
        this.fieldsIndexs = fieldsIndexs;
        this.jsonObject = new JSONObject();
    }

    public DataBean(String tableName, Map<Integer, String> fieldsIndexs, JSONObject jsonObject) {
        this.tableName = tableName;
        this.fieldsIndexs = fieldsIndexs;
        this.jsonObject = jsonObject;
    }
    
    /**
     * A missing key and a stored 0 both return 0. A value that org.json cannot read as a number is
     * logged and also gives 0. A null key throws at toLowerCase.
     */
    public double getDoubleValue(String key){
        double value = 0;
        try{
            key = key.toLowerCase();
            if(jsonObject.has(key)){
                value = jsonObject.getDouble(key);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 获取对应key值的整型属性值，为空或无法解析时返回-1.
     */
    public int getIntValue(String key) {
        // Parses the text from getValue: "12" gives 12, while "12.5", "abc", "" and a missing key
        // all give -1. So does a stored "-1", so callers cannot tell it from failure.
        String strValue = getValue(key);
        if (!TextUtils.isEmpty(strValue)) {
            try {
                int value = Integer.parseInt(strValue);
                return value;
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
     * 获取对应key值的属性值.
     */
    public String getValue(String key) {
        String value = "";
        try {
            // Lowercasing matches what setValue stores, but the key is not trimmed here, so "
            // name" does not find a value that setValue saved from " name" as "name".
            key = key.toLowerCase();
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 获取值域属性对应值.
     */
    public String getValueName(String key) {
        String value = "";
        try {
            key = key.toLowerCase();
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
            // The key is already lowercase, so this matches "species" in any case the caller used.
            // The translation also runs when the key is absent and the value is still "".
            if (key.equalsIgnoreCase("SPECIES")) {
                value = CodeDictionary.getInstance().translate(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public void setJSON(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * 修改对应key值的value值
     */
    public boolean setValue(String key, String value) {
        // A null or empty key returns false and leaves the JSON unchanged.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean isSuc = false;
        // Trim and lowercase, so " Name " is stored as "name" and any getter using "NAME" finds
        // it.
        key = key.trim().toLowerCase();
        try {
            // With a null value, org.json's put removes the key instead of storing it, and later
            // reads return their defaults.
            jsonObject.put(key, value);
            isSuc = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuc;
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
