package config;

import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util3.AppSettings;

/**
 * Feature switches of the login module: WeChat login and binding are on while a WeChat app id is
 * set. The id is a placeholder, like the app's other SDK keys.
 */
public class FeatureConfig {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static FeatureConfig instance;
    private IWXAPI wxApi;

    public static FeatureConfig getInstance() {
        if (instance == null) {
            instance = new FeatureConfig();
        }
        return instance;
    }

    public boolean isWeChatEnabled() {
        return !TextUtils.isEmpty(WX_APP_ID);
    }

    /** The WeChat API for this app id, registered once on first use. */
    public IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppSettings.getInstance().getContext(), WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }
}
