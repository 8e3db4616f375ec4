/*
 * Holds a user's profile fields, their LCBUserRights and the JSON text they came with.
 * getBirthday, getHeadAddr and getSex turn the literal string "null" into "", but a real null
 * still returns null. toString returns the stored JSON, not text built from the fields.
 */
package com.example.lincebao.bussBean;

public class LCBUserInfo {
    private int id;
    private String phone;
    private String realname;
    private String account;
    private String sex;
    private String birthday;
    private String headAddr;
    private String userInfoJson;
    private LCBUserRights lcbUserRights;

    public String getAccount() {
        return account;
    }

    public String getBirthday() {
        // "null".equals is safe on a null field. A stored "null" string returns "", while an unset
        // field returns null.
        if ("null".equals(birthday)) {
            return "";
        }
        return birthday;
    }

    public String getHeadAddr() {
        if ("null".equals(headAddr)) {
            return "";
        }
        return headAddr;
    }

    public int getId() {
        return id;
    }

    public LCBUserRights getLcbUserRights() {
        return lcbUserRights;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        if ("null".equals(sex)) {
            return "";
        }
        return sex;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeadAddr(String headAddr) {
        this.headAddr = headAddr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLcbUserRights(LCBUserRights lcbUserRights) {
        this.lcbUserRights = lcbUserRights;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }

    /**
     * Setters do not update userInfoJson, so this text can differ from the fields, and it is null
     * if it was never set.
     */
    @Override
    public String toString() {
        return userInfoJson;
    }
}
