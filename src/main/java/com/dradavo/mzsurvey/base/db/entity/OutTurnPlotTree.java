/*
 * Holds one measured log row of a sample plot: species, log assortment, length and diameter as
 * text, counted number, unit and total price, per-tree and subcompartment volume, outturn
 * coefficient, timestamps and delete and modify flags. Every stored field is public and also has a
 * getter and setter that only read or write it, so a direct field write and a setter call have the
 * same effect. Nothing here is computed or checked. Values kept as text, such as length, diameter,
 * prices and the coefficient, must be parsed by callers before any arithmetic.
 */
package com.dradavo.mzsurvey.base.db.entity;

public class OutTurnPlotTree {
    /**
     * PK_UID, NUMBER and USER_ID are ints that read 0 when never set, so an unset value cannot be
     * told apart from an explicit zero.
     */
    public int PK_UID;
    public String MZGUID;
    public String SUBCOMPARTMENT_ID;
    public String PLOT_ID;
    public String SPECIES;
    public String SPECIES_NAME;
    public String LOG_ASSORTMENT;
    /**
     * LENGTH and DBH are text and stay null until set, so callers must check for null and parse
     * them before using them as numbers.
     */
    public String LENGTH;
    public String DBH;
    /**
     * NUMBER is the one count kept as an int, unlike the text prices beside it, so it can be used
     * in arithmetic without parsing.
     */
    public int NUMBER;//检尺数量
    public String PRICE_SINGLE;//单价
    public String PRICE;//落价
    /**
     * VOL_SINGLE and VOL are separate doubles that start at 0.0. The class never derives VOL from
     * VOL_SINGLE and NUMBER, so whoever sets them must keep the two consistent.
     */
    public double VOL_SINGLE;//单株蓄积量
    public double VOL;//小班蓄积量
    public String OUTTURN_SET;//出材系数
    public String CREATE_TIME;//创建时间
    public String CALC_TIME;//计算时间
    /**
     * Both flags are plain strings with no default, so readers must compare them against exactly
     * the values the writer stores.
     */
    public String IS_DELETED;//是否删除
    public String IS_MODIFIED;//是否修改
    public String UPDATE_TIME;//更新时间
    public int USER_ID;
    /**
     * isSelect is the only private field. It is reached only through isSelect() and setSelect(),
     * and toString does not print it.
     */
    private boolean isSelect;
    public String XJJC_MZGUID;//小班监测ID

    public String getCALC_TIME() {
        return CALC_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDBH() {
        return DBH;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getLENGTH() {
        return LENGTH;
    }

    public String getLOG_ASSORTMENT() {
        return LOG_ASSORTMENT;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public int getNUMBER() {
        return NUMBER;
    }

    public String getOUTTURN_SET() {
        return OUTTURN_SET;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    public String getPRICE() {
        return PRICE;
    }

    public String getPRICE_SINGLE() {
        return PRICE_SINGLE;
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

    public double getVOL() {
        return VOL;
    }

    public double getVOL_SINGLE() {
        return VOL_SINGLE;
    }

    public String getXJJC_MZGUID() {
        return XJJC_MZGUID;
    }

    public void setCALC_TIME(String CALC_TIME) {
        this.CALC_TIME = CALC_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setDBH(String DBH) {
        this.DBH = DBH;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public void setIS_MODIFIED(String IS_MODIFIED) {
        this.IS_MODIFIED = IS_MODIFIED;
    }

    public void setLENGTH(String LENGTH) {
        this.LENGTH = LENGTH;
    }

    public void setLOG_ASSORTMENT(String LOG_ASSORTMENT) {
        this.LOG_ASSORTMENT = LOG_ASSORTMENT;
    }

    public void setMZGUID(String MZGUID) {
        this.MZGUID = MZGUID;
    }

    public void setNUMBER(int NUMBER) {
        this.NUMBER = NUMBER;
    }

    public void setOUTTURN_SET(String OUTTURN_SET) {
        this.OUTTURN_SET = OUTTURN_SET;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setPLOT_ID(String PLOT_ID) {
        this.PLOT_ID = PLOT_ID;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public void setPRICE_SINGLE(String PRICE_SINGLE) {
        this.PRICE_SINGLE = PRICE_SINGLE;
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

    /**
     * The selection flag uses the boolean is-prefix form, while every column accessor uses get or
     * set plus the field name unchanged.
     */
    public boolean isSelect() {
        return isSelect;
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

    public void setVOL(double VOL) {
        this.VOL = VOL;
    }

    public void setVOL_SINGLE(double VOL_SINGLE) {
        this.VOL_SINGLE = VOL_SINGLE;
    }

    public void setXJJC_MZGUID(String XJJC_MZGUID) {
        this.XJJC_MZGUID = XJJC_MZGUID;
    }

    /**
     * Builds a single line with each column name and its value. Text values are wrapped in single
     * quotes and numbers are printed bare; a null string prints as 'null' through Java string
     * concatenation.
     */
    @Override
    public String toString() {
        return "OutTurnPlotTree{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", SUBCOMPARTMENT_ID='" + SUBCOMPARTMENT_ID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", SPECIES_NAME='" + SPECIES_NAME + '\'' +
                ", LOG_ASSORTMENT='" + LOG_ASSORTMENT + '\'' +
                ", LENGTH='" + LENGTH + '\'' +
                ", DBH='" + DBH + '\'' +
                ", NUMBER=" + NUMBER +
                ", PRICE_SINGLE='" + PRICE_SINGLE + '\'' +
                ", PRICE='" + PRICE + '\'' +
                ", VOL_SINGLE=" + VOL_SINGLE +
                ", VOL=" + VOL +
                ", OUTTURN_SET='" + OUTTURN_SET + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", CALC_TIME='" + CALC_TIME + '\'' +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                '}';
    }
}
