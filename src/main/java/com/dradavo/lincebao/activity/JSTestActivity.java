/*
 * Loads a bundled HTML asset in a WebView with JavaScript enabled and exposes a TestJsInteration
 * object to page scripts as calEr3. One second after creation initData calls testJiaoGiu, and the
 * test button calls testJS. Both use the web view and interface object that initWebView creates,
 * so initWebView must run first.
 */
package com.dradavo.lincebao.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.jsinteration.TestJsInteration;

public class JSTestActivity extends BaseActivity {
    private WebView webView;
    private TestJsInteration testJsInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_test);
        // Must come before initData and the click listener, since both dereference webView and
        // testJsInterface.
        initWebView();
        initData();
        findViewById(R.id.btn_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testJsInterface.testJS(webView);
            }
        });
    }

    private void initData() {
        Handler handler = new Handler();
        // Runs 1000 ms later on the main thread that created the Handler. The delay is fixed and
        // not tied to onPageFinished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                testJsInterface.testJiaoGiu(webView);
            }
        },1000);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        testJsInterface = new TestJsInteration();
        webView = (WebView) findViewById(R.id.jsTestWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {});
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 跳转到新网页上
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){

        });
        // Page scripts reach testJsInterface through the global name calEr3.
        webView.addJavascriptInterface(testJsInterface, "calEr3");
        webView.loadUrl("file:///android_asset/caljavascript.html");
    }
}
