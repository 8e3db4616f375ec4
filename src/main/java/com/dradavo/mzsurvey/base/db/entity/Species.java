/*
 * Holds one species entry together with state used while picking species: a count, a corner count,
 * and flags for corner, selected, last selected, clicked and search match. Equality and hash code
 * depend only on the SPECIES code, so two instances with the same code count as the same element
 * in hash sets, map keys and list lookups, whatever their names or counts. Three constructors
 * build an empty entry, a code-and-name entry or a full row.
 */
package com.dradavo.mzsurvey.base.db.entity;

public class Species {

    public int PK_UID;
    public String TS_ID;
    public String TS_PID;
    public String SPECIES;
    public String NAME;
    public String ZQCODE;
    public String SG_ID;
    public String IS_COMMON;
    public String CALC_TYPE;
    public String SPECIES_DESC;

    /**
     * count holds whole numbers, while cornerCount is a double and can hold fractions such as 0.5.
     * Both start at 0.
     */
    private int count = 0;//数量
    private double cornerCount = 0;//拐数
    /**
     * These state fields are private, are reached only through their accessors, and take no part
     * in equals, hashCode or toString.
     */
    private boolean isCorner = false;
    private boolean isSelect = false;

    private boolean isLastSelect = false;//是上次选择的树种

    private boolean isClicked = false; //动画      防止重复点击

    private boolean isSearch = false;//模糊搜索用到

    /**
     * Leaves SPECIES null, so equals on this instance and hashCode throw NullPointerException
     * until setSPECIES gives it a code.
     */
    public Species() {
    }

    /**
     * Code and name are enough for equality. For example, new Species("A", "x") equals new
     * Species("A", "y") because only the codes are compared.
     */
    public Species(String species, String name) {
        this.SPECIES = species;
        this.NAME = name;
    }

    public Species(int PK_UID, String TS_ID, String TS_PID, String SPECIES, String NAME, String ZQCODE, String SG_ID, String IS_COMMON, String CALC_TYPE, String SPECIES_DESC) {
        this.PK_UID = PK_UID;
        this.TS_ID = TS_ID;
        this.TS_PID = TS_PID;
        this.SPECIES = SPECIES;
        this.NAME = NAME;
        this.ZQCODE = ZQCODE;
        this.SG_ID = SG_ID;
        this.IS_COMMON = IS_COMMON;
        this.CALC_TYPE = CALC_TYPE;
        this.SPECIES_DESC = SPECIES_DESC;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Species species = (Species) o;
        return this.SPECIES.equals(species.SPECIES);
    }

    public String getCALC_TYPE() {
        return CALC_TYPE;
    }

    public double getCornerCount() {
        return cornerCount;
    }

    public int getCount() {
        return count;
    }

    public String getIS_COMMON() {
        return IS_COMMON;
    }

    public String getNAME() {
        return NAME;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getSG_ID() {
        return SG_ID;
    }

    public String getSPECIES() {

        return SPECIES;
    }

    public String getSPECIES_DESC() {
        return SPECIES_DESC;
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

    /**
     * Matches equals by hashing only SPECIES, so equal species always share a hash code.
     */
    @Override
    public int hashCode() {
        return this.SPECIES.hashCode();
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isCorner() {
        return isCorner;
    }

    public boolean isLastSelect() {
        return isLastSelect;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCALC_TYPE(String CALC_TYPE) {
        this.CALC_TYPE = CALC_TYPE;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setCorner(boolean corner) {
        isCorner = corner;
    }

    public void setCornerCount(double cornerCount) {
        this.cornerCount = cornerCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIS_COMMON(String IS_COMMON) {
        this.IS_COMMON = IS_COMMON;
    }

    public void setLastSelect(boolean lastSelect) {
        isLastSelect = lastSelect;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSG_ID(String SG_ID) {
        this.SG_ID = SG_ID;
    }

    /**
     * Changing the code of an instance already held in a HashSet or used as a HashMap key moves it
     * to another hash bucket, so later lookups would miss it.
     */
    public void setSPECIES(String SPECIES) {
        this.SPECIES = SPECIES;
    }

    public void setSPECIES_DESC(String SPECIES_DESC) {
        this.SPECIES_DESC = SPECIES_DESC;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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
     * Prints only the stored columns, not the counts or flags, with text in single quotes.
     */
    @Override
    public String toString() {
        return "Species{" +
                "PK_UID=" + PK_UID +
                ", TS_ID='" + TS_ID + '\'' +
                ", TS_PID='" + TS_PID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", NAME='" + NAME + '\'' +
                ", ZQCODE='" + ZQCODE + '\'' +
                ", SG_ID='" + SG_ID + '\'' +
                ", IS_COMMON='" + IS_COMMON + '\'' +
                ", CALC_TYPE='" + CALC_TYPE + '\'' +
                ", SPECIES_DESC='" + SPECIES_DESC + '\'' +
                '}';
    }
}
