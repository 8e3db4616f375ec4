/*
 * Client-side login and account layer that calls an HTTP backend and keeps the signed-in user in
 * the shared LoginSet.userInfo object. Each backend call builds an OkHttp request from the base
 * url set by initService and runs it through the one MzHttpClicent. It then folds the HTTP status
 * and the reply's JSON "success", "code", "msg", "errorMsg" and "datas" fields into a
 * LoginResultInfo, catching I/O and JSON errors instead of throwing them. The password, phone and
 * wx logins and the token refresh each obtain a token, call queryUserDetail to fill the user, and
 * then call saveUserInfo, which writes an encrypted copy into AppSettings. loadUserInfo reads that
 * copy back for offline login and applies a clock check and an age check. initService (or the
 * setters) must run first, because every backend URL and several headers come from those fields.
 */
package cn.dradavo.mapzone.login.module;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.dradavo.mapzone.login.bean.DeviceBindInfo;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserRights;
import cn.dradavo.mapzone.login.bean.RegisterBean;
import cn.dradavo.mapzone.login.client.MzHttpClicent;
import cn.dradavo.mapzone.login.listener.OpenAgreementCallBack;
import cn.dradavo.mapzone.login.utils.DESedeUtil;
import cn.dradavo.mapzone.login.utils.RSAUtil;

import app.network.ApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonWrapper;

import app.util3.AppLogger;
import app.util3.AppSettings;

public class LoginModule {
    /**
     * Return codes of loadUserInfo: -1 when the last online login is more than 7 whole days old,
     * -2 when the device clock reads earlier than the last recorded use, and 1 in every other
     * case, including when nothing is stored at all.
     */
    public static final int LOAD_USER_INFO_ERROR_OVERDUE = -1;
    public static final int LOAD_USER_INFO_ERROR_TIEM_ERROR = -2;
    public static final int LOAD_USER_INFO_SUC = 1;
    public static final String LOGIN_SUC_TYPE = "LOGIN_SUC_TYPE";
    /**
     * Instance handed out by getInstance; clearLoginInfo also goes through it rather than through
     * this.
     */
    private static LoginModule loginModule = null;
    /**
     * Sent as the appId header on the login, verify-code and wx calls, as a query parameter by
     * getWxTokenKey, and in the JSON body by replaceToken and wxLogin.
     */
    private String appId;
    private OpenAgreementCallBack openAgreementCallBack;
    /**
     * Scopes the device calls, and gates the rights lookup in queryUserDetail together with
     * isGetFossUserInfo; an empty value skips that lookup.
     */
    private String productId;
    /**
     * Base address that every backend endpoint path is appended to by plain string concatenation,
     * so it should not end with a slash.
     */
    private String url;
    /**
     * Off by default; when true and productId is non-empty, queryUserDetail makes a second request
     * for the user's rights.
     */
    private boolean isGetFossUserInfo = false;
    /**
     * One client shared by every request in this class; replaceToken is the only synchronized
     * method that uses it.
     */
    private MzHttpClicent httpClicent = new MzHttpClicent(10000, 10000, 10000);

    /**
     * Sets only the base address, both here and in ApiClient's static baseUrl, so both clients hit
     * the same server; appId and productId keep whatever values they had before.
     */
    public void initService(String url) {
        this.url = url;
        ApiClient.baseUrl = url;
    }

    /**
     * Full setup: base address for this module and ApiClient, plus the appId and productId that
     * later requests put into headers, query strings and bodies.
     */
    public void initService(String url, String appId, String productId) {
        this.url = url;
        ApiClient.baseUrl = url;
        this.appId = appId;
        this.productId = productId;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the fields set by initService are shared by all callers.
     */
    public static LoginModule getInstance() {
        if (loginModule == null) {
            loginModule = new LoginModule();
        }
        return loginModule;
    }

    /**
     * Produces the public-key result locally, without any network call: success is always true and
     * the body is the JSON text {"publicKey": ...}. exchange, exchangePhone, passWordLogin and
     * register parse the key back out of this body and use it to RSA-encrypt credentials. Since
     * success is always set here, their early-return checks never fire with this implementation.
     */
    private LoginResultInfo getPublicKey() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        loginResultInfo.setSuccess(true);
        JSONObject keyJson = new JSONObject();
        try {
            keyJson.put("publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuAKy2dFrnr8EWH0BKNRga1ro5+OVH2K6vfu/FFhpoWojcYlrJ6A/Qv9+9P0om09oZme3O+VFXi1+S283Sc7o367vrDVjBsZF7e8rvxUmhHPcmurhyR4q7+NV/xArrELmlNGGGPj37hQ3+Q93DKdbMnFTSLEGt1PFNSeWoyosMkwIDAQAB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loginResultInfo.setBody(keyJson.toString());
        return loginResultInfo;
    }

    /**
     * Registers this device with the backend under the current token and productId, after first
     * finding a public IP and city to report. Network, lookup and parse failures become a failure
     * message in the result rather than exceptions.
     */
    public LoginResultInfo bindDevice(String deviceCode, Context context) {
        // Starts empty, so a non-successful lookup reply still sends "" as lastLoginIp.
        String ip = "";
        String city;
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/foss/foss-service/device/bind";
        // Read once up front; the same value is sent under two spellings of the token header name
        // below.
        String token = LoginSet.userInfo.getToken();
        try {
            // External lookup of the public IP and city. Any exception here, including a reply
            // without "ip" or "city", moves to the fallback below, and the fallback then
            // overwrites ip.
            Request ipRequest = new Request.Builder().url("https://ipinfo.io/json").build();
            Response ipResponse = this.httpClicent.execute(ipRequest);
            if (ipResponse.isSuccessful()) {
                String ipBody = ipResponse.body().string();
                JSONObject ipJson = new JSONObject(ipBody);
                ip = ipJson.getString("ip");
                city = ipJson.getString("city");
            } else {
                // A non-successful lookup closes the response so its connection is released, and
                // then continues with empty ip and city rather than failing.
                ipResponse.close();
                city = "";
            }
        } catch (Exception e) {
            // fall back to the local address when the lookup fails
            try {
                // Fallback address from BindDeviceModule with no city. If this also throws, the
                // method returns at once with a failure message that holds the fallback exception
                // and the bind URL, and the bind request is never sent.
                ip = BindDeviceModule.getInstance().getIP(context);
                city = "";
            } catch (Exception fallbackError) {
                loginResultInfo.setErrorMsg("设备绑定失败\n\n相关信息:\nIOException=" + fallbackError.toString() + "\n地址：" + requestUrl);
                return loginResultInfo;
            }
        }
        try {
            // The reported device name joins manufacturer and model with a space, for example
            // "Acme X1".
            String brand = Build.MANUFACTURER;
            String model = Build.MODEL;
            String deviceName = brand + " " + model;
            JSONObject requestJson = new JSONObject();
            requestJson.put("productId", this.productId);
            requestJson.put("deviceCode", deviceCode);
            // deviceType is the fixed value 2, the same value unBindDevice sends.
            requestJson.put("deviceType", 2);
            requestJson.put("deviceName", deviceName);
            requestJson.put("deviceModel", model);
            requestJson.put("deviceBrand", brand);
            requestJson.put("lastLoginIp", ip);
            requestJson.put("lastLoginAddr", city);
            // operationSource is the project name that AppSettings reports.
            requestJson.put("operationSource", AppSettings.getInstance().getProjectName());
            Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            // Shared pattern: any status other than 200 closes the response, keeps the status in
            // code, leaves the body unset, and sets a message made of the failure title, the
            // status and the request URL.
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("设备绑定失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                // string() reads the whole body and closes the response, so no separate close is
                // needed on this path.
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                // A missing or non-boolean "success" throws a JSONException; the catch-all at the
                // end of the method handles it, so the result carries no body code.
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    // Message layout used throughout the class: the server msg, a blank line, then
                    // lines for the body code, msg, errorMsg and the request URL. A reply with
                    // success false but no "errorMsg" key throws at this line instead.
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (Exception e) {
            // Catch-all for the bind request: any exception, JSON parse errors included, becomes a
            // failure message with the exception text and the bind URL.
            loginResultInfo.setErrorMsg("设备绑定失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Posts the new phone number and its verify code as a multipart form under the current token.
     * On success it clears the in-memory user and persists that cleared state, so the app is
     * logged out locally and must log in again.
     */
    public LoginResultInfo changePhone(String phoneNumber, String verifyCode) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops-service/account/changePhone";
        try {
            Request request = new Request.Builder().url(requestUrl).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("phoneNumber", phoneNumber).addFormDataPart("verifyCode", verifyCode).build()).addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", LoginSet.userInfo.getToken()).build();
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("修改手机号失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    // Clearing comes before saveUserInfo so the stored encrypted copy is
                    // overwritten with the cleared user and a later offline load has nothing to
                    // restore.
                    LoginSet.userInfo.clear();
                    saveUserInfo();
                }
            }
        } catch (Exception e) {
            loginResultInfo.setErrorMsg("修改手机号失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Asks whether deviceCode is bound for productId, using the same form and token headers as the
     * other device calls. On success the boolean "datas" from the reply is put into the result
     * through setDatas; failures reuse the device-bind failure title.
     */
    public LoginResultInfo checkBindStatus(String deviceCode) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/foss/foss-service/device/checkBindStatus";
        String token = LoginSet.userInfo.getToken();
        try {
            Request request = new Request.Builder().url(requestUrl).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("productId", this.productId).addFormDataPart("deviceCode", deviceCode).build()).addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("设备绑定失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    // A reply with success true but no boolean "datas" throws here, and the
                    // catch-all turns it into a failure message even though success was already
                    // set to true.
                    loginResultInfo.setDatas(responseJson.getBoolean("datas"));
                }
            }
        } catch (Exception e) {
            loginResultInfo.setErrorMsg("设备绑定失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Unauthenticated GET that checks a phone number. The number is appended to the query string
     * as given. Unlike most methods here, "code" is read before the success branch, so it is
     * recorded on success too.
     */
    public LoginResultInfo checkPhone(String phoneNumber) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/phone/check?phoneNumber=" + phoneNumber;
        Request request = new Request.Builder().url(requestUrl).addHeader("Mapzone-Device", "Mobile").get().build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("验证手机号失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                // Because this read is outside the success check, a success reply without a "code"
                // key still ends in the JSON failure path below, where success is set to false.
                String bodyCode = responseJson.getString("code");
                loginResultInfo.setBodyCode(bodyCode);
                if (!success) {
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    loginResultInfo.setDatas(responseJson.getBoolean("datas"));
                }
            }
        } catch (IOException e) {
            // Unlike the device methods, both catch paths here reset success to false explicitly.
            // That matters when parsing fails after success was already set from the reply.
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("验证手机号失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            // getBody holds the raw reply when the failure happened after the body was read, which
            // puts the unparseable text into the message; otherwise it is whatever LoginResultInfo
            // starts with.
            loginResultInfo.setErrorMsg("验证手机号失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Checks a phone verify code with a GET that carries both values in the query string and sends
     * the appId header. A reply can succeed at the HTTP and JSON level but still report the code
     * as invalid through "datas".
     */
    public LoginResultInfo checkVerifyCode(String phoneNumber, String verifyCode) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/phone/verifyCode/check?phoneNumber=" + phoneNumber + "&verifyCode=" + verifyCode;
        // Header appId comes from the field set by initService or setAppId.
        Request request = new Request.Builder().url(requestUrl).get().addHeader("Mapzone-Device", "Mobile").addHeader("appId", this.appId).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("验证码无效\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    boolean valid = responseJson.getBoolean("datas");
                    loginResultInfo.setDatas(valid);
                    // Folds an invalid code into a failure so callers can test isSuccess alone.
                    // For example, {"success":true,"datas":false} ends with success false, datas
                    // false and the short invalid-code message in place of the composite one.
                    if (!valid) {
                        loginResultInfo.setErrorMsg("验证码无效");
                        loginResultInfo.setSuccess(false);
                    }
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("验证码无效\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("验证码无效\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Drops the in-memory user and overwrites the stored encrypted copy with the cleared state. It
     * goes through the singleton, so it acts on the shared instance even when called on another
     * object.
     */
    public void clearLoginInfo() {
        LoginSet.userInfo.clear();
        getInstance().saveUserInfo();
    }

    /**
     * Changes a password by account name. account, password and newPassword are each RSA-encrypted
     * with the key from getPublicKey and posted as JSON. No token, device or appId header is sent.
     */
    public LoginResultInfo exchange(String account, String password, String newPassword) {
        LoginResultInfo publicKey = getPublicKey();
        if (!publicKey.isSuccess()) {
            return publicKey;
        }
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops-service/sso/account/pwd/username/exchange";
        JSONObject requestJson = new JSONObject();
        try {
            // Key extraction and encryption share one try block. If building the JSON throws, the
            // stack trace is printed and whatever fields were already added are still posted.
            String key = new JSONObject(publicKey.getBody()).getString("publicKey");
            requestJson.put("account", RSAUtil.encryptByPublic(account, key));
            requestJson.put("password", RSAUtil.encryptByPublic(password, key));
            requestJson.put("newPassword", RSAUtil.encryptByPublic(newPassword, key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request is built outside the try, so the body is fixed before any network failure can
        // occur.
        Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Resets a password by phone: the number and verify code go in plain text, only the new
     * password is RSA-encrypted, and a captcha token is added when present. The failure handling
     * matches exchange, including the shared password-change failure title.
     */
    public LoginResultInfo exchangePhone(String phoneNumber, String verifyCode, String password, String captchaVerification) {
        LoginResultInfo publicKey = getPublicKey();
        if (!publicKey.isSuccess()) {
            return publicKey;
        }
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops-service/sso/account/pwd/phone/exchange";
        JSONObject requestJson = new JSONObject();
        try {
            String key = new JSONObject(publicKey.getBody()).getString("publicKey");
            requestJson.put("phoneNumber", phoneNumber);
            requestJson.put("verifyCode", verifyCode);
            requestJson.put("pwd", RSAUtil.encryptByPublic(password, key));
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the
            // captchaVerification key out of the JSON entirely.
            if (!TextUtils.isEmpty(captchaVerification)) {
                requestJson.put("captchaVerification", captchaVerification);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("修改密码失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Lists the devices bound under productId for the current token. On success the result's datas
     * is a List of DeviceBindInfo built from the "datas" array; errors of any kind become a
     * failure message.
     */
    public LoginResultInfo getBindList() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/foss/foss-service/device/getBindList?productId=" + this.productId;
        String token = LoginSet.userInfo.getToken();
        Request request = new Request.Builder().url(requestUrl).get().addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("检查绑定设备失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    // Missing or non-array "datas" throws and is reported through the catch-all
                    // below, after success was already set to true.
                    JSONArray datas = responseJson.getJSONArray("datas");
                    List<DeviceBindInfo> deviceList = new ArrayList<>();
                    // Maps each array element through JsonWrapper into a DeviceBindInfo in server
                    // order. An empty array gives an empty list, not null.
                    for (int i = 0; i < datas.length(); i++) {
                        JsonWrapper jsonWrapper = new JsonWrapper(datas.getJSONObject(i));
                        deviceList.add(new DeviceBindInfo(jsonWrapper.getInt("id"), jsonWrapper.getInt("userId"), jsonWrapper.getInt("productId"), jsonWrapper.getString("deviceType"), jsonWrapper.getString("deviceCode"), jsonWrapper.getString("deviceName"), jsonWrapper.getString("deviceModel"), jsonWrapper.getString("deviceBrand"), jsonWrapper.getString("bindingTime"), jsonWrapper.getString("lastLoginTime"), jsonWrapper.getString("lastLoginIp"), jsonWrapper.getString("lastLoginAddr")));
                    }
                    // Stored only after every element has been converted, so a failure partway
                    // leaves datas unset rather than partly filled.
                    loginResultInfo.setDatas(deviceList);
                }
            }
        } catch (Exception e) {
            loginResultInfo.setErrorMsg("检查绑定设备失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Reads the bind quota for productId under the current token. On success datas becomes an int
     * array whose order callers rely on: index 0 is maxCount and index 1 is availableCount.
     */
    public LoginResultInfo getDeviceBindCount() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/foss/foss-service/device/getDeviceBindCount?productId=" + this.productId;
        String token = LoginSet.userInfo.getToken();
        Request request = new Request.Builder().url(requestUrl).get().addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("获取设备绑定数量失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    JSONObject datas = responseJson.getJSONObject("datas");
                    // Example: datas {"maxCount":3,"availableCount":1} gives the array [3, 1]; a
                    // missing key throws and ends in the catch-all below.
                    loginResultInfo.setDatas(new int[]{datas.getInt("maxCount"), datas.getInt("availableCount")});
                }
            }
        } catch (Exception e) {
            loginResultInfo.setErrorMsg("获取设备绑定数量失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Same request shape and result layout as getDeviceBindCount, against the operation-count
     * endpoint: datas becomes [maxCount, availableCount] from the reply.
     */
    public LoginResultInfo getDeviceOperationCount() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/foss/foss-service/device/getDeviceOperationCount?productId=" + this.productId;
        String token = LoginSet.userInfo.getToken();
        Request request = new Request.Builder().url(requestUrl).get().addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("获取设备修改次数失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    JSONObject datas = responseJson.getJSONObject("datas");
                    loginResultInfo.setDatas(new int[]{datas.getInt("maxCount"), datas.getInt("availableCount")});
                }
            }
        } catch (Exception e) {
            loginResultInfo.setErrorMsg("获取设备修改次数失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Callback stored by setOpenAgreementCallBack; nothing in this class calls it.
     */
    public OpenAgreementCallBack getOpenAgreementCallBack() {
        return this.openAgreementCallBack;
    }

    /**
     * Requests an SMS verify code for phoneNumber with a one-field multipart form. No token,
     * device or appId header is sent, and the result carries only the status and, on failure, the
     * composite message.
     */
    public LoginResultInfo getVerifyCode(String phoneNumber) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/phone/getVerifyCode";
        Request request = new Request.Builder().url(requestUrl).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("phoneNumber", phoneNumber).build()).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("获取手机验证码失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("获取手机验证码失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("获取手机验证码失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Fetches a validate code for the wx login flow. On success datas holds the "datas" string
     * from the reply. The appId is sent both as a query parameter and as a header, and every
     * failure uses the login-failure title.
     */
    public LoginResultInfo getWxTokenKey() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/wx/getValidateCode";
        // HttpUrl.parse returns null for text that is not a valid http or https URL, so this
        // method needs url to be a full URL with scheme.
        HttpUrl parsedUrl = HttpUrl.parse(requestUrl);
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        // Unlike the hand-built query strings elsewhere, the builder percent-encodes appId when
        // adding it.
        urlBuilder.addQueryParameter("appId", this.appId);
        String fullUrl = urlBuilder.build().toString();
        Request request = new Request.Builder().url(fullUrl).get().addHeader("Mapzone-Device", "Mobile").addHeader("appId", this.appId).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    loginResultInfo.setDatas(responseJson.getString("datas"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
        } catch (IOException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    public boolean isGetFossUserInfo() {
        return this.isGetFossUserInfo;
    }

    /**
     * Restores a user saved by saveUserInfo without any network call. Time stamps, when present,
     * guard against a clock set back and against logins older than the allowed window. It returns
     * one of the LOAD_USER_INFO_* codes and, on the happy path, fills LoginSet.userInfo from the
     * decrypted JSON.
     */
    public int loadUserInfo() {
        // Encrypted copy written by saveUserInfo; the empty default means no user was saved, and
        // the method then returns success without touching anything.
        String encryptedInfo = AppSettings.getInstance().getStringOrDefault("LOGIN_USER_INFO_JSON_2", "");
        AppLogger.logInfo("离线登录 logininfoStr.length=" + encryptedInfo.length());
        int result = LOAD_USER_INFO_SUC;
        if (!TextUtils.isEmpty(encryptedInfo)) {
            // Current wall-clock time in epoch milliseconds; both checks and the final time stamp
            // write use this one value.
            long time = new Date().getTime();
            try {
                String sucTimeStr = AppSettings.getInstance().getStringOrDefault("LOGIN_SUC_TIME_2", "");
                String lastTimeStr = AppSettings.getInstance().getStringOrDefault("LOGIN_LAST_TIME_2", "");
                AppLogger.logInfo("离线登录 timeStr=" + sucTimeStr + ";   lastTimeStr=" + lastTimeStr);
                // When either time stamp is missing, both checks are skipped and the stored user
                // is loaded directly through the branch further down.
                if (!TextUtils.isEmpty(sucTimeStr) && !TextUtils.isEmpty(lastTimeStr)) {
                    // Both time stamps are stored as DESedeUtil-encrypted decimal strings of epoch
                    // milliseconds. Text that does not decrypt to a number throws here, and the
                    // catch below clears the stored user.
                    long sucTime = Long.parseLong(DESedeUtil.getDe3DesString(sucTimeStr));
                    // The age check below uses integer division by 86,400,000 ms per day. For
                    // example, sucTime 8.5 days before now gives 8, which is more than 7, so the
                    // login is overdue; at 7.9 days it gives 7 and the user loads.
                    long lastTime = Long.parseLong(DESedeUtil.getDe3DesString(lastTimeStr));
                    // lastTime is the value stored by the previous run, read before this run
                    // overwrites it at the end of the method; that order is what lets a backward
                    // clock be detected.
                    if (time < lastTime) {
                        // the device clock was set back since the last use
                        AppSettings.getInstance().putString2("LOGIN_USER_INFO_JSON_2", "");
                        AppLogger.logInfo("离线登录 最新时间小于本地登录时间：" + time + "   " + lastTime);
                        result = LOAD_USER_INFO_ERROR_TIEM_ERROR;
                    } else if (Integer.parseInt(String.valueOf((time - sucTime) / 86400000L)) > 7) {
                        // offline login is only valid for 7 days after the last online login
                        AppSettings.getInstance().putString2("LOGIN_USER_INFO_JSON_2", "");
                        // Clearing the stored copy means the next call finds nothing saved and
                        // returns success with no user loaded.
                        AppLogger.logInfo("离线登录  超时：" + time + "   " + lastTime);
                        result = LOAD_USER_INFO_ERROR_OVERDUE;
                    } else {
                        // Loads the decrypted JSON into the shared user object; the stored copy is
                        // kept, so later runs can load it again.
                        String jsonStr = DESedeUtil.getDe3DesString(encryptedInfo);
                        LoginSet.userInfo.loadJson(jsonStr);
                        AppLogger.logInfo("离线登录  信息：userId=" + LoginSet.userInfo.getUserID() + ", user=" + LoginSet.userInfo.getUser());
                    }
                } else {
                    String jsonStr = DESedeUtil.getDe3DesString(encryptedInfo);
                    LoginSet.userInfo.loadJson(jsonStr);
                    AppLogger.logInfo("离线登录信息：userId=" + LoginSet.userInfo.getUserID() + ", user=" + LoginSet.userInfo.getUser());
                }
            } catch (Exception e) {
                // Any decrypt, parse or load error lands here: the stored user is cleared, but
                // result keeps the value it held, normally LOAD_USER_INFO_SUC.
                AppLogger.logInfo("离线登录  异常：" + e.toString());
                AppSettings.getInstance().putString2("LOGIN_USER_INFO_JSON_2", "");
            }
            // Runs after every branch, the failure branches included, as long as stored data was
            // found, so the next run measures the clock check against this run's time.
            AppSettings.getInstance().putString2("LOGIN_LAST_TIME_2", DESedeUtil.get3DesString("" + time));
        }
        return result;
    }

    /**
     * Password login: encrypts account and password with the RSA key, posts them, and on success
     * takes token and refreshTicket from "datas". It then loads the user through queryUserDetail
     * and persists the result. The returned object is the queryUserDetail result once the first
     * request succeeds.
     */
    public LoginResultInfo passWordLogin(String account, String password, String captchaVerification) {
        String token = "";
        String ticket = "";
        LoginResultInfo publicKey = getPublicKey();
        if (!publicKey.isSuccess()) {
            return publicKey;
        }
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/login";
        JSONObject requestJson = new JSONObject();
        try {
            String key = new JSONObject(publicKey.getBody()).getString("publicKey");
            requestJson.put("account", RSAUtil.encryptByPublic(account, key));
            requestJson.put("pwd", RSAUtil.encryptByPublic(password, key));
            // The captcha token is optional and added only when it is non-empty.
            if (!TextUtils.isEmpty(captchaVerification)) {
                requestJson.put("captchaVerification", captchaVerification);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the device and appId headers but no token, since none exists yet.
        Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).addHeader("Mapzone-Device", "Mobile").addHeader("appId", this.appId).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
                // Early return on a non-200 status skips the user lookup and the save, so the
                // current LoginSet.userInfo is left as it was.
                return loginResultInfo;
            }
            String responseBody = response.body().string();
            loginResultInfo.setBody(responseBody);
            JSONObject responseJson = new JSONObject(responseBody);
            boolean success = responseJson.getBoolean("success");
            loginResultInfo.setSuccess(success);
            if (!success) {
                String bodyCode = responseJson.getString("code");
                loginResultInfo.setBodyCode(bodyCode);
                String msg = responseJson.getString("msg");
                loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
            } else {
                JSONObject datas = responseJson.getJSONObject("datas");
                // Held in locals and written to the user only after queryUserDetail confirms the
                // profile, so a failed lookup never leaves a token behind.
                token = datas.getString("token");
                ticket = datas.getString("refreshTicket");
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("登录失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        // The IO and JSON catch blocks set success to false, so this block runs only for a fully
        // parsed success reply.
        if (loginResultInfo.isSuccess()) {
            // Replaces the login result with the profile result, so callers see that call's code,
            // body and message. The token is committed only when the profile loads; otherwise the
            // user is cleared. The save runs in both cases so the stored copy matches memory.
            loginResultInfo = queryUserDetail(token);
            if (loginResultInfo.isSuccess()) {
                LoginSet.userInfo.setToken(token);
                LoginSet.userInfo.setTicket(ticket);
            } else {
                AppLogger.logTrace("获取用户信息失败：" + loginResultInfo.getErrorMsg());
                LoginSet.userInfo.clear();
            }
            saveUserInfo();
        }
        return loginResultInfo;
    }

    /**
     * Phone login with an SMS verify code, sent as a multipart form together with the AppSettings
     * main folder as "source" and an optional captcha. After a successful reply it follows the
     * same token, profile and save sequence as passWordLogin.
     */
    public LoginResultInfo phoneLogin(String phoneNumber, String verifyCode, String captchaVerification) {
        String token = "";
        String ticket = "";
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        // The form builder is kept in a variable so the captcha field can be appended
        // conditionally before build().
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("phoneNumber", phoneNumber).addFormDataPart("verifyCode", verifyCode).addFormDataPart("source", AppSettings.getInstance().getMainFolder());
        if (!TextUtils.isEmpty(captchaVerification)) {
            formBuilder.addFormDataPart("captchaVerification", captchaVerification);
        }
        String requestUrl = this.url + "/sso-service/phone/login";
        Request request = new Request.Builder().url(requestUrl).post(formBuilder.build()).addHeader("Mapzone-Device", "Mobile").addHeader("appId", this.appId).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("手机号登录失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
                // A non-200 status returns here, skipping the profile lookup and leaving the saved
                // user untouched.
                return loginResultInfo;
            }
            String responseBody = response.body().string();
            loginResultInfo.setBody(responseBody);
            JSONObject responseJson = new JSONObject(responseBody);
            boolean success = responseJson.getBoolean("success");
            loginResultInfo.setSuccess(success);
            if (!success) {
                String bodyCode = responseJson.getString("code");
                loginResultInfo.setBodyCode(bodyCode);
                String msg = responseJson.getString("msg");
                loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
            } else {
                JSONObject datas = responseJson.getJSONObject("datas");
                token = datas.getString("token");
                ticket = datas.getString("refreshTicket");
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("手机号登录失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("手机号登录失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        if (loginResultInfo.isSuccess()) {
            // Same commit order as the password login: profile first, then token and ticket, then
            // save; a failed profile clears the user before the save.
            loginResultInfo = queryUserDetail(token);
            if (loginResultInfo.isSuccess()) {
                LoginSet.userInfo.setToken(token);
                LoginSet.userInfo.setTicket(ticket);
            } else {
                AppLogger.logTrace("获取用户信息失败：" + loginResultInfo.getErrorMsg());
                LoginSet.userInfo.clear();
            }
            saveUserInfo();
        }
        return loginResultInfo;
    }

    /**
     * Loads the profile for token into the shared user object and, when enabled, also the user's
     * rights for productId. It is called by every login path, by replaceToken and by
     * updataUserInfo. Profile fields are written before the caller stores the token, and a later
     * failure does not roll back fields already written.
     */
    public LoginResultInfo queryUserDetail(String token) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops-service/resource/queryUserDetail";
        // Sends only the token and device headers, not appId.
        Request request = new Request.Builder().url(requestUrl).addHeader("mapzonetoken", token).addHeader("Mapzone-Device", "Mobile").get().build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("获取用户信息失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    JSONObject datas = responseJson.getJSONObject("datas");
                    // The raw profile JSON is kept alongside the parsed fields.
                    LoginSet.userInfo.setUserInfoJson(datas.toString());
                    // getString throws if any of id, account, realname, phone, headAddr, birthday
                    // or sex is missing. Fields set before the missing one stay written, and the
                    // JSON catch reports failure.
                    LoginSet.userInfo.setUserID(datas.getString("id"));
                    LoginSet.userInfo.setUser(datas.getString("account"));
                    LoginSet.userInfo.setUserName(datas.getString("realname"));
                    LoginSet.userInfo.setPhone(datas.getString("phone"));
                    LoginSet.userInfo.setHeadAddr(datas.getString("headAddr"));
                    LoginSet.userInfo.setBirthday(datas.getString("birthday"));
                    LoginSet.userInfo.setSex(datas.getString("sex"));
                    // weChatAccount is optional: when it is absent the previous value on the user
                    // object is kept.
                    if (datas.has("weChatAccount")) {
                        LoginSet.userInfo.setWeChatAccount(datas.getString("weChatAccount"));
                    }
                    // Second request only when productId is non-empty and isGetFossUserInfo was
                    // turned on through setGetFossUserInfo.
                    if (!TextUtils.isEmpty(this.productId) && this.isGetFossUserInfo) {
                        String rightsUrl = this.url + "/foss/foss-service/access/getUserInfoAndRights?productId=" + this.productId;
                        Request rightsRequest = new Request.Builder().url(rightsUrl).addHeader("mapzonetoken", token).addHeader("Mapzone-Device", "Mobile").get().build();
                        Response rightsResponse = this.httpClicent.execute(rightsRequest);
                        int rightsCode = rightsResponse.code();
                        // From here the rights reply overwrites code, body and message, so on
                        // success errorMsg holds the rights reply's "msg", not an error.
                        loginResultInfo.setCode(rightsCode);
                        if (rightsCode != 200) {
                            rightsResponse.close();
                            loginResultInfo.setSuccess(false);
                            loginResultInfo.setErrorMsg("获取用户信息失败\n\n相关信息:\ncode=" + rightsCode + "\n地址：" + rightsUrl);
                            // A non-200 rights status returns failure without notifying the
                            // listener, although the profile fields above are already written.
                            return loginResultInfo;
                        }
                        String rightsBody = rightsResponse.body().string();
                        AppLogger.logTrace("获取用户信息：" + rightsBody);
                        loginResultInfo.setBody(rightsBody);
                        JSONObject rightsJson = new JSONObject(rightsBody);
                        String rightsBodyCode = rightsJson.getString("code");
                        String rightsMsg = rightsJson.getString("msg");
                        loginResultInfo.setBodyCode(rightsBodyCode);
                        loginResultInfo.setErrorMsg(rightsMsg);
                        boolean rightsSuccess = rightsJson.getBoolean("success");
                        loginResultInfo.setSuccess(rightsSuccess);
                        if (!rightsSuccess) {
                            loginResultInfo.setBodyCode(rightsBodyCode);
                            loginResultInfo.setErrorMsg(rightsMsg + "\n\n相关信息:\ncode=" + rightsBodyCode + "\nmsg=" + rightsMsg + "\nerrorMsg=" + rightsJson.getString("errorMsg") + "\n地址：" + rightsUrl);
                        } else {
                            JSONObject rightsDatas = rightsJson.getJSONObject("datas");
                            List<LoginUserRights> rightsList = new ArrayList<>();
                            // Without a userRightsInfoDtoList key neither the rights JSON nor the
                            // rights list on the user is replaced, so earlier values remain.
                            if (rightsDatas.has("userRightsInfoDtoList")) {
                                JSONArray rightsArray = rightsDatas.getJSONArray("userRightsInfoDtoList");
                                LoginSet.userInfo.setUserRightsJson(rightsArray.toString());
                                // Converts each rights entry in server order, keeping the raw
                                // entry JSON next to its parsed id, name, needPay flag and
                                // expiration date.
                                for (int i = 0; i < rightsArray.length(); i++) {
                                    JSONObject rightsItem = rightsArray.getJSONObject(i);
                                    LoginUserRights loginUserRights = new LoginUserRights();
                                    loginUserRights.setUserRightsJson(rightsItem.toString());
                                    loginUserRights.setRightsId(rightsItem.getInt("rightsId"));
                                    loginUserRights.setRightsName(rightsItem.getString("rightsName"));
                                    loginUserRights.setNeedPay(rightsItem.getInt("needPay"));
                                    loginUserRights.setExpirationDate(rightsItem.getString("expirationDate"));
                                    rightsList.add(loginUserRights);
                                }
                                LoginSet.userInfo.setLoginUserRights(rightsList);
                            }
                        }
                    }
                    // Reached after a successful profile whether or not the rights reply reported
                    // success; only the non-200 rights path and exceptions skip this notification.
                    if (LoginBusinessManager.getInstance().getLoginListen() != null) {
                        LoginBusinessManager.getInstance().getLoginListen().queryUserInfoSuccessful();
                    }
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("获取用户信息失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("获取用户信息失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Registers an account. The verify code, real name and phone are posted in plain text, and the
     * account and password are RSA-encrypted with the key from getPublicKey. No headers besides
     * the JSON content type are added, and nothing is stored locally on success.
     */
    public LoginResultInfo register(RegisterBean bean) {
        LoginResultInfo publicKey = getPublicKey();
        if (!publicKey.isSuccess()) {
            return publicKey;
        }
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops/sso-service/account/register";
        JSONObject requestJson = new JSONObject();
        try {
            String key = new JSONObject(publicKey.getBody()).getString("publicKey");
            requestJson.put("verifyCode", bean.getCode());
            requestJson.put("realname", bean.getUserName());
            // Only the credential fields go through encryptByPublic; the rest of the bean is sent
            // as returned by its getters.
            requestJson.put("account", RSAUtil.encryptByPublic(bean.getUser(), key));
            requestJson.put("password", RSAUtil.encryptByPublic(bean.getPsw(), key));
            requestJson.put("phone", bean.getTel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("注册失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("注册失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("注册失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }

    /**
     * Trades the stored token and refresh ticket for new ones. It returns true when the server
     * accepted the refresh, even if the following profile lookup failed and cleared the user. It
     * is synchronized on the singleton, so concurrent callers refresh one after another and each
     * reads the token left by the one before.
     */
    public synchronized boolean replaceToken() {
        boolean refreshed;
        String requestUrl = this.url + "/sso-service/token/refresh";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", LoginSet.userInfo.getToken());
            requestJson.put("ticket", LoginSet.userInfo.getTicket());
            requestJson.put("device", "Mobile");
            requestJson.put("appId", this.appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // token and ticket are left out of the log
        AppLogger.logTrace("更换token参数: device=Mobile, appId=" + this.appId);
        // Unlike the other calls, this sends a fixed browser-style User-Agent header and no device
        // or token header; device, appId, token and ticket all travel in the JSON body.
        Request request = new Request.Builder().url(requestUrl).addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 8.1.0; JSN-AL00 Build/HONORJSN-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/66.0.3359.126 MQQBrowser/6.2 TBS/045018 Mobile Safari/537.36 MMWEBID/3567 MicroMessenger/7.0.10.1580(0x27000AFE) Process/tools NetType/WIFI Language/zh_CN ABI/arm64").post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).build();
        try {
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            // Non-200 status returns false and leaves the user and the stored copy as they were.
            if (code != 200) {
                response.close();
                AppLogger.logTrace("更换token失败 code=" + code);
                refreshed = false;
            } else {
                String responseBody = response.body().string();
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                AppLogger.logTrace("更换token 返回：success=" + success);
                if (success) {
                    JSONObject datas = responseJson.getJSONObject("datas");
                    // New token and ticket are written before the profile lookup, because
                    // queryUserDetail is called with the token read back from the user object.
                    LoginSet.userInfo.setToken(datas.getString("token"));
                    LoginSet.userInfo.setTicket(datas.getString("refreshTicket"));
                    LoginResultInfo queryUserDetail = queryUserDetail(LoginSet.userInfo.getToken());
                    // A failed profile clears the user, yet refreshed is still set to true below,
                    // so callers must check LoginSet.userInfo as well as the return value.
                    if (!queryUserDetail.isSuccess()) {
                        AppLogger.logTrace("获取用户信息失败：" + queryUserDetail.getErrorMsg());
                        LoginSet.userInfo.clear();
                    }
                    saveUserInfo();
                    refreshed = true;
                } else {
                    // The server rejected the refresh: the local session is dropped and the
                    // cleared state persisted, so the next offline load finds nothing to restore.
                    LoginSet.userInfo.clear();
                    saveUserInfo();
                    refreshed = false;
                }
            }
        } catch (IOException e) {
            // Network failures return false without saving anything.
            AppLogger.logTrace("更换token失败：" + e.toString());
            refreshed = false;
        } catch (JSONException e) {
            // A JSON error after the token was already replaced leaves the new token in memory but
            // unsaved.
            AppLogger.logTrace("更换token失败：" + e.toString());
            refreshed = false;
        }
        return refreshed;
    }

    /**
     * Persists the shared user as a DESedeUtil-encrypted string under the key loadUserInfo reads.
     * When the user counts as logged in, it also records the name, the user id and fresh last-use
     * and last-login time stamps.
     */
    public void saveUserInfo() {
        // toString must produce the JSON form that loadUserInfo later passes to loadJson; the two
        // methods round-trip through this string.
        String encryptedInfo = DESedeUtil.get3DesString(LoginSet.userInfo.toString());
        AppSettings.getInstance().putString2("LOGIN_USER_INFO_JSON_2", encryptedInfo);
        // Both time stamps are set to the same moment, which restarts the 7-day offline window and
        // the clock check with every save made while logged in. A save while logged out rewrites
        // only the user copy.
        if (LoginSet.userInfo.isLogin()) {
            AppSettings.getInstance().saveLoginName(LoginSet.userInfo.getUser());
            AppSettings.getInstance().saveLoginUserId(LoginSet.userInfo.getUserID());
            long time = new Date().getTime();
            AppSettings.getInstance().putString2("LOGIN_LAST_TIME_2", DESedeUtil.get3DesString(time + ""));
            AppSettings.getInstance().putString2("LOGIN_SUC_TIME_2", DESedeUtil.get3DesString(time + ""));
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Turns the rights request in queryUserDetail on or off for later logins and refreshes.
     */
    public void setGetFossUserInfo(boolean isGetFossUserInfo) {
        this.isGetFossUserInfo = isGetFossUserInfo;
    }

    public void setOpenAgreementCallBack(OpenAgreementCallBack openAgreementCallBack) {
        this.openAgreementCallBack = openAgreementCallBack;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Unbinds the stored device info.getId() under productId. The path carries the id, and the
     * body repeats the device fields kept in the DeviceBindInfo rather than values read from this
     * device.
     */
    public LoginResultInfo unBindDevice(DeviceBindInfo info) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        // The id goes directly into the path, so info must be an object returned by getBindList or
        // built with the same id.
        String requestUrl = this.url + "/foss/foss-service/device/unBind/" + info.getId();
        String token = LoginSet.userInfo.getToken();
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("productId", this.productId);
            requestJson.put("deviceCode", info.getDeviceCode());
            // Same fixed deviceType value 2 that bindDevice sends.
            requestJson.put("deviceType", 2);
            requestJson.put("deviceName", info.getDeviceName());
            requestJson.put("deviceModel", info.getDeviceModel());
            requestJson.put("deviceBrand", info.getDeviceBrand());
            // The last login IP and address are sent back as the server stored them, not looked up
            // again.
            requestJson.put("lastLoginIp", info.getLastLoginIp());
            requestJson.put("lastLoginAddr", info.getLastLoginAddr());
            requestJson.put("operationSource", AppSettings.getInstance().getProjectName());
            Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).addHeader("Mapzone-Device", "Mobile").addHeader("mapzonetoken", token).addHeader("Mapzonetoken", token).build();
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("解绑设备失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                }
            }
        } catch (Exception e) {
            // Catch-all like bindDevice: any exception, JSON errors included, becomes the unbind
            // failure message with the exception text and URL.
            loginResultInfo.setErrorMsg("解绑设备失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Posts a profile update for the current user: the user id first, then every map entry as a
     * top-level JSON field. On success the profile is reloaded through queryUserDetail, saved, and
     * the listener notified.
     */
    public LoginResultInfo updataUserInfo(Map<String, String> map) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/ops-service/account/updateUserInfo";
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", LoginSet.userInfo.getUserID());
            // Entries go in after the id, so a map key "id" replaces it; a null value makes
            // org.json drop that key instead of sending null.
            for (String key : map.keySet()) {
                requestJson.put(key, map.get(key));
            }
            // Sends only the token header, without the device header used by most other calls.
            Response response = this.httpClicent.execute(new Request.Builder().url(requestUrl).addHeader("mapzonetoken", LoginSet.userInfo.getToken()).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).build());
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("更新用户信息失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    // The result becomes the reload's result, but the save and the listener call
                    // below run whatever that result says.
                    loginResultInfo = queryUserDetail(LoginSet.userInfo.getToken());
                    saveUserInfo();
                    if (LoginBusinessManager.getInstance().getLoginListen() != null) {
                        LoginBusinessManager.getInstance().getLoginListen().updataUserInfoSuccessful();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("更新用户信息失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
        } catch (IOException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("更新用户信息失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Cancels the current account by posting its account name under the current token. On success
     * the local user is cleared and that cleared state saved, the same as changePhone.
     */
    public LoginResultInfo userCancel() {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/account/cancel";
        try {
            // The account comes from the shared user object, so a user must be loaded before this
            // call.
            Response response = this.httpClicent.execute(new Request.Builder().url(requestUrl).addHeader("mapzonetoken", LoginSet.userInfo.getToken()).post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("account", LoginSet.userInfo.getUser()).build()).build());
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("账号注销失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    LoginSet.userInfo.clear();
                    saveUserInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("账号注销失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
        } catch (IOException e) {
            e.printStackTrace();
            loginResultInfo.setErrorMsg("账号注销失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
        }
        return loginResultInfo;
    }

    /**
     * Completes the wx login callback: posts the state, the code, the AppSettings main folder as
     * source, appId and an optional phone. It then reads "flag" from the reply's datas, and what
     * follows depends on wechatStatus and that flag.
     */
    public LoginResultInfo wxLogin(String state, String wxCode, String phone, int wechatStatus) {
        LoginResultInfo loginResultInfo = new LoginResultInfo();
        String requestUrl = this.url + "/sso-service/wx/mobileLoginCallback";
        try {
            JSONObject requestJson = new JSONObject();
            // wechatStatus is sent to the server and also picks the local handling branch below.
            requestJson.put("wechatStatus", wechatStatus);
            requestJson.put("code", wxCode);
            requestJson.put("state", state);
            requestJson.put("source", AppSettings.getInstance().getMainFolder());
            requestJson.put("appId", this.appId);
            // The phone is included only when non-empty, as with the captcha fields elsewhere.
            if (!TextUtils.isEmpty(phone)) {
                requestJson.put("phone", phone);
            }
            Request request = new Request.Builder().url(requestUrl).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString())).addHeader("Mapzone-Device", "Mobile").addHeader("appId", this.appId).build();
            Response response = this.httpClicent.execute(request);
            int code = response.code();
            loginResultInfo.setCode(code);
            if (code != 200) {
                response.close();
                loginResultInfo.setErrorMsg("微信验证失败\n\n相关信息:\ncode=" + code + "\n地址：" + requestUrl);
            } else {
                String responseBody = response.body().string();
                loginResultInfo.setBody(responseBody);
                JSONObject responseJson = new JSONObject(responseBody);
                boolean success = responseJson.getBoolean("success");
                loginResultInfo.setSuccess(success);
                if (!success) {
                    String bodyCode = responseJson.getString("code");
                    loginResultInfo.setBodyCode(bodyCode);
                    String msg = responseJson.getString("msg");
                    loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                } else {
                    JSONObject datas = responseJson.getJSONObject("datas");
                    // The whole datas object is put in the result first, so callers still get it
                    // in every branch except flags "1" and "2", where the result is replaced by
                    // the profile result.
                    loginResultInfo.setDatas(datas);
                    String flag = datas.getString("flag");
                    // Only wechatStatus 1 and 2 have handling; any other value, or an unhandled
                    // flag, returns the success reply with datas and no message.
                    if (wechatStatus == 1) {
                        if ("1".equals(flag) || "2".equals(flag)) {
                            // For flags "1" and "2" the token pair comes from the nested
                            // clientToken object, then the same profile, commit and save sequence
                            // as the other logins follows.
                            JSONObject clientToken = datas.getJSONObject("clientToken");
                            String token = clientToken.getString("token");
                            String ticket = clientToken.getString("refreshTicket");
                            loginResultInfo = queryUserDetail(token);
                            if (loginResultInfo.isSuccess()) {
                                LoginSet.userInfo.setToken(token);
                                LoginSet.userInfo.setTicket(ticket);
                            } else {
                                AppLogger.logTrace("获取用户信息失败：" + loginResultInfo.getErrorMsg());
                                LoginSet.userInfo.clear();
                            }
                            saveUserInfo();
                        } else if ("3".equals(flag) || "6".equals(flag)) {
                            String bodyCode = responseJson.getString("code");
                            loginResultInfo.setBodyCode(bodyCode);
                            String msg = responseJson.getString("msg");
                            String errorMsg = responseJson.getString("errorMsg");
                            loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + datas.toString() + "\nerrorMsg=" + errorMsg + "\n地址：" + requestUrl);
                        }
                    } else if (wechatStatus == 2) {
                        // With wechatStatus 2 the composite message is built from the success
                        // reply, leaving success true and datas set.
                        String bodyCode = responseJson.getString("code");
                        loginResultInfo.setBodyCode(bodyCode);
                        String msg = responseJson.getString("msg");
                        loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\ncode=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + responseJson.getString("errorMsg") + "\n地址：" + requestUrl);
                    }
                }
            }
        } catch (IOException e) {
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("微信验证失败\n\n相关信息:\nIOException=" + e.toString() + "\n地址：" + requestUrl);
            e.printStackTrace();
        } catch (JSONException e) {
            // Both catch blocks force success to false, covering parse failures that happen after
            // success was read as true.
            loginResultInfo.setSuccess(false);
            loginResultInfo.setErrorMsg("微信验证失败\n\n相关信息:\nJSONException=" + e.toString() + "\nbody=" + loginResultInfo.getBody() + "\n地址：" + requestUrl);
            e.printStackTrace();
        }
        return loginResultInfo;
    }
}
