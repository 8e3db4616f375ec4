/*
 * Holds one corner point of a subcompartment survey as a Serializable data object. It covers ids,
 * GPS position, gradient and coverage type, species mix, mean diameter and height, measured tree
 * count and volume, and bookkeeping fields. Most values sit in public fields mirrored by plain
 * getters and setters; treeCount, isClicked and setting are private and reachable only through
 * their accessors. Unlike SubCompartment this class has no constructor, so USER_ID stays 0 until
 * it is set.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * Serializable with no transient fields, so the private treeCount, isClicked and setting values
 * are written along with the public ones.
 */
public class SubCompartmentCorner implements Serializable {
    public int PK_UID;
    public String MZGUID;
    public String SUBCOMPARTMENT_ID;
    public String CORNER_ID; // 标准地角点编号
    public String CORNER_NAME; // 角点名称
    /**
     * Starts as "" rather than null, so a fresh corner returns "" from getCORNER_GRADIENT and
     * toString; passing null to the setter still stores null.
     */
    public String CORNER_GRADIENT="";
    public String COVERAGE_TYPE;//覆盖类型
    /**
     * Text count kept apart from the int CORNER_TREES and starting as ""; nothing in this class
     * keeps the two counts in step.
     */
    private String treeCount="";
    /**
     * Defaults to false and changes only through setClicked.
     */
    private boolean isClicked=false;
    /**
     * Primitive coordinates, so an unset corner position reads as 0.0, 0.0.
     */
    public double GPS_X;
    public double GPS_Y;
    public String CREATE_TIME;
    public String CALC_TIME;
    public String SPCIES_COMPOSE_ZS;
    public String SPCIES_COMPOSE;
    public double AVG_DBH; // 平均胸径
    public double AVG_HEIGHT; // 平均树高
    /**
     * Primitive count, so zero means either no trees measured or not yet filled in.
     */
    public int CORNER_TREES; // 角点实测株数
    public double CORNERVOL;
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    /**
     * Not filled automatically, unlike the SubCompartment constructor; it stays 0 until setUSER_ID
     * is called.
     */
    public int USER_ID;
    /**
     * Free-form text reached via getSetting and setSetting; this class never interprets it.
     */
    private String setting;

    public int getPK_UID() {
        return PK_UID;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getCORNER_ID() {
        return CORNER_ID;
    }

    public String getCORNER_NAME() {
        return CORNER_NAME;
    }

    public String getCORNER_GRADIENT() {
        return CORNER_GRADIENT;
    }

    public double getGPS_X() {
        return GPS_X;
    }

    public double getGPS_Y() {
        return GPS_Y;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    public String getSPCIES_COMPOSE_ZS() {
        return SPCIES_COMPOSE_ZS;
    }

    public String getSPCIES_COMPOSE() {
        return SPCIES_COMPOSE;
    }

    public double getAVG_DBH() {
        return AVG_DBH;
    }

    public double getAVG_HEIGHT() {
        return AVG_HEIGHT;
    }

    public int getCORNER_TREES() {
        return CORNER_TREES;
    }

    public double getCORNERVOL() {
        return CORNERVOL;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setPK_UID(int pK_UID) {
        PK_UID = pK_UID;
    }

    public void setMZGUID(String mZGUID) {
        MZGUID = mZGUID;
    }

    public void setSUBCOMPARTMENT_ID(String sUBCOMPARTMENT_ID) {
        SUBCOMPARTMENT_ID = sUBCOMPARTMENT_ID;
    }

    public void setCORNER_ID(String cORNER_ID) {
        CORNER_ID = cORNER_ID;
    }

    public void setCORNER_NAME(String cORNER_NAME) {
        CORNER_NAME = cORNER_NAME;
    }

    public void setCORNER_GRADIENT(String cORNER_GRADIENT) {
        CORNER_GRADIENT = cORNER_GRADIENT;
    }


    public void setGPS_X(double gPS_X) {
        GPS_X = gPS_X;
    }

    public void setGPS_Y(double gPS_Y) {
        GPS_Y = gPS_Y;
    }

    public void setCREATE_TIME(String cREATE_TIME) {
        CREATE_TIME = cREATE_TIME;
    }

    public void setCALC_TIME(String cALC_TIME) {
        CALC_TIME = cALC_TIME;
    }

    public void setSPCIES_COMPOSE_ZS(String sPCIES_COMPOSE_ZS) {
        SPCIES_COMPOSE_ZS = sPCIES_COMPOSE_ZS;
    }

    public void setSPCIES_COMPOSE(String sPCIES_COMPOSE) {
        SPCIES_COMPOSE = sPCIES_COMPOSE;
    }

    public void setAVG_DBH(double aVG_DBH) {
        AVG_DBH = aVG_DBH;
    }

    public void setAVG_HEIGHT(double aVG_HEIGHT) {
        AVG_HEIGHT = aVG_HEIGHT;
    }

    public void setCORNER_TREES(int cORNER_TREES) {
        CORNER_TREES = cORNER_TREES;
    }

    public void setCORNERVOL(double cORNERVOL) {
        CORNERVOL = cORNERVOL;
    }

    public void setIS_DELETED(String iS_DELETED) {
        IS_DELETED = iS_DELETED;
    }

    public void setIS_MODIFIED(String iS_MODIFIED) {
        IS_MODIFIED = iS_MODIFIED;
    }

    public void setUPDATE_TIME(String uPDATE_TIME) {
        UPDATE_TIME = uPDATE_TIME;
    }

    public void setUSER_ID(int uSER_ID) {
        USER_ID = uSER_ID;
    }

    public String getCOVERAGE_TYPE() {
        return COVERAGE_TYPE;
    }

    public void setCOVERAGE_TYPE(String COVERAGE_TYPE) {
        this.COVERAGE_TYPE = COVERAGE_TYPE;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getTreeCount() {
        return treeCount;
    }

    public void setTreeCount(String treeCount) {
        this.treeCount = treeCount;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * Builds a debug string straight from the fields, including the private setting. Unset text
     * therefore prints as null, except CORNER_GRADIENT, which prints as empty until it is changed.
     */
    @Override
    public String toString() {
        return "SubCompartmentCorner{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", CORNER_ID='" + CORNER_ID + '\'' +
                ", CORNER_NAME='" + CORNER_NAME + '\'' +
                ", CORNER_GRADIENT='" + CORNER_GRADIENT + '\'' +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", SPCIES_COMPOSE='" + SPCIES_COMPOSE + '\'' +
                ", SPCIES_COMPOSE_ZS='" + SPCIES_COMPOSE_ZS + '\'' +
                ", AVG_DBH=" + AVG_DBH +
                ", AVG_HEIGHT=" + AVG_HEIGHT +
                ", CORNER_TREES=" + CORNER_TREES +
                ", CORNERVOL=" + CORNERVOL +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                ", setting='" + setting + '\'' +
                '}';
    }
}
