package account;

import android.text.TextUtils;

import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.lincebao.vip.LCBUserRights;
import com.dradavo.mzsurvey.base.config.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;

/**
 * The signed-in user's state on top of LoginModule: the program's own view of the user
 * (LCBUserInfo, kept as LoginSet.userInfo's customize object), built from the profile and rights
 * JSON that LoginModule stores, and the number of exports left.
 */
public class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();

    /** Exports left: the usage times of the export function (Constants.DC_FUNCTION_ID) over all rights. */
    public int remainingExports;

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the LCBUserInfo from the stored profile and rights. With no stored profile the
     * customize object stays null (StartActivity then clears the login).
     */
    public void restore() {
        String userJson = LoginSet.userInfo.getUserInfoJson();
        if (TextUtils.isEmpty(userJson)) {
            return;
        }
        try {
            JSONObject user = new JSONObject(userJson);
            LCBUserInfo info = new LCBUserInfo();
            info.setUserInfoJson(userJson);
            info.setId(user.optInt("id"));
            info.setAccount(user.optString("account"));
            info.setRealname(user.optString("realname"));
            info.setPhone(user.optString("phone"));
            info.setHeadAddr(user.optString("headAddr"));
            info.setBirthday(user.optString("birthday"));
            info.setSex(user.optString("sex"));
            int exports = 0;
            String rightsJson = LoginSet.userInfo.getUserRightsJson();
            if (!TextUtils.isEmpty(rightsJson)) {
                JSONArray rights = new JSONArray(rightsJson);
                for (int i = 0; i < rights.length(); i++) {
                    JSONObject item = rights.getJSONObject(i);
                    if (i == 0) {
                        LCBUserRights userRights = new LCBUserRights();
                        userRights.setUserRightsJson(item.toString());
                        userRights.setRightsId(item.optInt("rightsId"));
                        userRights.setRightsName(item.optString("rightsName"));
                        userRights.setNeedPay(item.optInt("needPay"));
                        userRights.setExpirationDate(item.optString("expirationDate"));
                        userRights.setUserRightsFunctionDtoList(item.optString("userRightsFunctionDtoList"));
                        info.setLcbUserRights(userRights);
                    }
                    JSONArray functions = item.optJSONArray("userRightsFunctionDtoList");
                    for (int j = 0; functions != null && j < functions.length(); j++) {
                        JSONObject function = functions.getJSONObject(j);
                        if (function.optInt("functionId") == Constants.DC_FUNCTION_ID) {
                            exports += function.optInt("usageTimes");
                        }
                    }
                }
            }
            remainingExports = exports;
            LoginSet.userInfo.setCustomize(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Signs out locally: the stored user, its customize object and the export count. */
    public void clear() {
        LoginModule.getInstance().clearLoginInfo();
        LoginSet.userInfo.setCustomize(null);
        remainingExports = 0;
    }

    /**
     * Asks the server for the user's profile and rights with the current token; on success they
     * are stored and the LCBUserInfo is rebuilt.
     */
    public LoginResultInfo fetchLoginResult() {
        LoginResultInfo result = LoginModule.getInstance().queryUserDetail(LoginSet.userInfo.getToken());
        if (result.isSuccess()) {
            LoginModule.getInstance().saveUserInfo();
            restore();
        }
        return result;
    }

    public LoginResultInfo getLoginResult() {
        return fetchLoginResult();
    }

    public void refresh() {
        fetchLoginResult();
    }

    /** Sends one profile field; on success the profile is fetched again. */
    public LoginResultInfo updateUserInfo(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        LoginResultInfo result = LoginModule.getInstance().updataUserInfo(map);
        if (result.isSuccess()) {
            refresh();
        }
        return result;
    }
}
