/*
 * Holds the signed-in user's profile, token, rights and device-binding flag, and round-trips them
 * through JSON. toString writes the fields as one JSON object, and loadJson reads that same shape
 * back. loadJson then rebuilds the LoginUserRights list by parsing the userRightsJson string.
 * isLogin depends only on the token. Several setters store the literal text "null" as "", so a
 * field that arrives as that text is kept empty.
 */
package cn.dradavo.mapzone.login.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonWrapper;

public class LoginUserInfo {

    public static final String LOGIN_USER_INFO_JSON = "LOGIN_USER_INFO_JSON_2";

    public static final String LOGIN_SUC_TIME = "LOGIN_SUC_TIME_2";

    public static final String LOGIN_LAST_TIME = "LOGIN_LAST_TIME_2";

    private String token;
    private String ticket;
    private String userID;
    private String userName;
    private String phone;
    private String user;
    private String sex;
    /**
     * Neither toString nor loadJson handles customize, so it does not survive a JSON round trip.
     * clear, and therefore loadJson, resets it to null.
     */
    private Object customize;
    private String weChatAccount;
    private String headAddr;
    private String birthday;
    private String userRightsJson;
    private List<LoginUserRights> loginUserRights;
    private String userInfoJson;
    private boolean isBindDevice;

    public LoginUserInfo() {
    }

    public LoginUserInfo(String user, String userName, String userID, String phone, String headAddr) {
        this.user = user;
        this.userName = userName;
        this.userID = userID;
        this.phone = phone;
        this.headAddr = headAddr;
    }

    /**
     * Resets the fields to empty strings rather than null, so isLogin becomes false. The rights
     * list is replaced by a new empty list rather than emptied in place, so a list obtained
     * earlier from getLoginUserRights keeps its items.
     */
    public void clear() {
        token = "";
        ticket = "";
        userID = "";
        userName = "";
        phone = "";
        user = "";
        sex = "";
        weChatAccount = "";
        headAddr = "";
        birthday = "";
        userInfoJson = "";
        userRightsJson = "";
        loginUserRights = new ArrayList<LoginUserRights>();
        customize = null;
        isBindDevice = false;
    }

    public String getBirthday() {
        return birthday;
    }

    public Object getCustomize() {
        return customize;
    }

    public String getHeadAddr() {
        return headAddr;
    }

    public List<LoginUserRights> getLoginUserRights() {
        return loginUserRights;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getUser() {
        return user;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRightsJson() {
        return userRightsJson;
    }

    public String getWeChatAccount() {
        return weChatAccount;
    }

    public boolean isBindDevice() {
        return isBindDevice;
    }

    /**
     * A null or "" token means logged out. Any other text, even a single space, counts as logged
     * in.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts with clear() so that a key missing from the JSON does not keep the previous user's
     * value. The rights list is filled only if userRightsJson parses as a JSON array and every
     * entry has rightsId, rightsName, needPay and expirationDate.
     */
    public void loadJson(String loginInfoJson) {
        clear();

        loginUserRights = new ArrayList<LoginUserRights>();

        JsonWrapper json = new JsonWrapper(loginInfoJson);
        token = json.getString("token");
        ticket = json.getString("ticket");
        userID = json.getString("userID");
        userName = json.getString("userName");
        phone = json.getString("phone");
        user = json.getString("user");
        sex = json.getString("sex");
        weChatAccount = json.getString("weChatAccount");
        headAddr = json.getString("headAddr");
        birthday = json.getString("birthday");
        userInfoJson = json.getString("userInfoJson");
        userRightsJson = json.getString("userRightsJson");

        // Checked with has, so JSON without this flag keeps the false that clear() set.
        if (json.has("isBindDevice")) {
            isBindDevice = json.getBoolean("isBindDevice");
        }

        try {
            JSONArray list = new JSONArray(userRightsJson);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                LoginUserRights userRights = new LoginUserRights();
                userRights.setUserRightsJson(item.toString());
                userRights.setRightsId(item.getInt("rightsId"));
                userRights.setRightsName(item.getString("rightsName"));
                userRights.setNeedPay(item.getInt("needPay"));
                userRights.setExpirationDate(item.getString("expirationDate"));
                loginUserRights.add(userRights);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Discards any entries added before the failing one. For example, if the third of
            // three entries lacks "needPay", the first two parsed rights are dropped as well.
            loginUserRights = new ArrayList<LoginUserRights>();
        }
    }

    public void setBindDevice(boolean bindDevice) {
        isBindDevice = bindDevice;
    }

    public void setBirthday(String birthday) {
        // setBirthday("null") stores "", while an actual null is stored as null.
        this.birthday = "null".equals(birthday) ? "" : birthday;
    }

    public void setCustomize(Object customize) {
        this.customize = customize;
    }

    public void setHeadAddr(String headAddr) {
        this.headAddr = "null".equals(headAddr) ? "" : headAddr;
    }

    public void setLoginUserRights(List<LoginUserRights> loginUserRights) {
        this.loginUserRights = loginUserRights;
    }

    public void setPhone(String phone) {
        this.phone = "null".equals(phone) ? "" : phone;
    }

    public void setSex(String sex) {
        this.sex = "null".equals(sex) ? "" : sex;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRightsJson(String userRightsJson) {
        this.userRightsJson = userRightsJson;
    }

    public void setWeChatAccount(String weChatAccount) {
        this.weChatAccount = "null".equals(weChatAccount) ? "" : weChatAccount;
    }

    /**
     * Includes only user, name, id and phone, so this log text leaves out the token and ticket.
     */
    public String toLogStr() {
        JSONObject json = new JSONObject();

        try {
            json.put("user", this.user);
            json.put("userName", this.userName);
            json.put("userID", this.userID);
            json.put("phone", this.phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();

        try {
            json.put("token", this.token);
            json.put("ticket", this.ticket);
            json.put("userID", this.userID);
            json.put("userName", this.userName);
            json.put("phone", this.phone);
            json.put("user", this.user);
            json.put("sex", this.sex);
            json.put("weChatAccount", this.weChatAccount);
            json.put("headAddr", this.headAddr);
            json.put("birthday", this.birthday);
            json.put("userInfoJson", this.userInfoJson);
            json.put("userRightsJson", this.userRightsJson);
            // Written as a JSON boolean, which loadJson reads back with getBoolean.
            // loginUserRights is not written, because loadJson rebuilds it from userRightsJson.
            json.put("isBindDevice", this.isBindDevice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

}
