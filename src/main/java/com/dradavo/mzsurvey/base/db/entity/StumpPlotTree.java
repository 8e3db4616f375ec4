/*
 * Holds one tree row of the 寿命材 sample-tree table as public fields with getters and setters, plus
 * a private isSelect flag that is written through setSelect and read through isSelect. Each tree
 * carries MZGUID and PLOT_ID fields with the same names as those in StumpPlotRecord. Values are
 * stored as given, with no checks or conversions.
 */
package com.dradavo.mzsurvey.base.db.entity;

/**
 * 寿命材样木表模型
 */


public class StumpPlotTree {

    /**
     * isSelect is the only private field and the only boolean. It starts false and toString leaves
     * it out, so two trees that differ only in selection print the same text.
     */
    private boolean isSelect;
    public int PK_UID;
    public String MZGUID;
    public String PLOT_ID;
    /**
     * SPECIES, SPECIES_NAME, DBH and STUMP_DIAMETER start as empty strings, so they stay non-null
     * until a setter stores null; the remaining String fields start null.
     */
    public String SPECIES = "";
    public String SPECIES_NAME = "";
    /**
     * DBH and STUMP_DIAMETER are Strings, so a caller must parse them before computing with them;
     * an empty string is their value before any set.
     */
    public String DBH = "";
    public String STUMP_DIAMETER = "";
    public int TREES;
    public String VOL_UNARY;
    /**
     * VOL_UNARY_SINGLE is stored next to VOL_UNARY, but no code ties the two together, so each
     * must be set on its own.
     */
    public String VOL_UNARY_SINGLE;
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String CREATE_TIME;
    public String UPDATE_TIME;
    public int USER_ID;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDBH() {
        return DBH;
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

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    public String getSPECIES() {
        return SPECIES;
    }

    public String getSPECIES_NAME() {
        return SPECIES_NAME;
    }

    public String getSTUMP_DIAMETER() {
        return STUMP_DIAMETER;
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

    public String getVOL_UNARY_SINGLE() {
        return VOL_UNARY_SINGLE;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setDBH(String DBH) {
        this.DBH = DBH;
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

    public void setSPECIES(String SPECIES) {
        this.SPECIES = SPECIES;
    }

    public void setSPECIES_NAME(String SPECIES_NAME) {
        this.SPECIES_NAME = SPECIES_NAME;
    }

    public void setSTUMP_DIAMETER(String STUMP_DIAMETER) {
        this.STUMP_DIAMETER = STUMP_DIAMETER;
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

    public void setVOL_UNARY_SINGLE(String VOL_UNARY_SINGLE) {
        this.VOL_UNARY_SINGLE = VOL_UNARY_SINGLE;
    }

    /**
     * Uses the boolean bean naming pair setSelect and isSelect rather than get and set on the
     * field name.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Concatenation prints null Strings as null and the empty defaults as '', so a fresh tree
     * shows SPECIES='' but VOL_UNARY='null'.
     */
    @Override
    public String toString() {
        return "StumpPlotTree{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", SPECIES_NAME='" + SPECIES_NAME + '\'' +
                ", DBH='" + DBH + '\'' +
                ", STUMP_DIAMETER='" + STUMP_DIAMETER + '\'' +
                ", TREES=" + TREES +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", VOL_UNARY_SINGLE='" + VOL_UNARY_SINGLE + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                '}';
    }
}
