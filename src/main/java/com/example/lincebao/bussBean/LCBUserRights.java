/*
 * Holds one user's rights record and the JSON text it came from. toString returns that JSON as
 * stored, so field changes made through setters do not appear in it.
 */
package com.example.lincebao.bussBean;

public class LCBUserRights {
    /**
     * Has a setter but no getter in this class.
     */
    private int rightsId;
    private String rightsName;
    private int needPay;
    private String expirationDate;
    private String userRightsJson;

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getNeedPay() {
        return needPay;
    }

    public String getRightsName() {
        return rightsName;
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

    public void setUserRightsJson(String userRightsJson) {
        this.userRightsJson = userRightsJson;
    }

    @Override
    public String toString() {
        return userRightsJson;
    }
}
