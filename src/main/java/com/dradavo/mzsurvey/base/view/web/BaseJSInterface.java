/*
 * A bridge object whose annotated methods a page's JavaScript can call once the object is
 * registered on a WebView. It writes page messages to the Android log under one tag, and shows
 * toasts or alert dialogs using the Context given at construction.
 */
package com.dradavo.mzsurvey.base.view.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * @describe js 交互接口类
 */
public class BaseJSInterface {

    private static final String TAG = "JavascriptInterface";
    private Context context;

    public BaseJSInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void events(String name, String param) {

    }

    @JavascriptInterface
    public void logi(String msg) {
        Log.i(TAG, msg);
    }

    @JavascriptInterface
    public void loge(String msg) {
        Log.e(TAG, msg);
    }

    @JavascriptInterface
    public void toast(final String msg) {
        // Bridge calls arrive off the main thread, so the toast is posted to the Activity's UI
        // thread. With a null or non-Activity context the message is dropped without any error.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void alert(final String msg) {
        // Same rule as toast: the dialog is built on the UI thread, and only when the context is
        // an Activity. It adds no buttons of its own.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(context)
                            .setTitle("JS提示")
                            .setMessage(msg)
                            .show();
                }
            });
        }
    }



}
