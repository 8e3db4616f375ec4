/*
 * Mutable holder for one user-rights record: expiry, a pay flag, an id, a name, a function list
 * kept as a raw string, and a JSON string that toString returns as is.
 */
package com.dradavo.lincebao.vip;

public class LCBUserRights {
    private String expirationDate;

    private int needPay;

    private int rightsId;

    private String rightsName;

    /**
     * Held as a single string, not a parsed list; no parsing happens in this class.
     */
    private String userRightsFunctionDtoList;

    /**
     * Independent of the other fields; nothing here rebuilds it when they change.
     */
    private String userRightsJson;

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getNeedPay() {
        return needPay;
    }

    public int getRightsId() {
        return rightsId;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getUserRightsFunctionDtoList() {
        return userRightsFunctionDtoList;
    }

    public String getUserRightsJson() {
        return userRightsJson;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setRightsId(int rightsId) {
        this.rightsId = rightsId;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setUserRightsFunctionDtoList(String userRightsFunctionDtoList) {
        this.userRightsFunctionDtoList = userRightsFunctionDtoList;
    }

    public void setUserRightsJson(String userRightsJson) {
        this.userRightsJson = userRightsJson;
    }

    @Override
    public String toString() {
        // Returns whatever was passed to setUserRightsJson, or null if nothing was.
        return getUserRightsJson();
    }
}
