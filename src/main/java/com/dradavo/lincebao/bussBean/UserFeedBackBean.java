/*
 * Bridges a WebView feedback page to the app: script on the page can read userInfo and deviceInfo
 * through the annotated getters and can ask to close the screen. The setters carry no annotation,
 * so only Java code can fill the values, and they stay null until it does.
 */
package com.dradavo.lincebao.bussBean;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import app.util3.AppLogger;

/**
 * Description: js交互用户反馈
 */
public class UserFeedBackBean {

    private final Context context;
    
    public String userInfo;//用户信息
    public String deviceInfo;//设备信息
    
    public UserFeedBackBean(Context context){
        this.context=context;
    }
    
    @JavascriptInterface
    public void closeWindow() {
        AppLogger.logInfo("意见反馈: closeWindow "+context);
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // Bridge calls arrive off the main thread, so finish is posted to the UI thread; with
            // a context that is not an Activity, only the log line happens.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    @JavascriptInterface
    public String getDeviceInfo(){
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
        return "userInfo: "+userInfo+" deviceInfo : "+deviceInfo;
    }
}
