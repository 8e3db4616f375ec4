/*
 * Holds one tree row of a survey plot as public columns with matching getters and setters, plus
 * three private fields (trees, isSelect, calculateSortIndex) reachable only through their
 * accessors. The volume getters choose between binary and unary volume strings and treat null,
 * empty, "0", "-1" and "-" as no value. The two ByBinaryPriority variants let
 * UtilsKt.getBinaryPriority(PLOT_ID) decide which kind is tried first. getAllTress asks the
 * DBManager plot DAO for every tree of the same plot to decide whether SAVE_TREES is counted.
 * clone makes a field-by-field copy.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.utils.UtilsKt;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.io.Serializable;

/**
 * 小班样地树
 */
public class SubCompartmentPlotTree implements Serializable, Cloneable {
    public int PK_UID;
    public String MZGUID;
    public String PLOT_ID;
    public String SPECIES;
    public String SPECIES_NAME;
    public String DBH;
    public String DBH_TYPE;
    /**
     * Counted on its own or added to SAVE_TREES by getAllTress, depending on whether the plot's
     * save-tree column is shown.
     */
    public int CUT_TREES;
    /**
     * Added into getAllTress only when Utils.getSaveTreeColumnIsShow returns true for this tree's
     * plot.
     */
    public int SAVE_TREES;
    public String HEIGHT;
    /**
     * The four volume fields are strings that may hold "0", "-1" or "-"; the getters below treat
     * those values the same as empty.
     */
    public String VOL_UNARY_SINGLE;
    public String VOL_UNARY;
    public String VOL_BINARY_SINGLE;
    public String VOL_BINARY;
    public double DBH_HEIGHT;
    public String IS_DELETED;
    public String IS_MODIFIED;
    public String UPDATE_TIME;
    public String CREATE_TIME;
    public int USER_ID;
    public int IS_DEAD;//是否是枯死木
    public String CLASSIFICATION;
    public String GRADE;
    public String SPECIES_CLASSIFICATION;//树种分类
    public String STOREY;//层次
    public String TEND_CONTENT;//抚育内容
    /**
     * Kept apart from CUT_TREES and SAVE_TREES; getAllTress does not read it, so setting it does
     * not change that total.
     */
    private int trees;
    private boolean isSelect;
    /**
     * Only stored and returned here; the order it stands for is set by callers through
     * setCalculateSortIndex.
     */
    private int calculateSortIndex;


    public SubCompartmentPlotTree() {
    }

    /**
     * Object.clone copies every field as is; the fields are primitives and immutable Strings, so
     * the copy can be changed without affecting the original. The catch branch returns null, but
     * Object.clone throws that exception only for classes that do not implement Cloneable, and
     * this class does.
     */
    @Override
    public SubCompartmentPlotTree clone() {
        SubCompartmentPlotTree clone = null;
        try {
            clone = (SubCompartmentPlotTree) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Every call loads all trees of PLOT_ID through the DAO, so the result depends on the database
     * and costs a query. For example, with CUT_TREES 3 and SAVE_TREES 2 it returns 5 when the
     * save-tree column is shown and 3 when it is not.
     */
    public int getAllTress() {
        if (Utils.getSaveTreeColumnIsShow(DBManager.getInstance().getSubCompartmentPlotDao()
                .getPlotTreesByPlotID(this.PLOT_ID))) {
            return this.getCUT_TREES() + this.getSAVE_TREES();
        } else {
            return this.getCUT_TREES();
        }
    }

    public String getCLASSIFICATION() {
        return CLASSIFICATION;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public int getCUT_TREES() {
        return CUT_TREES;
    }

    public int getCalculateSortIndex() {
        return calculateSortIndex;
    }

    public String getDBH() {
        return DBH;
    }

    public double getDBH_HEIGHT() {
        return DBH_HEIGHT;
    }

    public String getDBH_TYPE() {
        return DBH_TYPE;
    }

    public String getGRADE() {
        return GRADE;
    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    public int getIS_DEAD() {
        return IS_DEAD;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public String getIS_MODIFIED() {
        return IS_MODIFIED;
    }

    public String getMZGUID() {
        return MZGUID;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    public String getPLOT_ID() {
        return PLOT_ID;
    }

    public int getSAVE_TREES() {
        return SAVE_TREES;
    }

    public String getSPECIES() {
        return SPECIES;
    }

    public String getSPECIES_CLASSIFICATION() {
        return SPECIES_CLASSIFICATION;
    }

    public String getSPECIES_NAME() {
        return SPECIES_NAME;
    }

    public String getSTOREY() {
        return STOREY;
    }

    public String getTEND_CONTENT() {
        return TEND_CONTENT;
    }

    public int getTrees() {
        return trees;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    /**
     * Unlike the other getters, this one hides the "-1", "-" and "0" values and null by returning
     * "". The field itself and toString still keep the raw value, and setVOL_BINARY stores
     * whatever it is given.
     */
    public String getVOL_BINARY() {
        if (VOL_BINARY == null || VOL_BINARY.equals("-1") || VOL_BINARY.equals("-") || VOL_BINARY.equals("0")) {
            return "";
        } else {
            return VOL_BINARY;
        }
    }

    public String getVOL_BINARY_SINGLE() {
        return VOL_BINARY_SINGLE;
    }

    public String getVOL_UNARY() {
        return VOL_UNARY;
    }

    public String getVOL_UNARY_SINGLE() {
        return VOL_UNARY_SINGLE;
    }

    /**
     * Binary volume comes first, then unary, then "". For example, with VOL_BINARY "0" and
     * VOL_UNARY "0.35", the binary value counts as absent and "0.35" is returned.
     */
    public String getVol() {
        if (!TextUtils.isEmpty(VOL_BINARY) && !VOL_BINARY.equals("0") && !VOL_BINARY.equals("-1") && !VOL_BINARY.equals("-")) {
            return VOL_BINARY;
        } else if (!TextUtils.isEmpty(VOL_UNARY) && !VOL_UNARY.equals("0") && !VOL_UNARY.equals("-1") && !VOL_UNARY.equals("-")) {
            return VOL_UNARY;
        } else {
            return "";
        }
    }

    /**
     * When getBinaryPriority(PLOT_ID) is true this behaves like getVol. When it is false, unary is
     * tried first, so with VOL_BINARY "0.4" and VOL_UNARY "0.3" it returns "0.3". If neither value
     * is usable, it falls back to "".
     */
    public String getVolByBinaryPriority() {
        String vol = "";
        if (UtilsKt.getBinaryPriority(PLOT_ID)) {
            if (!TextUtils.isEmpty(VOL_BINARY) && !VOL_BINARY.equals("0") && !VOL_BINARY.equals("-1") && !VOL_BINARY.equals("-")) {
                vol = VOL_BINARY;
            } else if (!TextUtils.isEmpty(VOL_UNARY) && !VOL_UNARY.equals("0") && !VOL_UNARY.equals("-1") && !VOL_UNARY.equals("-")) {
                vol = VOL_UNARY;
            }
        } else {
            if (!TextUtils.isEmpty(VOL_UNARY) && !VOL_UNARY.equals("0") && !VOL_UNARY.equals("-1") && !VOL_UNARY.equals("-")) {
                vol = VOL_UNARY;
            } else if (!TextUtils.isEmpty(VOL_BINARY) && !VOL_BINARY.equals("0") && !VOL_BINARY.equals("-1") && !VOL_BINARY.equals("-")) {
                vol = VOL_BINARY;
            }
        }
        return vol;
    }

    /**
     * This is the same rule as getVol applied to the single-tree fields: VOL_BINARY_SINGLE if
     * usable, else VOL_UNARY_SINGLE, else "".
     */
    public String getVolSingle() {
        if (!TextUtils.isEmpty(VOL_BINARY_SINGLE) && !VOL_BINARY_SINGLE.equals("0") && !VOL_BINARY_SINGLE.equals("-1") && !VOL_BINARY_SINGLE.equals("-")) {
            return VOL_BINARY_SINGLE;
        } else if (!TextUtils.isEmpty(VOL_UNARY_SINGLE) && !VOL_UNARY_SINGLE.equals("0") && !VOL_UNARY_SINGLE.equals("-1") && !VOL_UNARY_SINGLE.equals("-")) {
            return VOL_UNARY_SINGLE;
        } else {
            return "";
        }
    }

    /**
     * This mirrors getVolByBinaryPriority for the single-tree fields. The flag from UtilsKt picks
     * binary-first or unary-first, and "" comes back when both are null, empty, "0", "-1" or "-".
     */
    public String getVolSingleByBinaryPriority() {
        String vol = "";
        if (UtilsKt.getBinaryPriority(PLOT_ID)) {
            if (!TextUtils.isEmpty(VOL_BINARY_SINGLE) && !VOL_BINARY_SINGLE.equals("0") && !VOL_BINARY_SINGLE.equals("-1") && !VOL_BINARY_SINGLE.equals("-")) {
                vol = VOL_BINARY_SINGLE;
            } else if (!TextUtils.isEmpty(VOL_UNARY_SINGLE) && !VOL_UNARY_SINGLE.equals("0") && !VOL_UNARY_SINGLE.equals("-1") && !VOL_UNARY_SINGLE.equals("-")) {
                vol = VOL_UNARY_SINGLE;
            }
        } else {
            if (!TextUtils.isEmpty(VOL_UNARY_SINGLE) && !VOL_UNARY_SINGLE.equals("0") && !VOL_UNARY_SINGLE.equals("-1") && !VOL_UNARY_SINGLE.equals("-")) {
                vol = VOL_UNARY_SINGLE;
            } else if (!TextUtils.isEmpty(VOL_BINARY_SINGLE) && !VOL_BINARY_SINGLE.equals("0") && !VOL_BINARY_SINGLE.equals("-1") && !VOL_BINARY_SINGLE.equals("-")) {
                vol = VOL_BINARY_SINGLE;
            }
        }
        return vol;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCLASSIFICATION(String CLASSIFICATION) {
        this.CLASSIFICATION = CLASSIFICATION;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setCUT_TREES(int CUT_TREES) {
        this.CUT_TREES = CUT_TREES;
    }

    public void setCalculateSortIndex(int calculateSortIndex) {
        this.calculateSortIndex = calculateSortIndex;
    }

    public void setDBH(String DBH) {
        this.DBH = DBH;
    }

    public void setDBH_HEIGHT(double DBH_HEIGHT) {
        this.DBH_HEIGHT = DBH_HEIGHT;
    }

    public void setDBH_TYPE(String DBH_TYPE) {
        this.DBH_TYPE = DBH_TYPE;
    }

    public void setGRADE(String GRADE) {
        this.GRADE = GRADE;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public void setIS_DEAD(int IS_DEAD) {
        this.IS_DEAD = IS_DEAD;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public void setIS_MODIFIED(String IS_MODIFIED) {
        this.IS_MODIFIED = IS_MODIFIED;
    }

    public void setMZGUID(String MZGUID) {
        this.MZGUID = MZGUID;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setPLOT_ID(String PLOT_ID) {
        this.PLOT_ID = PLOT_ID;
    }

    public void setSAVE_TREES(int SAVE_TREES) {
        this.SAVE_TREES = SAVE_TREES;
    }

    public void setSPECIES(String SPECIES) {
        this.SPECIES = SPECIES;
    }

    public void setSPECIES_CLASSIFICATION(String SPECIES_CLASSIFICATION) {
        this.SPECIES_CLASSIFICATION = SPECIES_CLASSIFICATION;
    }

    public void setSPECIES_NAME(String SPECIES_NAME) {
        this.SPECIES_NAME = SPECIES_NAME;
    }

    public void setSTOREY(String STOREY) {
        this.STOREY = STOREY;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTEND_CONTENT(String TEND_CONTENT) {
        this.TEND_CONTENT = TEND_CONTENT;
    }

    public void setTrees(int trees) {
        this.trees = trees;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVOL_BINARY(String VOL_BINARY) {
        this.VOL_BINARY = VOL_BINARY;
    }

    public void setVOL_BINARY_SINGLE(String VOL_BINARY_SINGLE) {
        this.VOL_BINARY_SINGLE = VOL_BINARY_SINGLE;
    }

    public void setVOL_UNARY(String VOL_UNARY) {
        this.VOL_UNARY = VOL_UNARY;
    }

    public void setVOL_UNARY_SINGLE(String VOL_UNARY_SINGLE) {
        this.VOL_UNARY_SINGLE = VOL_UNARY_SINGLE;
    }


    /**
     * Prints the raw volume fields rather than the normalised values from getVOL_BINARY or getVol,
     * so a stored "-1" shows up here.
     */
    @Override
    public String toString() {
        return "SubCompartmentPlotTree{" +
                "PK_UID=" + PK_UID +
                ", MZGUID='" + MZGUID + '\'' +
                ", PLOT_ID='" + PLOT_ID + '\'' +
                ", SPECIES='" + SPECIES + '\'' +
                ", SPECIES_NAME='" + SPECIES_NAME + '\'' +
                ", DBH='" + DBH + '\'' +
                ", DBH_TYPE='" + DBH_TYPE + '\'' +
                ", CUT_TREES=" + CUT_TREES +
                ", SAVE_TREES=" + SAVE_TREES +
                ", HEIGHT='" + HEIGHT + '\'' +
                ", VOL_UNARY_SINGLE='" + VOL_UNARY_SINGLE + '\'' +
                ", VOL_UNARY='" + VOL_UNARY + '\'' +
                ", VOL_BINARY_SINGLE='" + VOL_BINARY_SINGLE + '\'' +
                ", VOL_BINARY='" + VOL_BINARY + '\'' +
                ", DBH_HEIGHT=" + DBH_HEIGHT +
                ", IS_DELETED='" + IS_DELETED + '\'' +
                ", IS_MODIFIED='" + IS_MODIFIED + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", USER_ID=" + USER_ID +
                ", IS_DEAD=" + IS_DEAD +
                ", CLASSIFICATION='" + CLASSIFICATION + '\'' +
                ", GRADE='" + GRADE + '\'' +
                ", SPECIES_CLASSIFICATION='" + SPECIES_CLASSIFICATION + '\'' +
                ", STOREY='" + STOREY + '\'' +
                ", TEND_CONTENT='" + TEND_CONTENT + '\'' +
                ", trees=" + trees +
                ", isSelect=" + isSelect +
                ", calculateSortIndex=" + calculateSortIndex +
                '}';
    }
}
