/*
 * Holds one area's code and name, its list of VolModle entries, an index into that list and a view
 * type value, all through plain accessors. The list starts empty rather than null, so callers can
 * iterate it before any set call; selectModelPos starts at -1, outside every index of the list,
 * and viewType starts at 1.
 */
package com.example.lincebao.bussBean;

import java.util.ArrayList;

import com.dradavo.mzsurvey.base.db.entity.VolModle;

public class SelectAreaModelBean {
    private String  zqCode;
    private String  zqName;
    private ArrayList<VolModle> volModles  = new ArrayList<>();
    private int             selectModelPos = -1;
    private int viewType = 1;

    public int getSelectModelPos() {
        return selectModelPos;
    }
    public int getViewType() {
        return viewType;
    }
    public ArrayList<VolModle> getVolModles() {
        return volModles;
    }

    public String getZqCode() {
        return zqCode;
    }

    public String getZqName() {
        return zqName;
    }

    public void setSelectModelPos(int selectModelPos) {
        this.selectModelPos = selectModelPos;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Stores the passed list itself, so a null argument replaces the empty default and later edits
     * to the caller's list show through getVolModles.
     */
    public void setVolModles(ArrayList<VolModle> volModles) {
        this.volModles = volModles;
    }

    public void setZqCode(String zqCode) {
        this.zqCode = zqCode;
    }

    public void setZqName(String zqName) {
        this.zqName = zqName;
    }
}
