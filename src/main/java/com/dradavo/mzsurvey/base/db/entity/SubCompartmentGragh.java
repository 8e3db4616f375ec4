/*
 * Carries one geometry record linked to a sub-compartment through SUBCOMPARTMENT_ID: the geometry
 * as text, its area and length, sync flags and a user id. Every field has a getter and setter that
 * store and return values with no check or conversion. toString prints every field except USER_ID
 * under the label "PlotRecordGragh".
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * @description:小班的几何实体存储
 **/

public class SubCompartmentGragh implements Serializable {
    public int PK_UID;
    public String MZGUID;//guid,支线表唯一标识;
    public String SUBCOMPARTMENT_ID;//小班guid主表guid
    public String CREATE_TIME;
    public String UPDATE_TIME;
    /**
     * These flags are plain strings; this class gives no meaning to any value and never changes
     * them by itself.
     */
    public String IS_DELETED;
    public String IS_MODIFIED;
    /**
     * Kept as an opaque string. Nothing here parses it or checks it against GEOM_AREA or
     * GEOM_LENGTH.
     */
    public String GEOM;
    /**
     * These are primitive doubles, so a record that was never filled reports 0.0 for area and
     * length rather than null.
     */
    public double GEOM_AREA;
    public double GEOM_LENGTH;
    public int USER_ID;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getGEOM() {
        return GEOM;
    }

    public double getGEOM_AREA() {
        return GEOM_AREA;
    }

    public double getGEOM_LENGTH() {
        return GEOM_LENGTH;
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

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * Setting a new geometry leaves GEOM_AREA and GEOM_LENGTH as they were; they change only
     * through their own setters.
     */
    public void setGEOM(String GEOM) {
        this.GEOM = GEOM;
    }

    public void setGEOM_AREA(double GEOM_AREA) {
        this.GEOM_AREA = GEOM_AREA;
    }

    public void setGEOM_LENGTH(double GEOM_LENGTH) {
        this.GEOM_LENGTH = GEOM_LENGTH;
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

    public void setSUBCOMPARTMENT_ID(String SUBCOMPARTMENT_ID) {
        this.SUBCOMPARTMENT_ID = SUBCOMPARTMENT_ID;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so a null string prints as
        // 'null' inside quotes.
        return "PlotRecordGragh{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", GEOM='" + GEOM + '\'' +
                ", GEOM_AREA=" + GEOM_AREA +
                ", GEOM_LENGTH=" + GEOM_LENGTH +
                '}';
    }
}
