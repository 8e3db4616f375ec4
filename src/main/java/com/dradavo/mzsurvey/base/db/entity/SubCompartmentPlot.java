/*
 * Holds one plot summary row for a sub-compartment: plot shape and size as text, GPS coordinates,
 * averages, tree counts, volume, species composition, sync flags and a user id. Each column is a
 * public field whose getter and setter store and return the value unchanged, so no unit or range
 * rule is enforced here. Three private fields, setting, isClicked and mId, sit beside the columns.
 * toString prints most columns in a fixed order.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * @description: 小班调查汇总表
 **/

public class SubCompartmentPlot implements Serializable {
    public int PK_UID;//主键,自增长
    public String MZGUID;//PLOT的guid，主键
    public String SUBCOMPARTMENT_ID;//小班，实际是一整块儿的guid
    public String PLOT_ID;//样地id，外键连接SubCompartmentInfo的guid
    public String PLOT_NAME;//样地名称,目前是自增id
    /**
     * Starts as "" rather than null, so a new object returns an empty string here. setPLOT_FORM
     * can still store null.
     */
    public String PLOT_FORM = "";//样地形状
    /**
     * The size values are kept as text. Nothing in this class converts them or derives PLOT_AREA
     * from length, width, radius or side length.
     */
    public String PLOT_AREA;//样地面积
    public String PLOT_LENGTH;//样地长
    public String PLOT_WIDTH;//样地宽
    public String PLOT_RADIUS;//样地半径
    public String PLOT_SIDE_LENGTH;//样地边长
    /**
     * These are primitive doubles, so they read 0.0 until a setter stores a position.
     */
    public double GPS_X;//坐标 X
    public double GPS_Y;//坐标 Y
    public String CREATE_TIME;//创建时间
    public String CALC_TIME;//计算时间，多次计算用于区分
    public String SPCIES_COMPOSE;//树种组成
    /**
     * AVG_DBH and AVG_HEIGHT are stored as given. This class does not compute them from any tree
     * list.
     */
    public double AVG_DBH;//平均胸径
    public String DBH_RANGE;//直径范围
    public double AVG_HEIGHT;//平均树高
    /**
     * The three counts are ints that default to 0. The setters accept any int, and nothing here
     * relates PLOT_TREES, SAVE_TREES and CUT_TREES to each other.
     */
    public int PLOT_TREES;//选中的样木株数
    public int SAVE_TREES;
    public int CUT_TREES;//选中的采伐样木株数
    /**
     * The volume is held as a double, while AREA_UNIT beside it is text. No unit conversion
     * happens in this class.
     */
    public double PLOT_VOL;//材积
    public String AREA_UNIT;//面积单位
    public String IS_DELETED;//0 未从服务器下载到本地
    public String IS_MODIFIED;//0 未修改 1 修改
    public String UPDATE_TIME;//更新时间
    public String SPCIES_COMPOSE_ZS;//树种组成占比
    public int USER_ID; //用户id
    /**
     * Only reachable through getSetting and setSetting. It is not part of toString or any other
     * logic shown here.
     */
    private String setting;

    /**
     * Starts false and changes only through setClicked.
     */
    private boolean isClicked = false;  //是否被点击

    /**
     * Starts as "" rather than null. It is left out of toString.
     */
    private String mId = ""; //数据唯一标识

    public String getAREA_UNIT() {
        return AREA_UNIT;
    }

    public double getAVG_DBH() {
        return AVG_DBH;
    }

    public double getAVG_HEIGHT() {
        return AVG_HEIGHT;
    }

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public int getCUT_TREES() {
        return CUT_TREES;
    }

    public String getDBH_RANGE() {
        return DBH_RANGE;
    }

    public double getGPS_X() {
        return GPS_X;
    }

    public double getGPS_Y() {
        return GPS_Y;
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

    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_AREA() {
        return PLOT_AREA;
    }

    public String getPLOT_FORM() {
        return PLOT_FORM;
    }

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    public String getPLOT_LENGTH() {
        return PLOT_LENGTH;
    }

    public String getPLOT_NAME() {
        return PLOT_NAME;
    }

    public String getPLOT_RADIUS() {
        return PLOT_RADIUS;
    }

    public String getPLOT_SIDE_LENGTH() {
        return PLOT_SIDE_LENGTH;
    }

    public int getPLOT_TREES() {
        return PLOT_TREES;
    }

    public double getPLOT_VOL() {
        return PLOT_VOL;
    }

    public String getPLOT_WIDTH() {
        return PLOT_WIDTH;
    }

    public int getSAVE_TREES() {
        return SAVE_TREES;
    }

    public String getSPCIES_COMPOSE() {
        return SPCIES_COMPOSE;
    }

    public String getSPCIES_COMPOSE_ZS() {
        return SPCIES_COMPOSE_ZS;
    }

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getSetting() {
        return setting;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    /**
     * Returns "" on a new object unless setmId has stored something else, including null.
     */
    public String getmId() {
        return mId;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setAREA_UNIT(String AREA_UNIT) {
        this.AREA_UNIT = AREA_UNIT;
    }

    public void setAVG_DBH(double AVG_DBH) {
        this.AVG_DBH = AVG_DBH;
    }

    public void setAVG_HEIGHT(double AVG_HEIGHT) {
        this.AVG_HEIGHT = AVG_HEIGHT;
    }

    public void setCALC_TIME(String CALC_TIME) {
        this.CALC_TIME = CALC_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setCUT_TREES(int CUT_TREES) {
        this.CUT_TREES = CUT_TREES;
    }

    /**
     * This flag is independent of every column field, and setting it changes nothing else on the
     * object.
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setDBH_RANGE(String DBH_RANGE) {
        this.DBH_RANGE = DBH_RANGE;
    }

    public void setGPS_X(double GPS_X) {
        this.GPS_X = GPS_X;
    }

    public void setGPS_Y(double GPS_Y) {
        this.GPS_Y = GPS_Y;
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

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setPLOT_AREA(String PLOT_AREA) {
        this.PLOT_AREA = PLOT_AREA;
    }

    public void setPLOT_FORM(String PLOT_FORM) {
        // Replaces the "" default. Passing null here makes getPLOT_FORM return null afterwards.
        this.PLOT_FORM = PLOT_FORM;
    }

    public void setPLOT_ID(String PLOT_ID) {
        this.PLOT_ID = PLOT_ID;
    }

    public void setPLOT_LENGTH(String PLOT_LENGTH) {
        this.PLOT_LENGTH = PLOT_LENGTH;
    }

    public void setPLOT_NAME(String PLOT_NAME) {
        this.PLOT_NAME = PLOT_NAME;
    }

    public void setPLOT_RADIUS(String PLOT_RADIUS) {
        this.PLOT_RADIUS = PLOT_RADIUS;
    }

    public void setPLOT_SIDE_LENGTH(String PLOT_SIDE_LENGTH) {
        this.PLOT_SIDE_LENGTH = PLOT_SIDE_LENGTH;
    }

    public void setPLOT_TREES(int PLOT_TREES) {
        this.PLOT_TREES = PLOT_TREES;
    }

    public void setPLOT_VOL(double PLOT_VOL) {
        this.PLOT_VOL = PLOT_VOL;
    }

    public void setPLOT_WIDTH(String PLOT_WIDTH) {
        this.PLOT_WIDTH = PLOT_WIDTH;
    }

    public void setSAVE_TREES(int SAVE_TREES) {
        this.SAVE_TREES = SAVE_TREES;
    }

    public void setSPCIES_COMPOSE(String SPCIES_COMPOSE) {
        this.SPCIES_COMPOSE = SPCIES_COMPOSE;
    }

    public void setSPCIES_COMPOSE_ZS(String SPCIES_COMPOSE_ZS) {
        this.SPCIES_COMPOSE_ZS = SPCIES_COMPOSE_ZS;
    }

    public void setSUBCOMPARTMENT_ID(String SUBCOMPARTMENT_ID) {
        this.SUBCOMPARTMENT_ID = SUBCOMPARTMENT_ID;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    @Override
    public String toString() {
        // DBH_RANGE, AVG_HEIGHT, SPCIES_COMPOSE_ZS and the three private fields are not printed.
        // PLOT_LENGTH, PLOT_WIDTH, PLOT_SIDE_LENGTH and PLOT_RADIUS print without quotes even
        // though they are strings, while the int USER_ID prints inside quotes. Side length comes
        // before radius here, which differs from the field order.
        return "SubCompartmentPlot{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", PLOT_NAME='" + PLOT_NAME + '\'' +
                ", PLOT_FORM='" + PLOT_FORM + '\'' +
                ", PLOT_AREA='" + PLOT_AREA + '\'' +
                ", PLOT_LENGTH=" + PLOT_LENGTH +
                ", PLOT_WIDTH=" + PLOT_WIDTH +
                ", PLOT_SIDE_LENGTH=" + PLOT_SIDE_LENGTH +
                ", PLOT_RADIUS=" + PLOT_RADIUS +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", SPCIES_COMPOSE='" + SPCIES_COMPOSE + '\'' +
                ", AVG_DBH=" + AVG_DBH +
                ", PLOT_TREES=" + PLOT_TREES +
                ", PLOT_VOL=" + PLOT_VOL +
                ", CUT_TREES=" + CUT_TREES +
                ", SAVE_TREES=" + SAVE_TREES +
                ", AREA_UNIT='" + AREA_UNIT + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                '}';
    }
}
