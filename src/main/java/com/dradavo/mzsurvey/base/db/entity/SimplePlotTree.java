/*
 * Holds one tree tally row of a sample plot: species code and name, diameter, tree count, unary
 * and binary volume as text, a diameter-height value, flags, timestamps and owner id, plus a
 * private selection flag. The accessors only read or write their fields and check nothing.
 */
package com.dradavo.mzsurvey.base.db.entity;

public class SimplePlotTree {
    public int PK_UID;
    public String MZGUID;
    public String PLOT_ID;
    /**
     * SPECIES, SPECIES_NAME and DBH start as empty strings instead of null, so a fresh instance
     * can have these three read and compared without null checks. Every other String field starts
     * null.
     */
    public String SPECIES = "";
    public String SPECIES_NAME = "";
    public String DBH = "";
    /**
     * TREES reads 0 until set. Nothing here ties it to the volume text fields.
     */
    public int TREES;
    /**
     * The volumes are text, so callers must parse them and handle null before computing with them.
     */
    public String VOL_UNARY;
    public String VOL_BINARY;
    public String DBH_HEIGHT;
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String CREATE_TIME;
    public String UPDATE_TIME;
    public int USER_ID;
    /**
     * The selection flag is private, is reached only through isSelect() and setSelect(), and is
     * left out of toString.
     */
    private boolean isSelect;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDBH() {
        return DBH;
    }

    public String getDBH_HEIGHT() {
        return DBH_HEIGHT;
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

    /**
     * 标识ID
     */
    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    /**
     * 树种代码
     */
    public String getSPECIES() {
        return SPECIES;
    }

    /**
     * 树种名称
     */
    public String getSPECIES_NAME() {
        return SPECIES_NAME;
    }

    /**
     * 株数
     */
    public int getTREES() {
        return TREES;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    /**
     * 二元材积
     */
    public String getVOL_BINARY() {
        return VOL_BINARY;
    }

    /**
     * 一元材积
     */
    public String getVOL_UNARY() {
        return VOL_UNARY;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setDBH(String DBH) {
        this.DBH = DBH;
    }

    public void setDBH_HEIGHT(String DBH_HEIGHT) {
        this.DBH_HEIGHT = DBH_HEIGHT;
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

    public void setPLOT_ID(String PLOT_ID) {
        this.PLOT_ID = PLOT_ID;
    }

    /**
     * Assigning null here undoes the empty-string default, so later readers can again see null.
     */
    public void setSPECIES(String SPECIES) {
        this.SPECIES = SPECIES;
    }

    public void setSPECIES_NAME(String SPECIES_NAME) {
        this.SPECIES_NAME = SPECIES_NAME;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    /**
     * Lists the stored columns in declaration order with numbers bare; a null text value prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "SimplePlotTree{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", SPECIES_NAME='" + SPECIES_NAME + '\'' +
                ", DBH='" + DBH + '\'' +
                ", TREES=" + TREES +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", VOL_BINARY='" + VOL_BINARY + '\'' +
                ", DBH_HEIGHT=" + DBH_HEIGHT +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                '}';
    }
}
