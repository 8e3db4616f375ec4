/*
 * Plain row for a local volume table entry: ids, a name, a region code and the region it covers,
 * plus a sort order. All fields are public and can also be reached through getters and setters.
 * The class can be serialized and shallow-copied through clone, and toString lists every field.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

public class VolModle implements Cloneable, Serializable {
    /**
     * 主键ID
     */
    public int PK_UID;

    public String M_ID;
    public String NAME; // 地方数表名字
    public String ZQCODE;
    public String COVER_ZQCODE;
    public String COVER_ZQNAME;
    public int M_ORDER; // 排序字段

    public VolModle() {
    }

    /**
     * The argument order puts M_ORDER before COVER_ZQNAME, unlike the field order, so callers must
     * follow this signature and not the field list.
     */
    public VolModle(int PK_UID, String M_ID, String NAME, String ZQCODE, String COVER_ZQCODE, int M_ORDER, String COVER_ZQNAME) {
        this.PK_UID = PK_UID;
        this.M_ORDER = M_ORDER;
        this.M_ID = M_ID;
        this.NAME = NAME;
        this.ZQCODE = ZQCODE;
        this.COVER_ZQCODE = COVER_ZQCODE;
        this.COVER_ZQNAME = COVER_ZQNAME;
    }

    /**
     * Copies through Object.clone, which makes a field-by-field shallow copy; every field is an
     * int or a String, so the copy shares nothing that can change. The class implements Cloneable,
     * so super.clone does not throw here; if it did, the catch would print the trace and return
     * null instead of passing the exception on.
     */
    @Override
    protected VolModle clone() throws CloneNotSupportedException {
        VolModle cloneAc = null;
        try {
            cloneAc = (VolModle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneAc;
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

    public int getPK_UID() {
        return PK_UID;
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

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    /**
     * Strings are wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "VolModle{" +
                "PK_UID=" + PK_UID +
                ", M_ID='" + M_ID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", COVER_ZQCODE='" + COVER_ZQCODE + '\'' +
                ", COVER_ZQNAME='" + COVER_ZQNAME + '\'' +
                ", M_ORDER=" + M_ORDER +
                '}';
    }
}
