/*
 * Links a method key M_ID to a SPECIES_CAL_METHOD value, with an optional ZQCODE and modification
 * and user fields. The two constructors differ only in whether PK_UID and ZQCODE are filled. clone
 * gives an independent field-by-field copy.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

public class VolCalMethod implements Serializable,Cloneable {
    public int PK_UID;
    public String M_ID;
    public String SPECIES_CAL_METHOD;
    public String ZQCODE;
    public String IS_MODIFIED;
    public String MZGUID;
    public String UPDATE_TIME;
    public String USER_ID;


    public VolCalMethod() {
    }

    /**
     * PK_UID stays 0 and ZQCODE stays null with this constructor.
     */
    public VolCalMethod(String m_ID, String SPECIES_CAL_METHOD) {
        M_ID = m_ID;
        this.SPECIES_CAL_METHOD = SPECIES_CAL_METHOD;
    }

    /**
     * All fields are ints or Strings, so the shallow copy is independent of the original.
     */
    @Override
    public VolCalMethod clone() {
        VolCalMethod clone = null;
        try {
            clone = (VolCalMethod) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public VolCalMethod(int PK_UID, String m_ID, String SPECIES_CAL_METHOD, String ZQCODE) {
        this.PK_UID = PK_UID;
        M_ID = m_ID;
        this.SPECIES_CAL_METHOD = SPECIES_CAL_METHOD;
        this.ZQCODE = ZQCODE;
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

    public int getPK_UID() {
        return PK_UID;
    }

    public String getSPECIES_CAL_METHOD() {
        return SPECIES_CAL_METHOD;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public void setIS_MODIFIED(String IS_MODIFIED) {
        this.IS_MODIFIED = IS_MODIFIED;
    }

    public void setMZGUID(String MZGUID) {
        this.MZGUID = MZGUID;
    }

    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSPECIES_CAL_METHOD(String SPECIES_CAL_METHOD) {
        this.SPECIES_CAL_METHOD = SPECIES_CAL_METHOD;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }

    /**
     * Prints only PK_UID, M_ID, SPECIES_CAL_METHOD and ZQCODE; the modification, GUID, time and
     * user fields are left out.
     */
    @Override
    public String toString() {
        return "VolCalMethod{" +
                "PK_UID=" + PK_UID +
                ", M_ID='" + M_ID + '\'' +
                ", SPECIES_CAL_METHOD='" + SPECIES_CAL_METHOD + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                '}';
    }
}
