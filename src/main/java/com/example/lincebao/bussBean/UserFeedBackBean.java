/*
 * Lets JavaScript in a WebView read device and user info strings that native code stores, and
 * close the hosting screen. Native code fills the strings through the setters or the public fields
 * before the page asks for them; closeWindow finishes the screen only when the stored Context is
 * an Activity.
 */
package com.example.lincebao.bussBean;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import logging.Logger;

public class UserFeedBackBean {
    private final Context context;
    public UserFeedBackBean( Context context) {
        this.context = context;
    }
    public  String deviceInfo;
    public  String userInfo;
    /**
     * JavascriptInterface methods run on a WebView background thread, so finish is posted to the
     * UI thread; with a non-Activity context the call only logs.
     */
    @JavascriptInterface
    public void closeWindow() {
        Logger.log("意见反馈: closeWindow " + context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        return deviceInfo;
    }

    @JavascriptInterface
    public String getUserInfo() {
        return userInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "userInfo: "+userInfo +" deviceInfo : "+deviceInfo;
    }
}
