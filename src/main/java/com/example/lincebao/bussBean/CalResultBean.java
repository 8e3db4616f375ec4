/*
 * Holds one calculation result as the display fields CALCUL_TIME, STOCK_VOL1, STOCK_VOL2, SZZC and
 * ZQ_DESC, plus a millisecond timestamp and a selection flag. Calling setlTime also rewrites
 * CALCUL_TIME from the timestamp, so the two agree until setCALCUL_TIME is called later with other
 * text.
 */
package com.example.lincebao.bussBean;

import dateutil.DateFormatter;

import java.util.Date;

public class CalResultBean {

    private int id;

    private String CALCUL_TIME;//计算时间

    private String STOCK_VOL1;

    private String STOCK_VOL2;

    private String SZZC;//树种组成

    private String ZQ_DESC;

    private long lTime;

    private boolean isSelect;

    /**
     * The id can only be given here, and every new result starts unselected.
     */
    public CalResultBean(int id) {
        this.id = id;
        isSelect = false;
    }

    public String getCALCUL_TIME() {
        return CALCUL_TIME;
    }

    public String getSTOCK_VOL1() {
        return STOCK_VOL1;
    }

    public String getSTOCK_VOL2() {
        return STOCK_VOL2;
    }

    public String getSZZC() {
        return SZZC;
    }

    public String getZQ_DESC() {
        return ZQ_DESC;
    }

    public long getlTime() {
        return lTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCALCUL_TIME(String CALCUL_TIME) {
        this.CALCUL_TIME = CALCUL_TIME;
    }

    public void setSTOCK_VOL1(String STOCK_VOL1) {
        this.STOCK_VOL1 = STOCK_VOL1;
    }

    public void setSTOCK_VOL2(String STOCK_VOL2) {
        this.STOCK_VOL2 = STOCK_VOL2;
    }

    public void setSZZC(String SZZC) {
        this.SZZC = SZZC;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setZQ_DESC(String ZQ_DESC) {
        this.ZQ_DESC = ZQ_DESC;
    }

    public void setlTime(long lTime) {
        this.lTime = lTime;
        // The pattern "yyyy年MM月dd日" keeps only the calendar day, so two timestamps on the same day
        // give the same CALCUL_TIME text and the time of day survives only in lTime.
        this.CALCUL_TIME = DateFormatter.format(new Date(lTime),"yyyy年MM月dd日");
    }
}
