package app.login;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserRights;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.lincebao.vip.LCBUserRights;

import java.util.List;

/**
 * Keeps the logged-in user's latest profile and rights: each fetch asks the server again and stores
 * the answer as the LCBUserInfo that LoginSet.userInfo carries as its customize object.
 */
public class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 请求最新用户信息及权益. Blocks on the network, so it runs off the UI thread. On success the
     * user info is saved; the result carries the server's code (bodyCode "1042" when the login has
     * expired).
     */
    public LoginResultInfo fetchLoginResult() {
        LoginResultInfo result = LoginModule.getInstance().queryUserDetail(LoginSet.userInfo.getToken());
        if (result.isSuccess()) {
            LoginSet.userInfo.setCustomize(buildUserInfo());
            LoginModule.getInstance().saveUserInfo();
        }
        return result;
    }

    private LCBUserInfo buildUserInfo() {
        String json = LoginSet.userInfo.getUserInfoJson();
        LCBUserInfo userInfo = json == null ? new LCBUserInfo() : JSON.parseObject(json, LCBUserInfo.class);
        userInfo.setUserInfoJson(json);
        List<LoginUserRights> rightsList = LoginSet.userInfo.getLoginUserRights();
        if (rightsList != null && !rightsList.isEmpty()) {
            LoginUserRights rights = rightsList.get(0);
            LCBUserRights lcbUserRights = new LCBUserRights();
            lcbUserRights.setRightsName(rights.getRightsName());
            lcbUserRights.setExpirationDate(String.valueOf(rights.getExpirationDate()));
            lcbUserRights.setNeedPay(rights.getNeedPay());
            lcbUserRights.setUserRightsJson(rights.getUserRightsJson());
            JSONObject rightsJson = rights.getUserRightsJson() == null ? null : JSON.parseObject(rights.getUserRightsJson());
            if (rightsJson != null) {
                lcbUserRights.setRightsId(rightsJson.getIntValue("rightsId"));
                lcbUserRights.setUserRightsFunctionDtoList(rightsJson.getString("userRightsFunctionDtoList"));
            }
            userInfo.setLcbUserRights(lcbUserRights);
        }
        return userInfo;
    }
}
