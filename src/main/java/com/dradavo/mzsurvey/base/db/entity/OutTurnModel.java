/*
 * Describes one model template record: its code, name, order number, area code, a covering area's
 * code and name, notes and a layer ID. It implements Serializable for Java serialization and
 * Cloneable with a clone override that returns a field-by-field copy; the override stays
 * protected, so only code in this package or a subclass can call it.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

public class OutTurnModel implements Cloneable, Serializable {

    public int PK_UID;

    public String M_ID;//模板编码

    public String NAME;//模板名称

    public int M_ORDER;//序号

    public String ZQCODE;//区域代码

    public String COVER_ZQCODE;

    public String COVER_ZQNAME;

    public String NOTES;//备注

    public String XJM_ID;//小班面图层ID


    /**
     * Leaves PK_UID and M_ORDER at 0 and all seven strings null.
     */
    public OutTurnModel() {
    }

    /**
     * Sets all nine fields in declaration order.
     */
    public OutTurnModel(int PK_UID, String M_ID, String NAME, int M_ORDER, String ZQCODE,
                        String COVER_ZQCODE, String COVER_ZQNAME, String NOTES, String XJM_ID) {
        this.PK_UID = PK_UID;
        this.M_ID = M_ID;
        this.NAME = NAME;
        this.M_ORDER = M_ORDER;
        this.ZQCODE = ZQCODE;
        this.COVER_ZQCODE = COVER_ZQCODE;
        this.COVER_ZQNAME = COVER_ZQNAME;
        this.NOTES = NOTES;
        this.XJM_ID = XJM_ID;
    }

    @Override
    protected OutTurnModel clone() throws CloneNotSupportedException {
        OutTurnModel model = null;
        try {
            // Object.clone copies each field into a new instance: the two ints by value and the
            // seven strings by reference. Because strings are immutable, a setter called on the
            // copy only repoints that copy's field and leaves the source unchanged.
            model = (OutTurnModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone failed, the stack trace would be printed and null returned instead of
            // an exception being thrown.
            e.printStackTrace();
        }
        return model;
    }

    public String getCOVER_ZQCODE() {
        return COVER_ZQCODE;
    }

    public String getCOVER_ZQNAME() {
        return COVER_ZQNAME;
    }

    public String getM_ID() {
        return M_ID;
    }

    public int getM_ORDER() {
        return M_ORDER;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNOTES() {
        return NOTES;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getXJM_ID() {
        return XJM_ID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setCOVER_ZQCODE(String COVER_ZQCODE) {
        this.COVER_ZQCODE = COVER_ZQCODE;
    }

    public void setCOVER_ZQNAME(String COVER_ZQNAME) {
        this.COVER_ZQNAME = COVER_ZQNAME;
    }

    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setM_ORDER(int m_ORDER) {
        M_ORDER = m_ORDER;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setXJM_ID(String XJM_ID) {
        this.XJM_ID = XJM_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }


    /**
     * Prints all nine fields, quoting the strings and leaving the two ints bare.
     */
    @Override
    public String toString() {
        return "OutTurnModel{" +
                "PK_UID=" + PK_UID +
                ", M_ID='" + M_ID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", M_ORDER=" + M_ORDER +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", COVER_ZQCODE='" + COVER_ZQCODE + '\'' +
                ", COVER_ZQNAME='" + COVER_ZQNAME + '\'' +
                ", NOTES='" + NOTES + '\'' +
                ", XJM_ID='" + XJM_ID + '\'' +
                '}';
    }
}
