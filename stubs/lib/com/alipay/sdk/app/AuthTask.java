/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (not served by any registry).
 * There is no Alipay service here: every authorisation answers as not given (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "授权未完成");
        result.put("result", "");
        return result;
    }
}
