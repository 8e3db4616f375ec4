/*
 * Holds one sample plot row: ids, address and GPS coordinates, region and unit codes, tree count,
 * unary and binary volume and carbon storage as text, timestamps, delete and modify flags, owner
 * id and plot name. Every field is public, and each getter and setter only reads or writes its
 * field, so direct writes and setter calls are interchangeable. Nothing is validated or derived
 * here.
 */
package com.dradavo.mzsurvey.base.db.entity;

public class SimplePlotRecord {
    public int PK_UID;
    public String MZGUID;
    public String PLOT_ID;
    public String ADDRESS;
    /**
     * GPS_X and GPS_Y are doubles that read 0.0 when never set, so a plot without coordinates
     * looks like one at 0.0, 0.0 rather than missing.
     */
    public double GPS_X;
    public double GPS_Y;
    public String ZQCODE;
    public String M_ID;
    public String CREATE_TIME;
    public String CALC_TIME;
    /**
     * TREES is an int with a default of 0. The class never checks it against the volume or carbon
     * values.
     */
    public int TREES;
    /**
     * The volume and carbon values are kept as text and stay null until set, so callers must check
     * for null and parse them before any arithmetic.
     */
    public String VOL_UNARY;
    public String VOL_BINARY;
    public String CARBON_STORAGE;
    /**
     * The delete and modify flags are strings with no default, so readers must compare them
     * against exactly the values the writer stores.
     */
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    /**
     * USER_ID, like PK_UID, is an int that reads 0 when unset.
     */
    public int USER_ID;
    public String NAME;//样地名称

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    public String getCARBON_STORAGE() {
        return CARBON_STORAGE;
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

    public String getVOL_BINARY() {
        return VOL_BINARY;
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

    public void setCARBON_STORAGE(String CARBON_STORAGE) {
        this.CARBON_STORAGE = CARBON_STORAGE;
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
     * The parameter name differs from the field only in case, so the assignment goes through
     * this.M_ID to reach the field.
     */
    public void setM_ID(String m_ID) {
        this.M_ID = m_ID;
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

    public void setVOL_BINARY(String VOL_BINARY) {
        this.VOL_BINARY = VOL_BINARY;
    }

    public void setVOL_UNARY(String VOL_UNARY) {
        this.VOL_UNARY = VOL_UNARY;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    /**
     * Lists the stored columns in declaration order, with text in single quotes and numbers bare;
     * null text prints as 'null'.
     */
    @Override
    public String toString() {
        return "SimplePlotRecord{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", M_ID='" + M_ID + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", TREES=" + TREES +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", VOL_BINARY='" + VOL_BINARY + '\'' +
                ", CARBON_STORAGE='" + CARBON_STORAGE + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                '}';
    }
}
