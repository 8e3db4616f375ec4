/*
 * Holds one login's credentials and account data and converts it to and from two JSON forms.
 * infoDes3Json encrypts every field with DESedeUtil and returns the result as JSON.
 * decryptLoginInfo reads such a string from AppSettings under the given key and decrypts it back
 * into the fields, so both methods must use the same key names. toJsonString builds a separate
 * JSON where only the password is encrypted, with RSA and written as hex, and the other fields are
 * plain. Both constructors start the strings at "" and the time at 0, so unset fields serialize as
 * empty text.
 */
package cn.dradavo.mapzone.login.bean;

import android.text.TextUtils;

import cn.dradavo.mapzone.login.utils.DESedeUtil;
import cn.dradavo.mapzone.login.utils.RSAUtil;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppSettings;

public class LoginInfo implements Serializable {
    private String pwd;
    private String user;
    private String zqcode;
    private String zqInfo;
    private String token;
    private String userID;
    private String userName;
    private String userTel;
    private String projectData;
    private String actionData;
    private String user_type;
    private long lastLoginTime;

    public LoginInfo() {
        pwd = "";
        user = "";
        zqcode = "";
        zqInfo = "";
        token = "";
        userID = "";
        userName = "";
        userTel = "";
        projectData = "";
        actionData = "";
        user_type = "";
        lastLoginTime = 0;
    }

    public LoginInfo(String user, String pwd) {
        zqcode = "";
        zqInfo = "";
        token = "";
        userID = "";
        userName = "";
        userTel = "";
        projectData = "";
        actionData = "";
        user_type = "";
        lastLoginTime = 0;
        this.user = user;
        this.pwd = pwd;
    }

    /**
     * The argument is an AppSettings key, not the JSON itself. Returns false when nothing is
     * stored under that key or the text is not valid JSON. "pwd", "user" and "token" are read with
     * getString, so if one is missing a JSONException is thrown and the result is false. The other
     * keys are optional; an absent key leaves its field unchanged. Fields are assigned as they are
     * read, so a failure partway through leaves the earlier fields already overwritten.
     */
    public boolean decryptLoginInfo(String encryptLoginInfo) {
        String inforStr = AppSettings.getInstance().getStringOrDefault(encryptLoginInfo, null);
        if (TextUtils.isEmpty(inforStr))
            return false;

        try {
            JSONObject json = new JSONObject(inforStr);
            pwd = DESedeUtil.getDe3DesString(json.getString("pwd"));
            user = DESedeUtil.getDe3DesString(json.getString("user"));
            token = DESedeUtil.getDe3DesString(json.getString("token"));
            if (json.has("zqcode")) {
                zqcode = DESedeUtil.getDe3DesString(json.getString("zqcode"));
            }
            if (json.has("zqInfo")) {
                zqInfo = DESedeUtil.getDe3DesString(json.getString("zqInfo"));
            }
            if (json.has("userTel")) {
                userTel = DESedeUtil.getDe3DesString(json.getString("userTel"));
            }
            if (json.has("userID")) {
                userID = DESedeUtil.getDe3DesString(json.getString("userID"));
            }
            if (json.has("userName")) {
                userName = DESedeUtil.getDe3DesString(json.getString("userName"));
            }
            if (json.has("projectData")) {
                projectData = DESedeUtil.getDe3DesString(json.getString("projectData"));
            }
            if (json.has("actionData")) {
                actionData = DESedeUtil.getDe3DesString(json.getString("actionData"));
            }
            if (json.has("user_type")) {
                user_type = DESedeUtil.getDe3DesString(json.getString("user_type"));
            }
            if (json.has("lastTime")) {
                String str = DESedeUtil.getDe3DesString(json.getString("lastTime"));
                // infoDes3Json writes this value as the decimal text of lastLoginTime, so 0
                // round-trips as "0". Text that is not a number makes Long.parseLong throw a
                // NumberFormatException, which the JSONException catch below does not handle.
                lastLoginTime = Long.parseLong(str);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getActionData() {
        return actionData;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getProjectData() {
        return projectData;
    }

    public String getPwd() {
        return pwd;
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

    public String getUserName() {
        return userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getZqInfo() {
        return zqInfo;
    }

    public String getZqcode() {
        return zqcode;
    }

    /**
     * Writes every key, even for empty fields, so decryptLoginInfo finds all of them when reading
     * back. lastLoginTime is turned into decimal text before it is encrypted. If encryption
     * throws, the exception is printed and the keys put so far are kept, so the returned JSON can
     * lack the later keys.
     */
    public String infoDes3Json() {
        JSONObject json = new JSONObject();

        try {
            json.put("pwd", DESedeUtil.get3DesString(pwd));
            json.put("user", DESedeUtil.get3DesString(user));
            json.put("zqcode", DESedeUtil.get3DesString(zqcode));
            json.put("zqInfo", DESedeUtil.get3DesString(zqInfo));
            json.put("userTel", DESedeUtil.get3DesString(userTel));
            json.put("token", DESedeUtil.get3DesString(token));
            json.put("userID", DESedeUtil.get3DesString(userID));
            json.put("userName", DESedeUtil.get3DesString(userName));
            json.put("projectData", DESedeUtil.get3DesString(projectData));
            json.put("actionData", DESedeUtil.get3DesString(actionData));
            json.put("user_type", DESedeUtil.get3DesString(user_type));
            json.put("lastTime", DESedeUtil.get3DesString(lastLoginTime + ""));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setProjectData(String projectData) {
        this.projectData = projectData;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setZqInfo(String zqInfo) {
        this.zqInfo = zqInfo;
    }

    public void setZqcode(String zqcode) {
        this.zqcode = zqcode;
    }


    /**
     * Returns JSON with the RSA-encrypted password as a hex string, plus user, zqcode, userTel,
     * zqInfo, userID, userName and projectData as plain text. token, actionData, user_type and
     * lastLoginTime are not included. If any step throws, it returns whatever keys were added
     * before the failure, which can be just "{}".
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            // RSA public key: hex modulus and exponent 0x10001
            BigInteger modulus = new BigInteger("aeb35afd35e2241a8204ddc6ef1b480d4a30a265fcb67d20d60f6f716bd083f653bf490680ae8bb17d116d7569f70306595886bf1a63c73477dc529f25e31201a7cfb11eb6c7c53c0fcf7a295de1ddaceefa0d1a0b6e8535d92705654f150e65c208116063295d22199e9a7ba28ae746ec8a01722130e2d362500f7a323ceadf", 16);

            BigInteger exponent = new BigInteger("10001", 16);

            // BigInteger.toByteArray returns the minimal two's-complement form. That form adds a
            // leading zero byte whenever the top bit of the highest byte is set, which keeps the
            // value positive.
            RSAPublicKey rsapublickey = RSAUtil.generateRSAPublicKey(modulus.toByteArray(), exponent.toByteArray());
            byte[] de3desbytes;
            // reversed copy of the password bytes; the plain bytes are what get encrypted
            byte[] desbytes = new byte[pwd.getBytes().length];
            byte[] passbytes = pwd.getBytes();
            for (int i = 0; i < passbytes.length; i++) {
                desbytes[pwd.getBytes().length - i - 1] = passbytes[i];
            }

            de3desbytes = RSAUtil.encrypt(rsapublickey, passbytes);
            json.put("pwd", RSAUtil.bytesToHexString(de3desbytes));
            json.put("user", user);
            json.put("zqcode", zqcode);
            json.put("userTel", userTel);
            json.put("zqInfo", zqInfo);
            json.put("userID", userID);
            json.put("userName", userName);
            json.put("projectData", projectData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    @Override
    public String toString() {
        // The password is masked, so logging this object shows only the user name.
        return "LoginInfo{" +
                "pwd='***'" +
                ", user='" + user + '\'' +
                '}';
    }
}
