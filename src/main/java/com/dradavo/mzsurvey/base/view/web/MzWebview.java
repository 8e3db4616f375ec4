/*
 * A WebView that configures itself at construction for script-driven pages and installs its own
 * page and chrome clients. Those clients report page start, page finish, request interception and
 * link clicks to one optional WebViewListen. The public setters for those clients are turned into
 * no-ops so the internal clients stay installed. Native code calls functions on the page's global
 * mobile object through javascript(...). The lifecycle wrappers pair pausing and resuming of
 * timers with the view's own pause and resume.
 */
package com.dradavo.mzsurvey.base.view.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @describe 自定义WebView
 */
public class MzWebview extends WebView {


    /**
     * Optional, and null until setWebViewListen is called. Each client callback checks it before
     * use.
     */
    private WebViewListen webViewListen;

    public MzWebview(Context context) {
        this(context, null);
    }

    public MzWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both shorter constructors chain here, so initSettings runs exactly once per view, whichever
     * constructor inflation or code uses.
     */
    public MzWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * @describe 初始化Webview设置
     */
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // super is called because this class's own setWebViewClient and setWebChromeClient discard
        // their argument. Going through them would leave the default clients in place.
        super.setWebViewClient(new FrameWebViewClient());
        super.setWebChromeClient(new MzWebChromeClient());
    }

    /**
     * @describe 清除缓存, 清除历史, 清除表单数据
     */
    public void clear() {
        clearCache(true);
        clearHistory();
        clearFormData();
    }

    /**
     * Discards the client so FrameWebViewClient stays installed; callers receive page events
     * through setWebViewListen instead.
     */
    @Deprecated
    @Override
    public void setWebViewClient(WebViewClient client) {

    }

    /**
     * Discards the client so MzWebChromeClient and its alert handling stay installed.
     */
    @Deprecated
    @Override
    public void setWebChromeClient(WebChromeClient client) {

    }

    public void setWebViewListen(WebViewListen webViewListen) {
        this.webViewListen = webViewListen;
    }

    /**
     * Returns true when it consumed a back press by stepping back in history. False tells the
     * caller to handle back itself.
     */
    public boolean onBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * After this the view must not be used again.
     */
    public void onDestroy() {
        super.destroy();
    }

    @Override
    public void onPause() {
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one. onResume undoes both steps in reverse order.
        super.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        super.resumeTimers();
    }

    /**
     * Example: javascript("init") loads javascript:mobile.init().
     */
    public void javascript(String methodName) {
        loadUrl("javascript:mobile." + methodName + "()");
    }

    public void javascript(String methodName, String params) {
        // params are inserted as script text, not quoted. ("setZoom", "5") calls
        // mobile.setZoom(5), while a string argument has to carry its own quotes, such as "'abc'".
        loadUrl("javascript:mobile." + methodName + "(" + params + ")");
    }

    /**
     * @describe 在UI线程中执行
     */
    public void runOnUiThread(Runnable runnable) {
        Context context = getContext();
        // With a non-Activity context the runnable is dropped, so listener callbacks posted
        // through here never run.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        }
    }

    /**
     * @describe webview监听接口
     */
    public interface WebViewListen {
        void onPageStarted(String url);

        void onPageFinished();

        /**
         * Whatever this returns becomes the response, including null, which lets the WebView load
         * the request normally. It is called on a background thread, not the UI thread.
         */
        WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

        /**
         * Called after the view has already started loading the URL itself.
         */
        void shouldOverrideUrlLoading(String url);
    }

    /**
     * @describe WebChromeClient
     */
    private class MzWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
            // The dialog is shown without waiting for it to close. result.confirm() below releases
            // the page's alert() straight away, and returning true stops the WebView from showing
            // its own dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                            .setTitle("JS提示")
                            .setMessage(message)
                            .create();
                    alertDialog.show();
                }
            });
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * @describe WebViewCleint
     */
    private class FrameWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListen != null) {
                webViewListen.onPageFinished();
            }
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The listener is posted rather than called directly. It runs later on the UI thread,
            // and only when the context is an Activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewListen != null) {
                        webViewListen.onPageStarted(url);
                    }
                }
            });
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (webViewListen != null) {
                return webViewListen.shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Every link is loaded in this same view, and true is returned so the WebView does not
         * also handle it. The listener is told afterwards.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            view.loadUrl(url);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewListen != null) {
                        webViewListen.shouldOverrideUrlLoading(url);
                    }
                }
            });
            return true;
        }
    }

}
