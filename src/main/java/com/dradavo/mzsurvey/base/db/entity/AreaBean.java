/*
 * Holds one area record: integer key, area code and name, an order number, a usage flag string and
 * a calculation-type string, all as public fields with matching getters and setters. It implements
 * Serializable so instances can go through Java serialization, and toString prints all six fields.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

public class AreaBean implements Serializable {

    public int PK_UID;

    public String ZQCODE;

    public String ZQNAME;

    public int I_ORDER;

    public String I_ISUSED;

    public String CALCULATE_TYPE;

    /**
     * Fills every field except CALCULATE_TYPE, which stays null until setCALCULATE_TYPE is called.
     */
    public AreaBean(int PK_UID, String ZQCODE, String ZQNAME, int I_ORDER, String I_ISUSED) {
        this.PK_UID = PK_UID;
        this.ZQCODE = ZQCODE;
        this.ZQNAME = ZQNAME;
        this.I_ORDER = I_ORDER;
        this.I_ISUSED = I_ISUSED;
    }


    /**
     * Sets only code and name; PK_UID and I_ORDER default to 0 and the other three strings to
     * null.
     */
    public AreaBean(String ZQCODE, String ZQNAME) {
        this.ZQCODE = ZQCODE;
        this.ZQNAME = ZQNAME;
    }

    /**
     * Leaves every field at its default: 0 for the two ints, null for the four strings.
     */
    public AreaBean() {
    }

    /**
     * Only this getter and its setter touch CALCULATE_TYPE, since no constructor sets it.
     */
    public String getCALCULATE_TYPE() {
        return CALCULATE_TYPE;
    }

    public String getI_ISUSED() {
        return I_ISUSED;
    }

    public int getI_ORDER() {
        return I_ORDER;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public String getZQNAME() {
        return ZQNAME;
    }

    public void setCALCULATE_TYPE(String CALCULATE_TYPE) {
        this.CALCULATE_TYPE = CALCULATE_TYPE;
    }

    public void setI_ISUSED(String i_ISUSED) {
        I_ISUSED = i_ISUSED;
    }

    public void setI_ORDER(int i_ORDER) {
        I_ORDER = i_ORDER;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    public void setZQNAME(String ZQNAME) {
        this.ZQNAME = ZQNAME;
    }


    @Override
    public String toString() {
        return "AreaBean{" +
                "PK_UID=" + PK_UID +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", ZQNAME='" + ZQNAME + '\'' +
                ", I_ORDER=" + I_ORDER +
                ", I_ISUSED='" + I_ISUSED + '\'' +
                ", CALCULATE_TYPE='" + CALCULATE_TYPE + '\'' +
                '}';
    }
}
