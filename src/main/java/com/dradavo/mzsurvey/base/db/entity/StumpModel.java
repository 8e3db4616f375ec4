/*
 * Holds one row of the 材种 model table as public fields with matching getters and setters, and can
 * be cloned or serialized. No method checks or changes a value, so each setter call or direct
 * field write is stored exactly as given.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

/**
 * 材种表模型
 */


public class StumpModel implements Cloneable, Serializable {
    //主键UID
    public int PK_UID;
    //材种模型ID
    public String M_ID;
    //材种名称
    public String NAME;
    //顺序
    public int M_ORDER;
    //蓄积公式ID
    public String ZQCODE;
    public String COVER_ZQCODE;
    public String COVER_ZQNAME;
    //模型备注
    public String NOTES;
    /**
     * Leaves the int fields at 0 and every String field null until they are set.
     */
    public StumpModel() {
    }

    /**
     * Arguments are positional and follow the field declaration order, so callers must keep
     * COVER_ZQCODE before COVER_ZQNAME and pass NOTES last.
     */
    public StumpModel(int PK_UID, String M_ID, String NAME, int M_ORDER, String ZQCODE, String COVER_ZQCODE, String COVER_ZQNAME, String NOTES) {
        this.PK_UID = PK_UID;
        this.M_ID = M_ID;
        this.NAME = NAME;
        this.M_ORDER = M_ORDER;
        this.ZQCODE = ZQCODE;
        this.COVER_ZQCODE = COVER_ZQCODE;
        this.COVER_ZQNAME = COVER_ZQNAME;
        this.NOTES = NOTES;
    }

    /**
     * super.clone copies all eight fields. They are ints and immutable Strings, so later writes to
     * the copy leave the original unchanged. Because the class implements Cloneable, the catch
     * branch is not reached and the returned copy is not null.
     */
    @Override
    protected StumpModel clone() throws CloneNotSupportedException {
        StumpModel copy=null;
        try {
            copy = (StumpModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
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

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }
}
