package com.dradavo.mzsurvey.accumulation.bean;

import java.util.Date;

/**
 * One cell of CalendarList: a month header, a day, or a blank placeholder (a day cell with no day text).
 */
public class DateBean {
    public static final int item_type_day = 1;
    public static final int item_type_month = 2;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;
    private Date date;
    private String day;
    private String monthStr;
    private boolean currentDayFlag;

    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public int getItemState() { return itemState; }
    public void setItemState(int itemState) { this.itemState = itemState; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getMonthStr() { return monthStr; }
    public void setMonthStr(String monthStr) { this.monthStr = monthStr; }
    public boolean isCurrentDayFlag() { return currentDayFlag; }
    public void setCurrentDayFlag(boolean currentDayFlag) { this.currentDayFlag = currentDayFlag; }
}
