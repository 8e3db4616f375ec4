/*
 * Holds one row of corner-point sample tree data as text fields: count, average height and
 * diameter, volume figures and species, plus sync flags, a user id and two in-memory helper
 * fields. The getters ending in NoEmpty or WithDouble turn the text into numbers, giving zero for
 * null, empty or dot-leading values. getVOLBINARYByJiLin combines height, tree count and a section
 * area passed in by the caller into one volume. clone gives a field-by-field copy whose fields can
 * be reassigned without affecting the original.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.io.Serializable;

/**
 * @description:四角点样木
 **/

public class SubCompartmentCornerTree implements Serializable, Cloneable {
    public int PK_UID;
    public String MZGUID;//guid,主键

    public String CORNER_ID;//地类id
    /**
     * Like HEIGHT and DBH, this count is stored as text. The numeric getters below treat null, ""
     * and any value beginning with "." as zero before parsing.
     */
    public String CORNER_TREES;//四角点样木株数
    public String HEIGHT;//四角点样木平均高
    public String DBH;//四角点平均胸径
    public String VOL_BINARY;//四角点二元材积
    public String VOL_UNARY;//四角点一元材积
    public String SPECIES;//四角点树种
    public String SPECIES_NAME;//四角点树种
    public String VOL_BINARY_SINGLE;//四角树的材积(复)
    public String VOL_UNARY_SINGLE;//四角树的材积(一元)

    public String CREATE_TIME;
    public String UPDATE_TIME;
    //0 未从服务器下载到本地
    public String IS_DELETED;
    //0 未修改 1 修改
    public String IS_MODIFIED;
    public int USER_ID;

    /**
     * No parsing or calculation in this class reads it; only setTemp and getTemp touch it.
     */
    private double temp;  //临时字段数用于计算单木

    public String OBSERVE_TYPE;//观测类型

    /**
     * Has no effect inside this class; only setSelect and isSelect read or change it.
     */
    private boolean isSelect;//是否已经选择

    public SubCompartmentCornerTree() {
    }

    @Override
    public SubCompartmentCornerTree clone() {
        SubCompartmentCornerTree o=null;
        try{
            // Object.clone copies every field. The String references are shared, which is harmless
            // because Strings cannot change in place. The class implements Cloneable, so the catch
            // is not reached by the language rules; if it were, the method would return null.
            o=(SubCompartmentCornerTree) super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return o;
    }

    public String getCORNER_ID() {
        return CORNER_ID;
    }

    public String getCORNER_TREES() {
        return CORNER_TREES;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    /**
     * 获取不为空的四角点样木树数
     */
    public String getCornerTreeNoEmpty(){
        // Null, "" and any value starting with a dot, such as "." or ".5", give "0". A value like
        // "12" is returned unchanged and is still text.
        if(TextUtils.isEmpty(CORNER_TREES) || CORNER_TREES.equals(".") || CORNER_TREES.startsWith(".")){
            return "0";
        }else{
            return CORNER_TREES;
        }
    }

    /**
     * 获取不为空的四角点样木树数(double)
     */
    public double getCornerTreeWithDouble() {
        // The zero rule is the same as in getCornerTreeNoEmpty. Other text goes straight to
        // Double.parseDouble, so "3" gives 3.0, while a non-numeric value such as "3a" throws
        // NumberFormatException.
        if (TextUtils.isEmpty(CORNER_TREES) || CORNER_TREES.equals(".") || CORNER_TREES.startsWith(".")) {
            return 0;
        } else {
            return Double.parseDouble(CORNER_TREES);
        }
    }

    public String getDBH() {
        return DBH;
    }

    /**
     * 获取不为空的四角点样木树数DBH
     */
    public double getDBHNoEmpty(){
        // Dot-leading or empty text gives 0. Everything else is parsed by
        // FormatUtil.convertStringToDouble, just as in getHeightNoEmpty.
        if(TextUtils.isEmpty(DBH) || DBH.equals(".") || DBH.startsWith(".")){
            return 0;
        }else{
            return FormatUtil.convertStringToDouble(DBH);
        }

    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    /**
     * 获取不为空的四角点样木平均高
     */
    public double getHeightNoEmpty(){
        if(TextUtils.isEmpty(HEIGHT) || HEIGHT.equals(".") || HEIGHT.startsWith(".")){
            return 0;
        }else{
            return FormatUtil.convertStringToDouble(HEIGHT);
        }

    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public String getOBSERVE_TYPE() {
        return OBSERVE_TYPE;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getSPECIES() {
        return SPECIES;
    }

    public String getSPECIES_NAME() {
        return SPECIES_NAME;
    }

    public double getTemp() {
        return temp;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }


    /**
     * 获取不为空的二元材积
     */
    public double getVOLBINARYNoEmpty(){
        // The raw VOL_BINARY text goes straight to FormatUtil.convertStringToDouble with no dot or
        // empty check, so that helper alone decides the result for null or "". getVolBinaryNoEmpty
        // behaves the same way.
        return FormatUtil.convertStringToDouble(VOL_BINARY);
    }

    public String getVOL_BINARY() {
        return VOL_BINARY;
    }

    public String getVOL_BINARY_SINGLE() {
        return VOL_BINARY_SINGLE;
    }

    public String getVOL_UNARY() {
        return VOL_UNARY;
    }

    public String getVOL_UNARY_SINGLE() {
        return VOL_UNARY_SINGLE;
    }

    /**
     * 根据吉林测算二元材积  [(树高+3) * 单位面积断面积 * 四角点株数]
     *
     * @param sectionArea
     */
    public double getVOLBINARYByJiLin(double sectionArea){
        // Both text fields are parsed by FormatUtil.convertStringToDouble without the dot check
        // used elsewhere. Example: HEIGHT "12", CORNER_TREES "4" and sectionArea 0.5 give (12 + 3)
        // × 0.5 × 4 = 30.
        double height = FormatUtil.convertStringToDouble(HEIGHT);
        double cornerTrees = FormatUtil.convertStringToDouble(CORNER_TREES);

        return (height + 3) * sectionArea * cornerTrees;
    }

    /**
     * 获取不为空的二元材积
     */
    public double getVolBinaryNoEmpty(){
        return FormatUtil.convertStringToDouble(VOL_BINARY);
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setCORNER_ID(String CORNER_ID) {
        this.CORNER_ID = CORNER_ID;
    }

    /**
     * The new text changes what getCornerTreeNoEmpty, getCornerTreeWithDouble and
     * getVOLBINARYByJiLin return. It is stored as is, with no check.
     */
    public void setCORNER_TREES(String CORNER_TREES) {
        this.CORNER_TREES = CORNER_TREES;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setDBH(String DBH) {
        this.DBH = DBH;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public void setIS_MODIFIED(String IS_MODIFIED) {
        this.IS_MODIFIED = IS_MODIFIED;
    }

    public void setMZGUID(String MZGUID) {
        this.MZGUID = MZGUID;
    }

    public void setOBSERVE_TYPE(String OBSERVE_TYPE) {
        this.OBSERVE_TYPE = OBSERVE_TYPE;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSPECIES(String SPECIES) {
        this.SPECIES = SPECIES;
    }

    public void setSPECIES_NAME(String SPECIES_NAME) {
        this.SPECIES_NAME = SPECIES_NAME;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Stores the value only in memory. Nothing else in this class reads it.
     */
    public void setTemp(double temp) {
        this.temp = temp;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVOL_BINARY(String VOL_BINARY) {
        this.VOL_BINARY = VOL_BINARY;
    }

    public void setVOL_BINARY_SINGLE(String VOL_BINARY_SINGLE) {
        this.VOL_BINARY_SINGLE = VOL_BINARY_SINGLE;
    }

    public void setVOL_UNARY(String VOL_UNARY) {
        this.VOL_UNARY = VOL_UNARY;
    }

    public void setVOL_UNARY_SINGLE(String VOL_UNARY_SINGLE) {
        this.VOL_UNARY_SINGLE = VOL_UNARY_SINGLE;
    }
}
