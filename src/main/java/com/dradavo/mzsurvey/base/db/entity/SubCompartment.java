/*
 * Holds one subcompartment survey record as a plain Serializable data object. It covers identity
 * keys, location, area and survey settings, tree counts, volume and carbon figures, harvest
 * details and bookkeeping flags. Apart from isSelect, every value is a public field paired with a
 * plain getter and setter, so code may read or write either way. Only the getters for
 * SPCIES_COMPOSE, VOL_UNARY and VOL_BINARY add behaviour, replacing null or empty text with a
 * default. The constructor is the only code that reads outside state: it copies the current user
 * id from MzSurveyInitManager into USER_ID.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import java.io.Serializable;

/**
 * Serializable with no transient fields, so every field, including the private isSelect flag, is
 * written whenever an instance is serialized.
 */
public class SubCompartment implements Serializable {
    /**
     * Integer row key; the constructor does not touch it, so it stays 0 until setPK_UID or a
     * direct write sets it.
     */
    public int PK_UID;
    public String MZGUID;
    public String SUBCOMPARTMENT_ID;
    public String NAME;
    /**
     * Areas here, and the volume, percentage and many harvest figures below, are held as text
     * rather than numbers, so they may be null or empty and must be parsed before any arithmetic.
     */
    public String TOTAL_AREA;
    public String PLOYGON_AREA;
    public String ADDRESS;
    public String SUVEY_AREA;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather than as
     * absent.
     */
    public double GPS_X;
    public double GPS_Y;
    public String REMARKS;
    public String ZQCODE;
    public String M_ID;
    public String SUVEY_TPYE; //调查类型
    public String HEIGHT_TPYE;
    public String CREATE_TIME;
    public String CALC_TIME;
    public String SPCIES_COMPOSE;
    public String SPCIES_COMPOSE_ZS;
    /**
     * Averages and counts from here down are primitives that start at zero, so a record that was
     * never calculated cannot be told apart from one measured as zero.
     */
    public double AVG_DBH;
    public double AVG_HEIGHT;
    public int GQ_ZS;
    public int MU_ZS;
    public double GQ_XJ;
    public double MU_XJ;

    public int TREES;
    public int CUT_TREES;
    public int SAVE_TREES;

    /**
     * Volume figures are kept as text; only VOL_UNARY and VOL_BINARY get a "0" fallback, and only
     * when read through their getters.
     */
    public String VOL;
    public String VOL_UNARY;
    public String VOL_BINARY;
    public String CARBON_STORAGE;
    public String CUT_TREES_PERCENT;
    public String CUT_VOL_PERCENT;
    public String CUT_VOL;
    public String SAVE_VOL;

    /**
     * Survey plot dimensions as ints; their unit is not fixed by this class.
     */
    public int SUVEY_LENGTH;
    public int SUVEY_WIDTH;

    public String AREA_UNIT;
    /**
     * Status flags are held as text; this class never sets them and attaches no meaning to their
     * values.
     */
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    /**
     * Filled by the constructor from the current user, unless setUSER_ID or a direct write
     * replaces it afterwards.
     */
    public int USER_ID;
    public String INVESTIGATOR;
    public String INVESTIGATION_DATA;
    public String OUTTURN_VOL;//采伐蓄积
    public int OUTTURN_NUMBER;//采伐数量
    public String OUTTURN_PRICE;//采伐价格
    public double OUTTURN_AVG_DBH;//采伐平均胸径
    public String OUTTURN_TYPE;//采伐工作类型
    public String OUTTURN_M_ID;
    public String IS_OUTTURN;//采伐工作状态
    public String OUTTURN_METHOD;// 毛竹采伐方法
    public String DBH_TOOL;
    public String SPECIES_CAL_METHOD;// 蓄积计算方法
    public String HEIGHT_COEFFICIENT;//平均标准木系数
    public String CAL_RULE; // 计算规则
    public String DEAD_NUM; // 枯立木数
    /**
     * The only private field, so it can be reached solely through isSelect() and setSelect(); it
     * starts as false and still appears in toString.
     */
    private boolean isSelect;

    /**
     * Stamps each new record with the current user so callers need no separate call.
     * TextUtils.isEmpty treats null and "" alike, so with no user id USER_ID keeps its default 0;
     * an id of "42" becomes 42. Text that is not a valid int makes Integer.parseInt throw
     * NumberFormatException out of the constructor.
     */
    public SubCompartment() {
        if (!TextUtils.isEmpty(MzSurveyInitManager.INSTANCE.getUserId())) {
            USER_ID = Integer.parseInt(MzSurveyInitManager.INSTANCE.getUserId());
        }
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public String getSUBCOMPARTMENT_ID() {
        return SUBCOMPARTMENT_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getTOTAL_AREA() {
        return TOTAL_AREA;
    }

    public String getPLOYGON_AREA() {
        return PLOYGON_AREA;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getSUVEY_AREA() {
        return SUVEY_AREA;
    }

    public double getGPS_X() {
        return GPS_X;
    }

    public double getGPS_Y() {
        return GPS_Y;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getZQCODE() {
        return ZQCODE;
    }

    public String getM_ID() {
        return M_ID;
    }

    public String getSUVEY_TPYE() {
        return SUVEY_TPYE;
    }

    public String getHEIGHT_TPYE() {
        return HEIGHT_TPYE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    /**
     * Returns "" instead of null, so callers can concatenate or compare without a null check; a
     * stored "" also comes back as "". Reading the public field directly skips this fallback and
     * can still give null.
     */
    public String getSPCIES_COMPOSE() {
        return TextUtils.isEmpty(SPCIES_COMPOSE) ? "" : SPCIES_COMPOSE;
    }

    public String getSPCIES_COMPOSE_ZS() {
        return SPCIES_COMPOSE_ZS;
    }

    public double getAVG_DBH() {
        return AVG_DBH;
    }

    public double getAVG_HEIGHT() {
        return AVG_HEIGHT;
    }

    public int getGQ_ZS() {
        return GQ_ZS;
    }

    public int getMU_ZS() {
        return MU_ZS;
    }

    public double getGQ_XJ() {
        return GQ_XJ;
    }

    public double getMU_XJ() {
        return MU_XJ;
    }

    public int getTREES() {
        return TREES;
    }

    public int getCUT_TREES() {
        return CUT_TREES;
    }

    public int getSAVE_TREES() {
        return SAVE_TREES;
    }

    public String getVOL() {
        return VOL;
    }

    /**
     * Substitutes "0" for null or empty text, so the result can go straight to a number parser:
     * null gives "0", and "3.25" is returned unchanged. Text that is not numeric is passed through
     * as it is.
     */
    public String getVOL_UNARY() {
        return TextUtils.isEmpty(VOL_UNARY) ? "0" : VOL_UNARY;
    }

    /**
     * Uses the same fallback as getVOL_UNARY: null or "" reads as "0", and anything else is
     * returned untouched.
     */
    public String getVOL_BINARY() {
        return TextUtils.isEmpty(VOL_BINARY) ? "0" : VOL_BINARY;
    }

    public String getCARBON_STORAGE() {
        return CARBON_STORAGE;
    }

    public String getCUT_TREES_PERCENT() {
        return CUT_TREES_PERCENT;
    }

    public String getCUT_VOL_PERCENT() {
        return CUT_VOL_PERCENT;
    }

    public String getCUT_VOL() {
        return CUT_VOL;
    }

    public String getSAVE_VOL() {
        return SAVE_VOL;
    }

    public int getSUVEY_LENGTH() {
        return SUVEY_LENGTH;
    }

    public int getSUVEY_WIDTH() {
        return SUVEY_WIDTH;
    }

    public String getAREA_UNIT() {
        return AREA_UNIT;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    /**
     * Returns the id the constructor took from MzSurveyInitManager, or whatever was written later;
     * the last write wins.
     */
    public int getUSER_ID() {
        return USER_ID;
    }

    public String getINVESTIGATOR() {
        return INVESTIGATOR;
    }

    public String getINVESTIGATION_DATA() {
        return INVESTIGATION_DATA;
    }

    public String getOUTTURN_VOL() {
        return OUTTURN_VOL;
    }

    public int getOUTTURN_NUMBER() {
        return OUTTURN_NUMBER;
    }

    public String getOUTTURN_PRICE() {
        return OUTTURN_PRICE;
    }

    public double getOUTTURN_AVG_DBH() {
        return OUTTURN_AVG_DBH;
    }

    public String getOUTTURN_TYPE() {
        return OUTTURN_TYPE;
    }

    public String getOUTTURN_M_ID() {
        return OUTTURN_M_ID;
    }

    public String getIS_OUTTURN() {
        return IS_OUTTURN;
    }

    public String getOUTTURN_METHOD() {
        return OUTTURN_METHOD;
    }

    public String getDBH_TOOL() {
        return DBH_TOOL;
    }

    public String getSPECIES_CAL_METHOD() {
        return SPECIES_CAL_METHOD;
    }

    public String getHEIGHT_COEFFICIENT() {
        return HEIGHT_COEFFICIENT;
    }

    public String getCAL_RULE() {
        return CAL_RULE;
    }

    public String getDEAD_NUM() {
        return DEAD_NUM;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPK_UID(int pK_UID) {
        PK_UID = pK_UID;
    }

    public void setMZGUID(String mZGUID) {
        MZGUID = mZGUID;
    }

    public void setSUBCOMPARTMENT_ID(String sUBCOMPARTMENT_ID) {
        SUBCOMPARTMENT_ID = sUBCOMPARTMENT_ID;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public void setTOTAL_AREA(String tOTAL_AREA) {
        TOTAL_AREA = tOTAL_AREA;
    }

    public void setPLOYGON_AREA(String ployareArea) {
        PLOYGON_AREA = ployareArea;
    }

    public void setADDRESS(String aDDRESS) {
        ADDRESS = aDDRESS;
    }

    public void setSUVEY_AREA(String sUVEY_AREA) {
        SUVEY_AREA = sUVEY_AREA;
    }

    public void setGPS_X(double gPS_X) {
        GPS_X = gPS_X;
    }

    public void setGPS_Y(double gPS_Y) {
        GPS_Y = gPS_Y;
    }

    public void setREMARKS(String rEMARKS) {
        REMARKS = rEMARKS;
    }

    public void setZQCODE(String zQCODE) {
        ZQCODE = zQCODE;
    }

    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setSUVEY_TPYE(String sUVEY_TPYE) {
        SUVEY_TPYE = sUVEY_TPYE;
    }

    public void setHEIGHT_TPYE(String hEIGHT_TPYE) {
        HEIGHT_TPYE = hEIGHT_TPYE;
    }

    public void setCREATE_TIME(String cREATE_TIME) {
        CREATE_TIME = cREATE_TIME;
    }

    public void setCALC_TIME(String cALC_TIME) {
        CALC_TIME = cALC_TIME;
    }

    /**
     * Stores the value as given, null included; the fallback to "" happens only when reading
     * through getSPCIES_COMPOSE.
     */
    public void setSPCIES_COMPOSE(String sPCIES_COMPOSE) {
        SPCIES_COMPOSE = sPCIES_COMPOSE;
    }

    public void setSPCIES_COMPOSE_ZS(String sPCIES_COMPOSE_ZS) {
        SPCIES_COMPOSE_ZS = sPCIES_COMPOSE_ZS;
    }

    public void setAVG_DBH(double aVG_DBH) {
        AVG_DBH = aVG_DBH;
    }

    public void setAVG_HEIGHT(double aVG_HEIGHT) {
        AVG_HEIGHT = aVG_HEIGHT;
    }

    public void setGQ_ZS(int gQ_ZS) {
        GQ_ZS = gQ_ZS;
    }

    public void setMU_ZS(int mU_ZS) {
        MU_ZS = mU_ZS;
    }

    public void setGQ_XJ(double gQ_XJ) {
        GQ_XJ = gQ_XJ;
    }

    public void setMU_XJ(double mU_XJ) {
        MU_XJ = mU_XJ;
    }

    public void setTREES(int tREES) {
        TREES = tREES;
    }

    public void setCUT_TREES(int cUT_TREES) {
        CUT_TREES = cUT_TREES;
    }

    public void setSAVE_TREES(int sAVE_TREES) {
        SAVE_TREES = sAVE_TREES;
    }

    public void setVOL(String vOL) {
        VOL = vOL;
    }

    /**
     * Stores raw text; the "0" default is applied on read, not here, so the field itself and
     * toString can still show null.
     */
    public void setVOL_UNARY(String vOL_UNARY) {
        VOL_UNARY = vOL_UNARY;
    }

    public void setVOL_BINARY(String vOL_BINARY) {
        VOL_BINARY = vOL_BINARY;
    }

    public void setCARBON_STORAGE(String cARBON_STORAGE) {
        CARBON_STORAGE = cARBON_STORAGE;
    }

    public void setCUT_TREES_PERCENT(String cUT_TREES_PERCENT) {
        CUT_TREES_PERCENT = cUT_TREES_PERCENT;
    }

    public void setCUT_VOL_PERCENT(String cUT_VOL_PERCENT) {
        CUT_VOL_PERCENT = cUT_VOL_PERCENT;
    }

    public void setCUT_VOL(String cUT_VOL) {
        CUT_VOL = cUT_VOL;
    }

    public void setSAVE_VOL(String sAVE_VOL) {
        SAVE_VOL = sAVE_VOL;
    }

    public void setSUVEY_LENGTH(int sUVEY_LENGTH) {
        SUVEY_LENGTH = sUVEY_LENGTH;
    }

    public void setSUVEY_WIDTH(int sUVEY_WIDTH) {
        SUVEY_WIDTH = sUVEY_WIDTH;
    }

    public void setAREA_UNIT(String aREA_UNIT) {
        AREA_UNIT = aREA_UNIT;
    }

    public void setIS_DELETED(String iS_DELETED) {
        IS_DELETED = iS_DELETED;
    }

    public void setIS_MODIFIED(String iS_MODIFIED) {
        IS_MODIFIED = iS_MODIFIED;
    }

    public void setUPDATE_TIME(String uPDATE_TIME) {
        UPDATE_TIME = uPDATE_TIME;
    }

    /**
     * Replaces the id the constructor copied from MzSurveyInitManager; nothing here checks that
     * the new value is positive or known.
     */
    public void setUSER_ID(int uSER_ID) {
        USER_ID = uSER_ID;
    }

    public void setINVESTIGATOR(String INVESTIGATOR) {
        this.INVESTIGATOR = INVESTIGATOR;
    }

    public void setINVESTIGATION_DATA(String value) {
        this.INVESTIGATION_DATA = value;
    }

    public void setOUTTURN_VOL(String value) {
        this.OUTTURN_VOL = value;
    }

    public void setOUTTURN_NUMBER(int value) {
        this.OUTTURN_NUMBER = value;
    }

    public void setOUTTURN_PRICE(String value) {
        this.OUTTURN_PRICE = value;
    }

    public void setOUTTURN_AVG_DBH(double value) {
        this.OUTTURN_AVG_DBH = value;
    }

    public void setOUTTURN_TYPE(String value) {
        this.OUTTURN_TYPE = value;
    }

    public void setOUTTURN_M_ID(String value) {
        this.OUTTURN_M_ID = value;
    }

    public void setIS_OUTTURN(String value) {
        this.IS_OUTTURN = value;
    }

    public void setOUTTURN_METHOD(String value) {
        this.OUTTURN_METHOD = value;
    }

    public void setDBH_TOOL(String DBH_TOOL) {
        this.DBH_TOOL = DBH_TOOL;
    }

    public void setSPECIES_CAL_METHOD(String value) {
        this.SPECIES_CAL_METHOD = value;
    }

    public void setHEIGHT_COEFFICIENT(String value) {
        this.HEIGHT_COEFFICIENT = value;
    }

    public void setCAL_RULE(String cAL_RULE) {
        this.CAL_RULE = cAL_RULE;
    }

    public void setDEAD_NUM(String dEAD_NUM) {
        this.DEAD_NUM = dEAD_NUM;
    }

    /**
     * Only changes the in-memory flag; no other field depends on it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Builds a debug string from the raw fields, not the getters. Unset text therefore prints as
     * null even where a getter would return "" or "0". For example, a fresh record shows
     * VOL_UNARY='null' although getVOL_UNARY() returns "0".
     */
    @Override
    public String toString() {
        return "SubCompartment{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", TOTAL_AREA='" + TOTAL_AREA + '\'' +
                ", PLOYGON_AREA='" + PLOYGON_AREA + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SUVEY_AREA='" + SUVEY_AREA + '\'' +
                ", GPS_X=" + GPS_X +
                ", GPS_Y=" + GPS_Y +
                ", REMARKS='" + REMARKS + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", M_ID='" + M_ID + '\'' +
                ", SUVEY_TPYE='" + SUVEY_TPYE + '\'' +
                ", HEIGHT_TPYE='" + HEIGHT_TPYE + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", SPCIES_COMPOSE='" + SPCIES_COMPOSE + '\'' +
                ", SPCIES_COMPOSE_ZS='" + SPCIES_COMPOSE_ZS + '\'' +
                ", AVG_DBH=" + AVG_DBH +
                ", AVG_HEIGHT=" + AVG_HEIGHT +
                ", GQ_ZS=" + GQ_ZS +
                ", MU_ZS=" + MU_ZS +
                ", GQ_XJ=" + GQ_XJ +
                ", MU_XJ=" + MU_XJ +
                ", TREES=" + TREES +
                ", CUT_TREES=" + CUT_TREES +
                ", SAVE_TREES=" + SAVE_TREES +
                ", VOL='" + VOL + '\'' +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", VOL_BINARY='" + VOL_BINARY + '\'' +
                ", CARBON_STORAGE='" + CARBON_STORAGE + '\'' +
                ", CUT_TREES_PERCENT='" + CUT_TREES_PERCENT + '\'' +
                ", CUT_VOL_PERCENT='" + CUT_VOL_PERCENT + '\'' +
                ", CUT_VOL='" + CUT_VOL + '\'' +
                ", SAVE_VOL='" + SAVE_VOL + '\'' +
                ", AREA_UNIT='" + AREA_UNIT + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                ", INVESTIGATOR='" + INVESTIGATOR + '\'' +
                ", INVESTIGATION_DATA='" + INVESTIGATION_DATA + '\'' +
                ", SUVEY_LENGTH=" + SUVEY_LENGTH +
                ", SUVEY_WIDTH=" + SUVEY_WIDTH +
                ", OUTTURN_VOL='" + OUTTURN_VOL + '\'' +
                ", OUTTURN_NUMBER='" + OUTTURN_NUMBER + '\'' +
                ", OUTTURN_PRICE='" + OUTTURN_PRICE + '\'' +
                ", OUTTURN_AVG_DBH='" + OUTTURN_AVG_DBH + '\'' +
                ", OUTTURN_TYPE='" + OUTTURN_TYPE + '\'' +
                ", OUTTURN_M_ID='" + OUTTURN_M_ID + '\'' +
                ", IS_OUTTURN='" + IS_OUTTURN + '\'' +
                ", OUTTURN_METHOD='" + OUTTURN_METHOD + '\'' +
                ", DBH_TOOL='" + DBH_TOOL + '\'' +
                ", SPECIES_CAL_METHOD='" + SPECIES_CAL_METHOD + '\'' +
                ", HEIGHT_COEFFICIENT='" + HEIGHT_COEFFICIENT + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
