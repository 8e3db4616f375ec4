/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry).
 * There is no Alipay service here: every payment answers as not made (resultStatus 6001, the user
 * left without paying), in the SDK's result-map form.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order string; here the payment is never made. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
