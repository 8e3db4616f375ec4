/*
 * Holds one species entry for outturn work: row key, species id and parent id, name, species code
 * and region code. All fields are public, and the accessors only read or write them. Instances can
 * be shallow-copied with clone and written with Java serialization.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * Implementing Cloneable is what lets the Object.clone call inside clone() succeed, and
 * Serializable lets the six fields be written with Java serialization.
 */
public class OutTurnSpecieModel implements Cloneable, Serializable {


    public int PK_UID;
    public String TS_ID;//树种id
    public String TS_PID;//树种父id
    public String NAME;//树种名称
    public String CODE;////树种代码
    public String ZQCODE;//地区代码

    /**
     * The no-arg constructor leaves every String null and PK_UID at 0.
     */
    public OutTurnSpecieModel() {

    }

    /**
     * Assigns each argument to the field of the same name, so the arguments must be given in this
     * order.
     */
    public OutTurnSpecieModel(int PK_UID, String TS_ID, String TS_PID, String NAME, String CODE, String ZQCODE) {
        this.PK_UID = PK_UID;
        this.TS_ID = TS_ID;
        this.TS_PID = TS_PID;
        this.NAME = NAME;
        this.CODE = CODE;
        this.ZQCODE = ZQCODE;
    }

    /**
     * Makes a field-by-field copy through Object.clone. Every field is an int or an immutable
     * String, so setting a field on the copy never changes the original. The return type is
     * narrowed so callers need no cast.
     */
    @Override
    protected OutTurnSpecieModel clone() throws CloneNotSupportedException {
        OutTurnSpecieModel model = null;
        try {
            model = (OutTurnSpecieModel) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    public String getCODE() {
        return CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public String getTS_PID() {
        return TS_PID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    public void setTS_PID(String TS_PID) {
        this.TS_PID = TS_PID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    /**
     * Prints PK_UID bare and every text field in single quotes, in declaration order.
     */
    @Override
    public String toString() {
        return "OutTurnSpecieModel{" +
                "PK_UID=" + PK_UID +
                ", TS_ID='" + TS_ID + '\'' +
                ", TS_PID='" + TS_PID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", CODE='" + CODE + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                '}';
    }
}
