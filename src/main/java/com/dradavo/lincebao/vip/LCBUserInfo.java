/*
 * Mutable holder for a user's profile fields, an attached rights object and a separately set JSON
 * string. toString returns that string as is rather than building text from the fields, so the two
 * can disagree unless callers keep them in step.
 */
package com.dradavo.lincebao.vip;

public class LCBUserInfo {

    /**
     * Returned unchanged by toString. It is not derived from the other fields.
     */
    private String userInfoJson;

    private String account;

    private String birthday;

    private String headAddr;

    private int id;

    private String phone;

    private String realname;

    private String sex;

    private LCBUserRights lcbUserRights;

    public String getAccount() {
        return account;
    }

    // 字符串 "null" 视为空值
    public String getBirthday() {
        if ("null".equals(birthday)) return "";
        return birthday;
    }

    /**
     * Same rule as getBirthday: the text "null" becomes an empty string.
     */
    public String getHeadAddr() {
        if ("null".equals(headAddr)) return "";
        return headAddr;
    }

    public int getId() {
        return id;
    }

    public LCBUserRights getLcbUserRights() {
        return lcbUserRights;
    }


    /**
     * Unlike the birthday, head address and sex getters, this getter and the account and realname
     * getters pass the text "null" through unchanged.
     */
    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * Same "null"-text rule as getBirthday and getHeadAddr.
     */
    public String getSex() {
        if ("null".equals(sex))
            return "";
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

    @Override
    public String toString() {
        // Returns null when setUserInfoJson was never called.
        return getUserInfoJson();
    }
}
