/*
 * Holds one plot record as public fields: identifiers, name, type and template ID, address and GPS
 * coordinates, area code, string time stamps, delete and modify flags, the creating user's ID,
 * survey details and output figures, plus a private selection flag. The constructor stamps USER_ID
 * from MzSurveyInitManager, so a record built in code takes whichever user ID is current at that
 * moment. It implements Serializable, and toString prints every field.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import java.io.Serializable;

//采伐小班记录
public class OutTurnPlotRecord implements Serializable {

    public int PK_UID; //小班记录

    public String MZGUID;   //采伐小班id

    public String SUBCOMPARTMENT_ID;   //采伐地块id

    public String NAME; //小班名称

    public String OUTTURN_TYPE;//采伐类型

    public String OUTTURN_M_ID; // 采伐类型模板Id

    public String ADDRESS;  //地址

    /**
     * A double defaulting to 0.0, so an unset longitude reads the same as a stored 0.0; GPS_Y
     * below behaves the same.
     */
    public double GPS_X; // GPS-经度

    public double GPS_Y; // GPS-纬度

    public String REMARKS;//描述

    public String ZQCODE;  //登录区域代码

    public String CREATE_TIME; //创建时间

    public String CALC_TIME;   //calcTime

    public String IS_DELETED; // 数据删除状态
    public String IS_MODIFIED; // 数据修改状态

    public String UPDATE_TIME; // 该条数据上次更新时间

    /**
     * Filled by the constructor from MzSurveyInitManager's user ID when one is present; otherwise
     * it stays 0 until setUSER_ID is called.
     */
    public int USER_ID; // 该小班数据由那个用户创建，USER_ID记录

    public String INVESTIUNIT; // 调查单位

    public String INVESTIGATOR; // 调查人

    public String INVESTIGATION_DATA; // 调查时间

    /**
     * Kept as a string, unlike OUTTURN_AVG_DBH which is a double, so callers must parse it before
     * doing arithmetic; OUTTURN_PRICE below is stored the same way.
     */
    public String OUTTURN_VOL; // 出材蓄积

    /**
     * An int defaulting to 0 when never set.
     */
    public int OUTTURN_NUMBER; // 出材株数

    public String OUTTURN_PRICE; // 出材均价

    public double OUTTURN_AVG_DBH; // 出材平均胸径

    public String AREA_UNIT; // 面积类型

    /**
     * Private, unlike every other field, and reached only through isSelect and setSelect; as a
     * non-transient field it is still written out with the rest on serialization.
     */
    private boolean isSelect;

    /**
     * Field defaults are in place before this body runs, so USER_ID starts at 0 and is replaced
     * only when the user ID is non-empty. Java deserialization does not run this constructor, so a
     * restored record keeps its stored USER_ID rather than the current one.
     */
    public OutTurnPlotRecord() {
        if (!TextUtils.isEmpty(MzSurveyInitManager.INSTANCE.getUserId())) {
            // Integer.parseInt throws NumberFormatException when the ID is non-empty but not a
            // whole number, so construction fails in that case; for example "12" sets USER_ID to
            // 12, while "u12" throws.
            USER_ID = Integer.parseInt(MzSurveyInitManager.INSTANCE.getUserId());
        }
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getAREA_UNIT() {
        return AREA_UNIT;
    }

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public double getGPS_X() {
        return GPS_X;
    }

    public double getGPS_Y() {
        return GPS_Y;
    }

    public String getINVESTIGATION_DATA() {
        return INVESTIGATION_DATA;
    }

    public String getINVESTIGATOR() {
        return INVESTIGATOR;
    }

    public String getINVESTIUNIT() {
        return INVESTIUNIT;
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

    public String getNAME() {
        return NAME;
    }

    public double getOUTTURN_AVG_DBH() {
        return OUTTURN_AVG_DBH;
    }

    public String getOUTTURN_M_ID() {
        return OUTTURN_M_ID;
    }

    public int getOUTTURN_NUMBER() {
        return OUTTURN_NUMBER;
    }

    public String getOUTTURN_PRICE() {
        return OUTTURN_PRICE;
    }

    public String getOUTTURN_TYPE() {
        return OUTTURN_TYPE;
    }

    public String getOUTTURN_VOL() {
        return OUTTURN_VOL;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setAREA_UNIT(String AREA_UNIT) {
        this.AREA_UNIT = AREA_UNIT;
    }

    public void setCALC_TIME(String calc_time) {
        CALC_TIME = calc_time;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setGPS_X(double GPS_X) {
        this.GPS_X = GPS_X;
    }

    public void setGPS_Y(double GPS_Y) {
        this.GPS_Y = GPS_Y;
    }

    public void setINVESTIGATION_DATA(String INVESTIGATION_DATA) {
        this.INVESTIGATION_DATA = INVESTIGATION_DATA;
    }

    public void setINVESTIGATOR(String INVESTIGATOR) {
        this.INVESTIGATOR = INVESTIGATOR;
    }

    public void setINVESTIUNIT(String INVESTIUNIT) {
        this.INVESTIUNIT = INVESTIUNIT;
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

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setOUTTURN_AVG_DBH(double OUTTURN_AVG_DBH) {
        this.OUTTURN_AVG_DBH = OUTTURN_AVG_DBH;
    }

    public void setOUTTURN_M_ID(String OUTTURN_M_ID) {
        this.OUTTURN_M_ID = OUTTURN_M_ID;
    }

    public void setOUTTURN_NUMBER(int OUTTURN_NUMBER) {
        this.OUTTURN_NUMBER = OUTTURN_NUMBER;
    }

    public void setOUTTURN_PRICE(String OUTTURN_PRICE) {
        this.OUTTURN_PRICE = OUTTURN_PRICE;
    }

    public void setOUTTURN_TYPE(String OUTTURN_TYPE) {
        this.OUTTURN_TYPE = OUTTURN_TYPE;
    }

    public void setOUTTURN_VOL(String OUTTURN_VOL) {
        this.OUTTURN_VOL = OUTTURN_VOL;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setSUBCOMPARTMENT_ID(String SUBCOMPARTMENT_ID) {
        this.SUBCOMPARTMENT_ID = SUBCOMPARTMENT_ID;
    }

    /**
     * Changes only the selection flag; no other field depends on it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }


    /**
     * Prints every field, including isSelect; OUTTURN_NUMBER and OUTTURN_AVG_DBH are wrapped in
     * single quotes like the strings, while GPS_X, GPS_Y, USER_ID and PK_UID are printed bare.
     */
    @Override
    public String toString() {
        return "OutTurnPlotRecord{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", OUTTURN_TYPE='" + OUTTURN_TYPE + '\'' +
                ", OUTTURN_M_ID='" + OUTTURN_M_ID + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", REMARKS='" + REMARKS + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                ", INVESTIUNIT='" + INVESTIUNIT + '\'' +
                ", INVESTIGATOR='" + INVESTIGATOR + '\'' +
                ", INVESTIGATION_DATA='" + INVESTIGATION_DATA + '\'' +
                ", OUTTURN_VOL='" + OUTTURN_VOL + '\'' +
                ", OUTTURN_NUMBER='" + OUTTURN_NUMBER + '\'' +
                ", OUTTURN_PRICE='" + OUTTURN_PRICE + '\'' +
                ", OUTTURN_AVG_DBH='" + OUTTURN_AVG_DBH + '\'' +
                ", AREA_UNIT='" + AREA_UNIT + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
