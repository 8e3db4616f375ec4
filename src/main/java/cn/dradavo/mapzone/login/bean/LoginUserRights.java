/*
 * One user right built by LoginUserInfo.loadJson from a rights entry. It holds an id, a name, a
 * needPay integer, an expiration date as text and the raw JSON of the entry it came from. toString
 * returns that raw JSON, or null if it was never set.
 */
package cn.dradavo.mapzone.login.bean;

public class LoginUserRights {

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
