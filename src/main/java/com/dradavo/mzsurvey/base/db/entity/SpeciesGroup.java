/*
 * Holds one species group row: row key, group id, group name and region code. It has an empty and
 * a full constructor, and its accessors only read or write the fields. The empty form leaves every
 * String null and PK_UID at 0.
 */
package com.dradavo.mzsurvey.base.db.entity;

public class SpeciesGroup {

    public int PK_UID;
    public String SG_ID;
    public String C_SGNAME;
    public String ZQCODE;

    public SpeciesGroup() {
    }

    /**
     * Assigns each argument to the field of the same name, so argument order matters.
     */
    public SpeciesGroup(int PK_UID, String SG_ID, String C_SGNAME, String ZQCODE) {
        this.PK_UID = PK_UID;
        this.SG_ID = SG_ID;
        this.C_SGNAME = C_SGNAME;
        this.ZQCODE = ZQCODE;
    }

    public String getC_SGNAME() {
        return C_SGNAME;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getSG_ID() {
        return SG_ID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    /**
     * The parameter differs from the field only in case, so the bare field name C_SGNAME still
     * names the field.
     */
    public void setC_SGNAME(String c_SGNAME) {
        C_SGNAME = c_SGNAME;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSG_ID(String SG_ID) {
        this.SG_ID = SG_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }
}
