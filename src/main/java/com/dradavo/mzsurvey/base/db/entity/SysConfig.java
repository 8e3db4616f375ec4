/*
 * Holds one configuration row: the area and plot area units, the number of digits for area, volume
 * and CAR values, a DBH_RANGE string, an IS_VOICED flag, and modification and user fields. The
 * no-argument constructor leaves the three digit counts at 0 and the strings null, and the long
 * constructor fills everything except PLOT_AREA_UNIT. clone gives a field-by-field copy that can
 * be changed on its own.
 */
package com.dradavo.mzsurvey.base.db.entity;

import java.io.Serializable;

public class SysConfig implements Serializable, Cloneable {
    public int PK_UID;
    public String MZGUID;
    public String AREA_UNIT;
    public String PLOT_AREA_UNIT;
    /**
     * The digit counts are plain ints with no range check here; a row built with the empty
     * constructor reports 0 for each until set.
     */
    public int AREA_DIGITS;
    public int VOL_DIGITS;
    public int CAR_DIGITS;
    public String DBH_RANGE;
    public String IS_VOICED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    /**
     * USER_ID is a String here, while the tree entities store it as an int.
     */
    public String USER_ID;

    public SysConfig() {
    }

    /**
     * PLOT_AREA_UNIT is not among the parameters, so it stays null after this constructor until
     * setPLOT_AREA_UNIT is called.
     */
    public SysConfig(int PK_UID, String MZGUID, String AREA_UNIT, int AREA_DIGITS, int VOL_DIGITS, int CAR_DIGITS, String DBH_RANGE, String IS_VOICED, String IS_MODIFIED, String UPDATE_TIME, String USER_ID) {
        this.PK_UID = PK_UID;
        this.MZGUID = MZGUID;
        this.AREA_UNIT = AREA_UNIT;
        this.AREA_DIGITS = AREA_DIGITS;
        this.VOL_DIGITS = VOL_DIGITS;
        this.CAR_DIGITS = CAR_DIGITS;
        this.DBH_RANGE = DBH_RANGE;
        this.IS_VOICED = IS_VOICED;
        this.IS_MODIFIED = IS_MODIFIED;
        this.UPDATE_TIME = UPDATE_TIME;
        this.USER_ID = USER_ID;
    }

    /**
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone
     * shares nothing mutable with the original. The exception cannot arise because the class
     * implements Cloneable.
     */
    @Override
    public SysConfig clone() {
        SysConfig clone = null;
        try {
            clone = (SysConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public int getAREA_DIGITS() {
        return AREA_DIGITS;
    }

    public String getAREA_UNIT() {
        return AREA_UNIT;
    }

    public int getCAR_DIGITS() {
        return CAR_DIGITS;
    }

    public String getDBH_RANGE() {
        return DBH_RANGE;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getIS_VOICED() {
        return IS_VOICED;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_AREA_UNIT() {
        return PLOT_AREA_UNIT;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public int getVOL_DIGITS() {
        return VOL_DIGITS;
    }

    public void setAREA_DIGITS(int AREA_DIGITS) {
        this.AREA_DIGITS = AREA_DIGITS;
    }

    public void setAREA_UNIT(String AREA_UNIT) {
        this.AREA_UNIT = AREA_UNIT;
    }

    public void setCAR_DIGITS(int CAR_DIGITS) {
        this.CAR_DIGITS = CAR_DIGITS;
    }

    public void setDBH_RANGE(String DBH_RANGE) {
        this.DBH_RANGE = DBH_RANGE;
    }

    public void setIS_MODIFIED(String IS_MODIFIED) {
        this.IS_MODIFIED = IS_MODIFIED;
    }

    public void setIS_VOICED(String IS_VOICED) {
        this.IS_VOICED = IS_VOICED;
    }

    public void setMZGUID(String MZGUID) {
        this.MZGUID = MZGUID;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setPLOT_AREA_UNIT(String PLOT_AREA_UNIT) {
        this.PLOT_AREA_UNIT = PLOT_AREA_UNIT;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVOL_DIGITS(int VOL_DIGITS) {
        this.VOL_DIGITS = VOL_DIGITS;
    }

    /**
     * PLOT_AREA_UNIT is not printed, so two configurations that differ only in that unit look
     * alike here.
     */
    @Override
    public String toString() {
        return "SysConfig{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", AREA_UNIT='" + AREA_UNIT + '\'' +
                ", AREA_DIGITS=" + AREA_DIGITS +
                ", VOL_DIGITS=" + VOL_DIGITS +
                ", CAR_DIGITS=" + CAR_DIGITS +
                ", DBH_RANGE='" + DBH_RANGE + '\'' +
                ", IS_VOICED='" + IS_VOICED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                '}';
    }
}
