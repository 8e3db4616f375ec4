/*
 * Logs a user in to a server in three chained requests: it fetches an RSA public key from
 * getPublicKey.do, sends the user name and the encrypted secret to auth.do, and uses the returned
 * token to fetch the user's details from getUserInfo.do. getPublicKey and autoLogin send each
 * request through HttpSender and return at once; onActionResponse then picks the handler by the
 * action name in each reply and sends the next request. Interactive results are posted through the
 * Handler to the LoginResultListener, and automatic-login results go straight to AutoLoginListen.
 * The methods ending in NotOpenThread run the same chain with blocking calls and report to the
 * LoginResultListener themselves. init must run before any request, because every URL and version
 * field comes from it, and the user, password, listener and LoginInfo fields carry state from one
 * step to the next.
 */
package cn.dradavo.mapzone.login.bean;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.dradavo.mapzone.login.listener.LoginCallback;
import cn.dradavo.mapzone.login.listener.LoginResultListener;
import cn.dradavo.mapzone.login.utils.RSAUtil;

import app.network2.ActionListener;
import app.network2.ActionRequest;
import app.network2.AttachListener;
import app.network2.HttpSender;

import app.util3.AppLogger;
import app.util3.AppSettings;

import session.SessionState;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as both the ActionListener and the AttachListener on every ActionRequest it
 * builds, so replies and attached data come back here. Each entry point overwrites user, pwd, the
 * listener, the mode and isAutoLogin, so two logins running on one instance at the same time would
 * overwrite each other's state.
 */
public class LoginCAS implements ActionListener, AttachListener {
    /** 登录接口，超时时间，单位秒 */
    public static int LOGIN_TIME_OUT = 15;

    /** 登录成功 */
    public static final int LOGIN_SUCCESS = 1;

    /** 登录失败 */
    public static final int LOGIN_ERROR = 0;

    /** 用户名或密码错误 */
    public static final int LOGIN_ERROR_USER_PASSWORD = -1;

    /** 保存登录信息的键 */
    public final static String LOGIN_INFOR = "loginInfor";

    /**
     * Bundle key under which onResult stores the message text; the Handler reads it back with the
     * same key.
     */
    private static final String EXCEPTION_MSG = "EXCEPTION_MSG";

    public static String LOGIN_ACTIVITY = "/login/LoginCASActivity";

    /** 登录回调接口，用于登录其他阶段的流程拦截 */
    private static LoginCallback callback;

    /** 保存登录接口版本号 */
    private int actionVersion;
    /**
     * Sent on every request through setProjectVersion; it is set only by init.
     */
    private int projectParamVersion;

    /** 保存项目编号 */
    private String projectId;

    /**
     * Applied to each built ActionRequest with setVersion after build(), separately from the int
     * actionVersion that is passed to the builder.
     */
    private String version;

    /** 保存服务器地址 */
    private String service;

    /**
     * Passed to every request builder as set by setBeputyId; if setBeputyId is never called, the
     * value passed is null.
     */
    private String beputyId;

    /**
     * Login name, or the phone number in verify-code mode; the auth step copies it into the new
     * LoginInfo.
     */
    private String user;
    /**
     * The plain password or verify code as the caller gave it; it is encrypted only at the moment
     * it is sent, and the plain value is stored into LoginInfo.
     */
    private String pwd;
    /**
     * Hex RSA ciphertext set by the asynchronous auth step; on LOGIN_SUCCESS the Handler saves it
     * to AppSettings.
     */
    private String encryptionPassword;

    /**
     * Created when an auth reply succeeds, then filled in by the user-info step and by
     * onNetAttachListener; both of those write into it and assume the auth step has already
     * created it.
     */
    private LoginInfo loginInfo;

    /**
     * Chooses the reporting path in onResult: true sends results to AutoLoginListen, false posts
     * them to the Handler.
     */
    private boolean isAutoLogin;

    /**
     * Hex strings of the two RSA key parts from the latest public-key reply, parsed in base 16 by
     * encryptPwd; being static, they are shared by all instances.
     */
    private static String module;
    private static String empoent;

    // 登录信息
    public String LOGININFO_ENCRYPT_JSON = "LOGININFO_ENCRYPT_JSON";

    /**
     * Built lazily by getUIOkHttpClient and reused by every request this instance sends.
     */
    private OkHttpClient okHttpClient;

    /**
     * Receives results on both the Handler path and the synchronous path; the synchronous methods
     * call it without a null check, so it must be set before they run.
     */
    private LoginResultListener loginResultListener;

    // 自动登录回调
    private AutoLoginListen autoLoginListen;

    /**
     * 0 means password login and 1 means phone verify-code login. Only the synchronous path reads
     * it, to choose which value gets encrypted and whether the secret is sent as "password" or
     * "verifyCode".
     */
    private int loginMode = 0;

    /**
     * The argument replaces the default AppSettings key under which the serialized LoginInfo is
     * stored after a successful login.
     */
    public LoginCAS(String lOGIN_INFOR) {
        super();
        LOGININFO_ENCRYPT_JSON = lOGIN_INFOR;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, so interactive results reach loginResultListener on that thread; construction
     * therefore needs a thread with a Looper, usually the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the result code passed to onResult; values other than -1, 0 and 1 fall
            // through and nothing is reported.
            switch (msg.what) {
                case LOGIN_ERROR_USER_PASSWORD:
                    if (loginResultListener != null) {
                        Bundle bundle = msg.getData();
                        loginResultListener.onLoginResult(LOGIN_ERROR_USER_PASSWORD, bundle.getString(EXCEPTION_MSG));
                    }
                    break;
                case LOGIN_ERROR:
                    if (loginResultListener != null) {
                        Bundle bundle = msg.getData();
                        loginResultListener.onLoginResult(LOGIN_ERROR, bundle.getString(EXCEPTION_MSG));
                    }
                    break;
                case LOGIN_SUCCESS:
                    // Saves the encrypted password under two keys: the AppSettings login-password
                    // slot and "ENCRYPTION_PASSWORD".
                    if (!isAutoLogin) {
                        AppSettings.getInstance().saveLoginPassword(encryptionPassword);
                        AppSettings.getInstance().putString2("ENCRYPTION_PASSWORD", encryptionPassword);
                    }

                    // loginInfo is non-null here, because LOGIN_SUCCESS is only sent after the
                    // user-info step has filled it; the saved text comes from infoDes3Json.
                    AppSettings.getInstance().putString2(LOGININFO_ENCRYPT_JSON, loginInfo.infoDes3Json());
                    if (loginResultListener != null) {
                        loginResultListener.onLoginResult(LOGIN_SUCCESS, "");
                    }
                    break;

            }
        }
    };

    /**
     * 根据公钥对密码进行加密，获取加密后的密码
     *
     * @param pwd
     * @param module
     * @param empoent
     * @return
     */
    public static String encryptPwd(String pwd, String module, String empoent) {
        // Stays empty if anything fails, and callers test for failure with TextUtils.isEmpty
        // rather than catching an exception.
        String encryptedPassword = "";
        try {
            // Each hex string becomes big-endian two's-complement bytes, so a value with its top
            // bit set gets a leading zero byte: "80" becomes {0x00, 0x80}.
            RSAPublicKey rsaPublicKey = RSAUtil.generateRSAPublicKey(new BigInteger(module, 16).toByteArray(), new BigInteger(empoent, 16).toByteArray());
            // The password bytes, in the platform default charset, are reversed so that index i
            // moves to length-1-i; for example "abc" is encrypted as the bytes of "cba".
            byte[] pwdBytes = new byte[pwd.getBytes().length];
            byte[] origin = pwd.getBytes();
            // 逆序
            for (int i = 0; i < origin.length; i++) {
                pwdBytes[pwd.getBytes().length - i - 1] = origin[i];
            }
            // The RSA ciphertext is returned as hex text, ready to be sent as a request parameter.
            encryptedPassword = RSAUtil.bytesToHexString(RSAUtil.encrypt(rsaPublicKey, pwdBytes));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logInfo("加密密码出现异常：" + Log.getStackTraceString(e));
        }
        return encryptedPassword;
    }

    /**
     * The callback is static, so one LoginCallback intercepts the asynchronous flow of every
     * instance.
     */
    public static LoginCallback getCallback() {
        return callback;
    }

    // 将登录结果返回字符串转为json对象
    private JSONObject getLoginJson(String strLoginInfo) throws JSONException {
        strLoginInfo.trim();
        // Unwraps a reply that may arrive as a quoted, escaped JSON string. It drops a leading and
        // a trailing quote, turns every \" into ", and then cuts everything before the first "{".
        // For example "\"{\\\"status\\\":\\\"1\\\"}\"" becomes {"status":"1"}. If there is no "{",
        // the substring call throws StringIndexOutOfBoundsException rather than JSONException.
        String loginInfoJsonStr = strLoginInfo;
        if (loginInfoJsonStr.startsWith("\"")) {
            loginInfoJsonStr = loginInfoJsonStr.substring(1);
        }

        if (loginInfoJsonStr.endsWith("\"")) {
            // Because of the endsWith test, lastIndexOf here is length-1, so this removes only the
            // final quote.
            loginInfoJsonStr = loginInfoJsonStr.substring(0, loginInfoJsonStr.lastIndexOf("\""));
        }

        // As a regex the pattern matches a backslash followed by a quote, and the replacement is a
        // single quote character.
        loginInfoJsonStr = loginInfoJsonStr.replaceAll("\\\\\"", "\"");
        loginInfoJsonStr = loginInfoJsonStr.substring(loginInfoJsonStr.indexOf("{"));
        return new JSONObject(loginInfoJsonStr);
    }

    private OkHttpClient getUIOkHttpClient() {
        // Built once per instance, so a later change to LOGIN_TIME_OUT does not affect a client
        // that already exists.
        if (okHttpClient == null) {
            AppLogger.logInfo("登录 设置网络请求超时时间：" + LOGIN_TIME_OUT);
            okHttpClient = new OkHttpClient.Builder().connectTimeout(LOGIN_TIME_OUT, TimeUnit.SECONDS).readTimeout(LOGIN_TIME_OUT, TimeUnit.SECONDS).writeTimeout(LOGIN_TIME_OUT, TimeUnit.SECONDS).build();
        }

        return okHttpClient;
    }

    /**
     * 1001 登录成功后，获取用户信息
     *
     * @param token
     * @return
     */
    private int getUserInfo1001(String token) {
        AppLogger.logInfo("获取用户信息");
        try {
            // Sends the token to getUserInfo.do; the reply is handled by the "getUserInfo" branch
            // of onActionResponse, and the attached data goes to onNetAttachListener.
            ActionRequest.Builder builder = new ActionRequest.Builder();
            String url = this.service + "getUserInfo.do";
            builder.setUrl(url).setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).putActionParam("token", token).setListener(this);
            AppLogger.logInfo("获取用户信息: url=" + url + ", actionVersion=" + actionVersion + ", projectParamVersion=" + projectParamVersion + ", projectId=" + projectId + ", beputyId=" + beputyId);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            int code = HttpSender.getInstance().send(request, getUIOkHttpClient());

            return code;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logInfo("获取用户信息 出现异常：" + Log.getStackTraceString(e));
            onResult(LOGIN_ERROR, "登录失败:" + Log.getStackTraceString(e));
            // 0 equals LOGIN_ERROR, and the error has already been reported through onResult; the
            // only caller here ignores the return value.
            return 0;
        }
    }

    /**
     * 使用加密后的密码，进行登录
     *
     * @param user
     * @param encryptionPassword
     */
    private void loginByEncryptionPassword(final String user, final String encryptionPassword, LoginResultListener loginResultListener) {

        try {
            AppLogger.logInfo("验证用户名和密码的有效性。");
            // Stored so that the Handler can save it to AppSettings when the chain later succeeds.
            this.encryptionPassword = encryptionPassword;
            this.loginResultListener = loginResultListener;

            ActionRequest.Builder builder = new ActionRequest.Builder();
            String url = this.service + "auth.do";
            // This asynchronous auth always sends the secret as "password" and sends no "mode"
            // parameter, unlike loginByEncryptionPasswordNotOpenThread.
            builder.setUrl(url).setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).putActionParam("name", user).putActionParam("password", encryptionPassword)
                    .setListener(this);
            AppLogger.logInfo("验证用户名和密码：" + " url=" + url + "\n" + "  actionVersion:" + actionVersion + ", projectParamVersion:" + projectParamVersion + ", projectId:" + projectId);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            HttpSender.getInstance().send(request, getUIOkHttpClient());
        } catch (Exception e) {
            String errorMsg = Log.getStackTraceString(e);
            AppLogger.logInfo("验证用户名和密码的有效性 出错：" + errorMsg);
            onResult(LOGIN_ERROR, "登录失败:" + errorMsg);
        }
    }

    private void onResult(int result, String msg) {
        AppLogger.logInfo("登录接口解析结果：" + "code = " + result + "   msg =" + msg);
        // Automatic logins call AutoLoginListen directly on the current thread. Every other login
        // packs the code into Message.what and the text under EXCEPTION_MSG, then posts it to the
        // Handler's thread.
        if (isAutoLogin) {
            if (autoLoginListen != null) {
                autoLoginListen.onResult(result, msg);
            }
        } else {
            Message message = new Message();
            message.what = result;
            Bundle bundle = new Bundle();
            bundle.putString(EXCEPTION_MSG, msg);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    private void auth1001(String result) throws JSONException {

        // Despite its throws clause, the method catches every exception itself and reports it as
        // LOGIN_ERROR. The keys parsed here are stored in the static fields before pwd is
        // encrypted.
        try {
            AppLogger.logInfo("使用公钥加密密码：" + result);
            JSONObject authActionData = new JSONObject(result);
            module = authActionData.getString("module");
            empoent = authActionData.getString("empoent");

            String encryptionPassword = encryptPwd(pwd, module, empoent);
            AppLogger.logInfo("加密后的密码：" + (TextUtils.isEmpty(encryptionPassword) ? "" : "******"));
            // An empty result means encryptPwd caught an error, so the chain stops before auth.do
            // is called.
            if (TextUtils.isEmpty(encryptionPassword)) {
                onResult(LOGIN_ERROR, "登录失败: 对密码进行加密失败。");
                return;
            }

            // Passes the current listener field back in, so the Handler path keeps reporting to
            // the same listener.
            loginByEncryptionPassword(user, encryptionPassword, loginResultListener);

        } catch (Exception e) {
            AppLogger.logInfo("使用公钥对密码进行加密出现异常：" + Log.getStackTraceString(e));
            onResult(LOGIN_ERROR, "登录失败:" + Log.getStackTraceString(e));
        }
    }

    public static void setCallback(LoginCallback callback) {
        LoginCAS.callback = callback;
    }

    /**
     * 自动登录
     *
     * @param user
     * @param pwd
     */
    public void autoLogin(String user, String pwd, AutoLoginListen autoLoginListen) {
        try {
            this.autoLoginListen = autoLoginListen;
            // Setting the flag first makes every later result in this chain go to autoLoginListen
            // instead of the Handler. The public-key request is the same as in getPublicKey, and
            // the method returns without waiting for the reply.
            this.isAutoLogin = true;
            this.user = user;
            this.pwd = pwd;
            AppLogger.logInfo("自动登录: user = " + user);

            ActionRequest.Builder builder = new ActionRequest.Builder();
            String url = this.service + "getPublicKey.do";
            builder.setUrl(url).setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).setListener(this);

            AppLogger.logInfo("获取公钥：" + url + " : " + actionVersion + " " + projectParamVersion + "  " + projectId + " " + beputyId);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            HttpSender.getInstance().send(request, getUIOkHttpClient());
        } catch (Exception e) {
            onResult(LOGIN_ERROR, "登录失败:" + Log.getStackTraceString(e));
        }
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * 获取登录公钥
     *
     * @param user
     * @param pwd
     * @return
     */

    public int getPublicKey(String user, String pwd, LoginResultListener loginResultListener) {
        try {
            AppLogger.logInfo("获取公钥：");
            // Marks this as an interactive login, so results are posted to the Handler. The return
            // value is HttpSender's send code, or 0 after an exception has been reported.
            this.isAutoLogin = false;
            this.user = user;
            this.pwd = pwd;
            this.loginResultListener = loginResultListener;
            ActionRequest.Builder builder = new ActionRequest.Builder();
            String url = this.service + "getPublicKey.do";
            builder.setUrl(url).setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).setListener(this);

            AppLogger.logInfo("获取公钥：" + url + " : " + actionVersion + " " + projectParamVersion + "  " + projectId + " " + beputyId);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            return HttpSender.getInstance().send(request, getUIOkHttpClient());
        } catch (Exception e) {
            String errorMsg = "登录失败:" + Log.getStackTraceString(e);
            AppLogger.logInfo("获取公钥 出现异常" + errorMsg);

            onResult(LOGIN_ERROR, errorMsg);
        }
        return 0;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUser() {
        return user;
    }

    /**
     * Must be called before any login method. service is joined directly to names such as
     * "auth.do", so it must already end with any separator the server path needs.
     */
    public void init(String service, String version, int actionVersion, int projectParamVersion, String projectId) {
        this.service = service;
        this.version = version;
        this.actionVersion = actionVersion;
        this.projectParamVersion = projectParamVersion;
        this.projectId = projectId;
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // True only when a LoginInfo exists and its token is non-empty; the auth step or
        // setLoginInfo supplies it.
        boolean isLogin = false;
        LoginInfo loginInfo = getLoginInfo();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken())) {
            isLogin = true;
        }
        return isLogin;
    }

    // 接口返回解析结果
    @Override
    public void onActionResponse(String result) {
        // A reply has the form "<action>~<json>": results[0] selects the step and results[1] holds
        // the JSON text for that step.
        String[] results = result.split("~");
        try {
            JSONObject actionData;
            // An action name not listed below falls through, and no result is reported.
            switch (results[0]) {
                case "publicKey":// 获取公钥
                    AppLogger.logInfo("获取公钥返回结果：" + result);
                    actionData = new JSONObject(results[1]);
                    String status = actionData.getString("status");
                    String msg = "";
                    if (actionData.has("msg")) {
                        msg = actionData.getString("msg");
                    }

                    // Only status "1" continues. Any other status ends the chain with LOGIN_ERROR
                    // and the server's msg, which is empty if there is no msg field.
                    if (!"1".equals(status)) {
                        AppLogger.logInfo("获取公钥失败：" + msg);
                        onResult(LOGIN_ERROR, msg);
                        return;
                    }
                    String apiVersion = actionData.getString("version");
                    String publicKey = actionData.getString("publicKey");

                    // The callback sees the parsed reply first; if it returns true, the chain
                    // stops here, no further request is sent and nothing is reported from this
                    // class.
                    if (callback != null) {
                        AppLogger.logInfo("获取公钥 解析过程 调用callback ：");
                        boolean isIntecept = callback.onParseResult(results[0], actionData);
                        if (isIntecept) {
                            AppLogger.logInfo("callback 拦截登录流程 ：");
                            return;
                        }
                    }

                    // Only version "1001" continues to encryption; for any other version the
                    // switch breaks and no result is reported.
                    if ("1001".equals(apiVersion)) {
                        AppLogger.logInfo("获取公钥 成功");
                        auth1001(publicKey);// 使用公钥加密密码
                    }

                    break;
                case "auth": // 验证用户有效性
                    AppLogger.logInfo("验证用户有效性，返回结果：" + result);
                    actionData = new JSONObject(results[1]);
                    status = actionData.getString("status");
                    msg = "";
                    if (actionData.has("msg")) {
                        msg = actionData.getString("msg");
                    }

                    if (!"1".equals(status)) {
                        AppLogger.logInfo("验证用户有效性，失败：" + "status=" + status + " , msg = " + msg);
                        // Status "-1" becomes LOGIN_ERROR_USER_PASSWORD so the listener can tell a
                        // credential error from any other failure.
                        if ("-1".equals(status)) // 用户名或密码错误
                        {
                            onResult(LOGIN_ERROR_USER_PASSWORD, msg);
                        } else {
                            onResult(LOGIN_ERROR, msg);
                        }

                        return;
                    }

                    apiVersion = actionData.getString("version");
                    String token = actionData.getString("token");
                    // 验证用户有效性后，保存用户信息
                    loginInfo = new LoginInfo();
                    loginInfo.setUser(user);
                    loginInfo.setPwd(pwd);
                    loginInfo.setToken(token);

                    if (callback != null) {
                        AppLogger.logInfo("验证用户有效性，调用callback 接口 ");
                        boolean isIntecept = callback.onParseResult(results[0], actionData);
                        if (isIntecept) {
                            AppLogger.logInfo("验证用户有效性，callback 接口 拦截登录流程");
                            return;
                        }
                    }

                    if ("1001".equals(apiVersion)) {// 获取用户信息
                        AppLogger.logInfo("验证用户有效性 成功");
                        getUserInfo1001(token);
                    }
                    break;
                case "getUserInfo":// 获取用户信息
                    AppLogger.logInfo("获取用户信息返回结果：" + result);
                    actionData = new JSONObject(results[1]);
                    status = actionData.getString("status");
                    msg = "";
                    if (actionData.has("msg")) {
                        msg = actionData.getString("msg");
                    }

                    if (!"1".equals(status)) {
                        AppLogger.logInfo("获取用户信息失败：" + "status：" + status + ", msg = " + msg);
                        onResult(LOGIN_ERROR, msg);

                        return;
                    }

                    apiVersion = actionData.getString("version");

                    if (callback != null) {
                        AppLogger.logInfo("获取用户信息 调用callback");
                        boolean isIntecept = callback.onParseResult(results[0], actionData);
                        if (isIntecept) {
                            AppLogger.logInfo("callback接口拦截登录流程");
                            return;
                        }
                    }

                    // zqCode, zqName, userName and userId are required, because a missing key
                    // throws JSONException and ends in LOGIN_ERROR; userTel is optional.
                    if ("1001".equals(apiVersion)) {
                        loginInfo.setZqcode(actionData.getString("zqCode"));
                        loginInfo.setZqInfo(actionData.getString("zqName"));
                        loginInfo.setUserName(actionData.getString("userName"));
                        loginInfo.setUserID(actionData.getString("userId"));
                        if (actionData.has("userTel")) {
                            loginInfo.setUserTel(actionData.getString("userTel"));
                        }

                        loginInfo.setActionData(actionData.toString());
                        loginInfo.setLastLoginTime(System.currentTimeMillis());

                        AppLogger.logInfo("获取用户信息 成功");
                        // Success is reported before the optional cache write below; on the
                        // automatic path the listener runs before that write happens.
                        onResult(LOGIN_SUCCESS, "");

                        SessionState sessionState = SessionState.getInstance();
                        // When both SessionState switches are on, the whole reply plus user, pwd
                        // and token is stored as JSON under LOGIN_INFOR. This key is separate from
                        // LOGININFO_ENCRYPT_JSON, which the Handler writes.
                        if (sessionState.isEnabled() && sessionState.isLoginCacheEnabled()) {
                            actionData.put("user", loginInfo.getUser());
                            actionData.put("pwd", loginInfo.getPwd());
                            actionData.put("token", loginInfo.getToken());
                            AppSettings.getInstance().putString2(LOGIN_INFOR, actionData.toString());

                        }
                    }
                    break;

            }
        } catch (JSONException e) {
            // Any JSON error in any branch, including a missing required field, becomes
            // LOGIN_ERROR with the stack trace as the message.
            e.printStackTrace();
            AppLogger.logInfo("登录接口返回结果解析出现异常：" + Log.getStackTraceString(e));
            onResult(LOGIN_ERROR, "登录失败:" + Log.getStackTraceString(e));
        }
    }


    // 网络请求失败
    @Override
    public void onFailure(String result) {
        // Failure text that contains the fixed user-name-or-password phrase is reported as
        // LOGIN_ERROR_USER_PASSWORD; any other failure is reported as LOGIN_ERROR.
        AppLogger.logInfo("登录失败：" + result);
        if (result.contains("用户名或者密码出错"))// 用户名或密码错误
        {
            onResult(LOGIN_ERROR_USER_PASSWORD, result);
        } else {
            onResult(LOGIN_ERROR, result);
        }

    }

    // 网络请求返回结果
    @Override
    public void onNetAttachListener(String actionName, String attachData) {
        // Only attached data for "getUserInfo" is kept, and it is written into the LoginInfo
        // created by the auth step.
        if ("getUserInfo".equals(actionName)) {
            loginInfo.setProjectData(attachData);
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     * @return
     */
    public LoginResultInfo getVerifyCode(String phoneNum) {
        // Blocks while the OkHttp call runs, so it must not be called on the main thread. It posts
        // the phone number as a multipart form field straight to phone/sendCode.do, without using
        // ActionRequest.
        LoginResultInfo loginResultInfo = new LoginResultInfo();

        String url = service + "phone/sendCode.do";

        try {

            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("phone", phoneNum).build();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            OkHttpClient client = getUIOkHttpClient();
            // On the 200 path, response.body().string() reads the whole body and closes it.
            Response response = client.newCall(request).execute();
            int code = response.code();
            loginResultInfo.setCode(code);

            // Records the HTTP code, closes the response and returns without reading the body.
            if (code != 200) {
                loginResultInfo.setErrorMsg("验证码发送失败" + "\n\n相关信息:\n" + "code=" + code + "\n地址：" + url);
                response.close();
                return loginResultInfo;
            }

            String result = response.body().string();
            loginResultInfo.setBody(result);
            JSONObject verifyCodeInfor = new JSONObject(result);

            // The body must contain the boolean "success". When it is false, "code", "msg" and
            // "errorMsg" are all required, or JSONException sends control to the catch block.
            boolean success = verifyCodeInfor.getBoolean("success");
            loginResultInfo.setSuccess(success);

            if (!success) {
                String bodyCode = verifyCodeInfor.getString("code");
                loginResultInfo.setBodyCode(bodyCode);
                String msg = verifyCodeInfor.getString("msg");
                String errorMsg = verifyCodeInfor.getString("errorMsg");
                loginResultInfo.setErrorMsg(msg + "\n\n相关信息:\n" + "code=" + bodyCode + "\nmsg=" + msg + "\nerrorMsg=" + errorMsg + "\n地址：" + url);
            }
        } catch (Exception e) {
            // Any failure, whether network or parsing, is recorded with its toString and the URL,
            // and no exception reaches the caller.
            loginResultInfo.setErrorMsg("验证码发送失败" + "\n\n相关信息:\n" + "IOException=" + e.toString() + "\n地址：" + url);
        }

        return loginResultInfo;
    }

    // 手机号登录
    public boolean phoneLoginNotOpenThread(String phoneNum, String verifyCode, LoginResultListener loginResultListener) {
        // Blocking phone login. In mode 1, the phone number is stored as the user and the verify
        // code as pwd, and the public-key request is the same as for password login. It returns
        // true only if every step up to the user info succeeds.
        try {

            this.loginMode = 1;
            this.isAutoLogin = false;
            this.user = phoneNum;
            this.pwd = verifyCode;

            this.loginResultListener = loginResultListener;

            ActionRequest.Builder builder = new ActionRequest.Builder();
            builder.setUrl(service + "getPublicKey.do").setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).setListener(this);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            // A null response or a non-200 code ends the chain, and the listener gets LOGIN_ERROR
            // on the calling thread.
            Response response = HttpSender.getInstance().sendSync(request, getUIOkHttpClient());
            if (response == null) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：response=null");
                return false;
            }

            if (response.code() != 200) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：code=" + response.code());
                response.close();
                return false;
            }
            String result = "";
            try {
                result = response.body().string();
                // The body is an envelope whose status must be "1", and its "actionData" field
                // holds a second JSON string whose status must also be "1". For example
                // {"status":"1","actionData":"{\"status\":\"1\",\"version\":\"1001\",...}"}.
                JSONObject actionData = getLoginJson(result);
                String status = actionData.getString("status");
                String msg = "";
                if (actionData.has("msg")) {
                    msg = actionData.getString("msg");
                }

                if (!"1".equals(status)) {
                    this.loginResultListener.onLoginResult(LOGIN_ERROR, "服务器返回错误 msg: " + msg);
                    return false;
                }
                String actionDataStr = actionData.getString("actionData");
                actionData = new JSONObject(actionDataStr);
                status = actionData.getString("status");
                msg = "";
                if (actionData.has("msg")) {
                    msg = actionData.getString("msg");
                }

                if (!"1".equals(status)) {
                    this.loginResultListener.onLoginResult(LOGIN_ERROR, msg);
                    return false;
                }
                String apiVersion = actionData.getString("version");
                String publicKey = actionData.getString("publicKey");

                if ("1001".equals(apiVersion)) {
                    // In mode 1, auth1001NotOpenThread encrypts the phone number and sends the
                    // verify code unencrypted.
                    return auth1001NotOpenThread(publicKey);// 使用公钥加密密码
                }
                // A version other than "1001" returns false without calling the listener.
                return false;
            } catch (IOException e) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：" + e.toString());
                return false;
            } catch (JSONException e) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥json解析失敗：" + e.toString() + "\n" + result);
                return false;
            }
        } catch (Exception e) {
            this.loginResultListener.onLoginResult(LOGIN_ERROR, "登录遇到未知错误，登录失败：" + e.toString());
            return false;
        }
    }

    /**
     * 获取公钥
     */
    public boolean getPublicKeyNotOpenThread(String user, String pwd, LoginResultListener loginResultListener) {
        // Same chain as phoneLoginNotOpenThread, but in mode 0: the password is encrypted and the
        // user name is sent unencrypted.
        try {
            loginMode = 0;
            this.isAutoLogin = false;
            this.user = user;
            this.pwd = pwd;

            this.loginResultListener = loginResultListener;

            ActionRequest.Builder builder = new ActionRequest.Builder();
            builder.setUrl(service + "getPublicKey.do").setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).setListener(this);
            ActionRequest request = builder.build();
            request.setAttachListener(this);
            request.setVersion(version);
            Response response = HttpSender.getInstance().sendSync(request, getUIOkHttpClient());
            if (response == null) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：response=null");
                return false;
            }

            if (response.code() != 200) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：code=" + response.code());
                response.close();
                return false;
            }
            String result = "";
            try {
                result = response.body().string();
                JSONObject actionData = getLoginJson(result);
                String status = actionData.getString("status");
                String msg = "";
                if (actionData.has("msg")) {
                    msg = actionData.getString("msg");
                }

                if (!"1".equals(status)) {
                    this.loginResultListener.onLoginResult(LOGIN_ERROR, "服务器返回错误 msg: " + msg);
                    return false;
                }
                String actionDataStr = actionData.getString("actionData");
                actionData = new JSONObject(actionDataStr);
                status = actionData.getString("status");
                msg = "";
                if (actionData.has("msg")) {
                    msg = actionData.getString("msg");
                }

                if (!"1".equals(status)) {
                    this.loginResultListener.onLoginResult(LOGIN_ERROR, msg);
                    return false;
                }
                String apiVersion = actionData.getString("version");
                String publicKey = actionData.getString("publicKey");

                if ("1001".equals(apiVersion)) {
                    return auth1001NotOpenThread(publicKey);// 使用公钥加密密码
                }
                // As in the phone path, a version other than "1001" returns false without calling
                // the listener.
                return false;
            } catch (IOException e) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥失败：" + e.toString());
                return false;
            } catch (JSONException e) {
                this.loginResultListener.onLoginResult(LOGIN_ERROR, "获取公钥json解析失敗：" + e.toString() + "\n" + result);
                return false;
            }
        } catch (Exception e) {
            this.loginResultListener.onLoginResult(LOGIN_ERROR, "登录遇到未知错误，登录失败：" + e.toString());
            return false;
        }

    }

    /**
     * 使用加密后的密码，进行同步登录
     *
     * @param user
     * @param encryptionPassword
     */
    private boolean loginByEncryptionPasswordNotOpenThread(final String user, final String encryptionPassword) {
        // The mode is sent as the text "0" or "1", and the secret goes under "password" or
        // "verifyCode" to match it. This method catches only IOException and JSONException; any
        // other exception passes up to the catch block of the entry point that started the chain.
        ActionRequest.Builder builder = new ActionRequest.Builder();
        builder.setUrl(service + "auth.do").setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).putActionParam("name", user).putActionParam("mode", loginMode + "");
        if (loginMode == 0) {
            builder.putActionParam("password", encryptionPassword);
        } else if (loginMode == 1) {
            builder.putActionParam("verifyCode", encryptionPassword);
        }

        builder.setListener(this);
        ActionRequest request = builder.build();
        request.setAttachListener(this);
        request.setVersion(version);
        Response response = HttpSender.getInstance().sendSync(request, getUIOkHttpClient());
        if (response == null) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "登录验证失败：response=null");
            return false;
        }

        if (response.code() != 200) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "登录验证失败：code=" + response.code());
            response.close();
            return false;
        }
        String result = "";
        try {
            result = response.body().string();
            JSONObject actionData = getLoginJson(result);
            String status = actionData.getString("status");
            String msg = "";
            if (actionData.has("msg")) {
                msg = actionData.getString("msg");
            }

            if (!"1".equals(status)) {
                // As on the asynchronous path, server status "-1" is reported as
                // LOGIN_ERROR_USER_PASSWORD.
                if ("-1".equals(status)) {
                    loginResultListener.onLoginResult(LOGIN_ERROR_USER_PASSWORD, "服务器返回错误 msg: " + msg);
                } else {
                    loginResultListener.onLoginResult(LOGIN_ERROR, "服务器返回错误 msg: " + msg);
                }
                return false;
            }

            String actionDataStr = actionData.getString("actionData");
            actionData = new JSONObject(actionDataStr);
            status = actionData.getString("status");
            msg = "";
            if (actionData.has("msg")) {
                msg = actionData.getString("msg");
            }

            if (!"1".equals(status)) {
                loginResultListener.onLoginResult(LOGIN_ERROR, msg);
                return false;
            }
            String apiVersion = actionData.getString("version");
            String token = actionData.getString("token");
            // 验证用户有效性后，保存用户信息
            loginInfo = new LoginInfo();
            loginInfo.setUser(user);
            // Stores the pwd field, which holds the caller's plain password or verify code, not
            // the value sent to the server.
            loginInfo.setPwd(pwd);
            loginInfo.setToken(token);

            // The true or false result of the user-info request becomes the result of this method
            // and of the entry point.
            if ("1001".equals(apiVersion)) {// 获取用户信息
                return getUserInfo1001NotOpenThread(token);
            }
            return false;
        } catch (IOException e) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "登录验证失败：" + e.toString());
            return false;
        } catch (JSONException e) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "解析登录返回json失败：" + e.toString() + "\n" + result);
            return false;
        }
    }

    private boolean auth1001NotOpenThread(String result) {

        // Stores the key parts in the shared static fields before encrypting; a key reply that
        // cannot be parsed is reported and returns false.
        try {
            JSONObject authActionData = new JSONObject(result);
            module = authActionData.getString("module");
            empoent = authActionData.getString("empoent");
        } catch (JSONException e) {
            e.printStackTrace();
            loginResultListener.onLoginResult(LOGIN_ERROR, "公钥json解析失敗：" + e.toString() + "\n" + result);
            return false;
        }

        String encryptionPassword = this.pwd;
        String finalUser = this.user;

        // 如果是密码登录方式，密码加密
        if (loginMode == 0) {
            encryptionPassword = encryptPwd(this.pwd, module, empoent);
        } else {
            // 如果是手机号登录方式，手机号加密
            finalUser = encryptPwd(this.user, module, empoent);
        }

        return loginByEncryptionPasswordNotOpenThread(finalUser, encryptionPassword);
    }

    /**
     * 1001 登录成功后，同步获取用户信息
     *
     * @param token
     * @return
     */
    public boolean getUserInfo1001NotOpenThread(String token) {
        // Public but not standalone: it writes into the LoginInfo created by the auth step and
        // reports to loginResultListener, so both must already be set.
        ActionRequest.Builder builder = new ActionRequest.Builder();
        builder.setUrl(service + "getUserInfo.do").setVersion(actionVersion).setProjectVersion(projectParamVersion).setProjectId(projectId).setBeputyId(beputyId).putActionParam("token", token).setListener(this);
        ActionRequest request = builder.build();
        request.setAttachListener(this);
        request.setVersion(version);
        Response response = HttpSender.getInstance().sendSync(request, getUIOkHttpClient());
        if (response == null) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "获取用户信息失败：response=null");
            return false;
        }

        if (response.code() != 200) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "获取用户信息：code=" + response.code());
            response.close();
            return false;
        }
        String result = "";
        try {
            result = response.body().string();
            JSONObject actionData = getLoginJson(result);
            String status = actionData.getString("status");
            String msg = "";
            if (actionData.has("msg")) {
                msg = actionData.getString("msg");
            }

            if (!"1".equals(status)) {
                loginResultListener.onLoginResult(LOGIN_ERROR, "服务器返回错误 msg: " + msg);
                return false;
            }

            String actionDataStr = actionData.getString("actionData");
            actionData = new JSONObject(actionDataStr);
            status = actionData.getString("status");
            msg = "";
            if (actionData.has("msg")) {
                msg = actionData.getString("msg");
            }

            if (!"1".equals(status)) {
                loginResultListener.onLoginResult(LOGIN_ERROR, msg);
                return false;
            }

            // The same required and optional fields as the asynchronous branch; a missing required
            // field is reported as a JSON parse failure.
            loginInfo.setZqcode(actionData.getString("zqCode"));
            loginInfo.setZqInfo(actionData.getString("zqName"));
            loginInfo.setUserName(actionData.getString("userName"));
            loginInfo.setUserID(actionData.getString("userId"));
            if (actionData.has("userTel")) {
                loginInfo.setUserTel(actionData.getString("userTel"));
            }

            loginInfo.setActionData(actionData.toString());

            loginInfo.setLastLoginTime(System.currentTimeMillis());

            // The synchronous path saves the serialized LoginInfo itself, because no Handler
            // message is sent here; it does not save the encrypted password or the LOGIN_INFOR
            // cache.
            AppSettings.getInstance().putString2(LOGININFO_ENCRYPT_JSON, loginInfo.infoDes3Json());

            loginResultListener.onLoginResult(LOGIN_SUCCESS, "");
            return true;
        } catch (IOException e) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "获取用户信息失败：" + e.toString());
            return false;
        } catch (JSONException e) {
            loginResultListener.onLoginResult(LOGIN_ERROR, "解析用户信息json失败：" + e.toString() + "\n" + result);
            return false;
        }

    }

    /**
     * 注册
     *
     * @param user
     * @param pwd
     * @return
     */
    public int register(String user, String pwd) {
        return 0;
    }

    /**
     * Must be called before a login starts, because each request reads the field when it is built.
     */
    public void setBeputyId(String beputyId) {
        this.beputyId = beputyId;
    }

    /**
     * A LoginInfo restored from storage makes isLogin true without any network call, as long as
     * its token is non-empty.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setLoginResultListener(LoginResultListener loginResultListener) {
        this.loginResultListener = loginResultListener;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Receives the result of autoLogin. onResult calls it directly, so it runs on whatever thread
     * delivered the reply or failure, or on the caller's thread if autoLogin itself throws. status
     * is one of LOGIN_SUCCESS, LOGIN_ERROR or LOGIN_ERROR_USER_PASSWORD.
     */
    public interface AutoLoginListen {

        /**
         * @param status 登录结果状态
         * @param msg    返回信息
         */
        void onResult(int status, String msg);

    }
}
