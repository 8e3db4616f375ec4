/*
 * Holds one row of the 寿命材 plot table as eighteen public fields, with plain getters and setters
 * and a toString that prints them all. Nothing validates or converts a value: times, volume and
 * coefficient values, and the deleted and modified flags, are kept as Strings exactly as set. Code
 * may read or write the fields directly or through the accessors, with the same effect.
 */
package com.dradavo.mzsurvey.base.db.entity;

/**
 * 寿命材样地表模型
 */


public class StumpPlotRecord {

    /**
     * With no constructor declared, a new record starts with ints at 0, GPS_X and GPS_Y at 0.0,
     * and every String null, so readers must handle null text fields.
     */
    public int PK_UID;
    public String MZGUID;
    public String PLOT_ID;
    public String ADDRESS;
    public String NAME;
    public double GPS_X;
    public double GPS_Y;
    /**
     * ZQCODE and M_ID share their names with StumpModel fields, but this class keeps no reference
     * to a StumpModel object, only its own values.
     */
    public String ZQCODE;
    public String M_ID;
    public String CREATE_TIME;
    public String CALC_TIME;
    public int TREES;
    /**
     * VOL_UNARY is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String VOL_UNARY;
    /**
     * IS_DELETED and IS_MODIFIED are Strings rather than booleans, and nothing here limits which
     * values they may take.
     */
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    public int USER_ID;
    public String HEIGHT_COEFFICIENT;

    public String getADDRESS() {
        return ADDRESS;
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

    public String getHEIGHT_COEFFICIENT() {
        return HEIGHT_COEFFICIENT;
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

    public String getM_ID() {
        return M_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    public int getTREES() {
        return TREES;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public String getVOL_UNARY() {
        return VOL_UNARY;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setCALC_TIME(String CALC_TIME) {
        this.CALC_TIME = CALC_TIME;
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

    public void setHEIGHT_COEFFICIENT(String HEIGHT_COEFFICIENT) {
        this.HEIGHT_COEFFICIENT = HEIGHT_COEFFICIENT;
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

    /**
     * The parameter name differs from the field only by case, so the assignment writes the field
     * without needing this.
     */
    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setPLOT_ID(String PLOT_ID) {
        this.PLOT_ID = PLOT_ID;
    }

    public void setTREES(int TREES) {
        this.TREES = TREES;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVOL_UNARY(String VOL_UNARY) {
        this.VOL_UNARY = VOL_UNARY;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    /**
     * Builds the text by string concatenation, which prints null Strings as the word null; a fresh
     * record gives StumpPlotRecord{PK_UID=0, MZGUID='null', ..., GPS_X=0.0, ...}. Fields appear in
     * their declaration order.
     */
    @Override
    public String toString() {
        return "StumpPlotRecord{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", NAME='" + NAME + '\'' +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", M_ID='" + M_ID + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", TREES=" + TREES +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                ", HEIGHT_COEFFICIENT='" + HEIGHT_COEFFICIENT + '\'' +
                '}';
    }
}
