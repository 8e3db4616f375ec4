/*
 * Holds one row of a plot's tree height table: the subcompartment and plot it belongs to, species,
 * DBH and HEIGHT as strings, and the usual modification and user fields. A private isSelect flag
 * is reachable only through isSelect and setSelect. Unlike the sibling tree class, it has no clone
 * method, so copies must be built field by field.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * 小班样地树高表
 */
public class SubCompartmentPlotTreeHigh implements Serializable {
    public int PK_UID;
    public String MZGUID;
    public String SUBCOMPARTMENT_ID;
    public String PLOT_ID;
    public String SPECIES;
    public String SPECIES_NAME;
    /**
     * DBH and HEIGHT are kept as text, and nothing in this class parses or checks them, so callers
     * must handle empty or non-numeric values.
     */
    public String DBH;
    public String HEIGHT;
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    public String CREATE_TIME;//创建时间
    public int USER_ID;
    /**
     * Not part of the printed columns; toString leaves it out.
     */
    private boolean isSelect;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDBH() {
        return DBH;
    }

    public String getHEIGHT() {
        return HEIGHT;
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

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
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

    public void setSUBCOMPARTMENT_ID(String SUBCOMPARTMENT_ID) {
        this.SUBCOMPARTMENT_ID = SUBCOMPARTMENT_ID;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * Leaves out CREATE_TIME and isSelect, so two rows that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "SubCompartmentPlotTreeHigh{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", SPECIES_NAME='" + SPECIES_NAME + '\'' +
                ", DBH='" + DBH + '\'' +
                ", HEIGHT=" + HEIGHT +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                '}';
    }
}
