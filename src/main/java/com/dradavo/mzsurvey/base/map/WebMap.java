/*
 * A WebView that hosts a map page served from app assets and links it to native listeners.
 * Construction runs initView, which creates the shared listener list, a MapController and a
 * JSInterface. It registers the interface under the script name android, adds this view as the
 * first listener, applies the settings and loads index.html under a virtual base URL.
 * MzWebViewClient answers requests to that base from the assets map folder. Page start and finish
 * callbacks and script bridge events all go to the same listener list. onPause and onResume gate
 * script evaluation through isPause.
 */
package com.dradavo.mzsurvey.base.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WebMap extends WebView implements IWebViewListen {
    /**
     * Virtual base URL for the map page. Requests under it are served from the map/ assets folder
     * whenever the matching asset opens.
     */
    private final String MAP_VIRTUAL_URL = "https://mapassets.example/";
    private JSInterface javascriptInterface;
    /**
     * The same list object is held by JSInterface. Listeners keep the order they were added in,
     * and duplicates are not filtered out.
     */
    private List<IWebViewListen> webViewListens;
    private MapController mapController;

    public WebMap(Context context) {
        this(context, null);
    }

    public WebMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Cuts the path at the first '?' so a query string never reaches AssetManager. For example,
     * map/a.js?v=2 opens map/a.js. If the asset can't be opened, the stack trace is printed and
     * null is returned.
     */
    private InputStream getAssetsStream(String url) {
        InputStream stream = null;
        String path = url;
        if (url.contains("?")) {
            String[] temp = url.split("\\?");
            path = temp[0];
        }
        try {
            stream = getContext().getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    private void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Remote debugging of page contents is turned on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The HTTP cache is bypassed, so every load goes through the request interceptor again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Installs the client that serves assets and the client that shows alert dialogs.
        super.setWebViewClient(new MzWebViewClient());
        super.setWebChromeClient(new MzWebChromeClient());
    }

    private void initView(Context context) {
        // The order matters. The list must exist before addJavascriptInterface passes it on, and
        // settings, JavaScript and both clients must be in place before loadUrl starts the page.
        webViewListens = new ArrayList<>();
        mapController = new MapController(this);
        this.javascriptInterface = new JSInterface();
        addJavascriptInterface(javascriptInterface);
        addWebViewListen(this);
        initSettings();
        loadUrl(MAP_VIRTUAL_URL + "index.html");
    }

    /**
     * Gives the bridge object the shared listener list and registers it under the script name
     * android. Injected objects become visible only to pages loaded after the call.
     */
    public void addJavascriptInterface(JSInterface javascriptInterface) {
        javascriptInterface.setWebViewListens(webViewListens);
        this.javascriptInterface = javascriptInterface;
        addJavascriptInterface(javascriptInterface, "android");
    }

    /**
     * The new listener is added to the shared list, so it also receives bridge events from
     * JSInterface.
     */
    public void addWebViewListen(IWebViewListen listen) {
        webViewListens.add(listen);
        if (javascriptInterface != null) {
            javascriptInterface.setWebViewListens(webViewListens);
        }
    }

    /**
     * Set by onPause and cleared by onResume. While it is true, every evaluateJavascript call,
     * including each one from MapController, is dropped rather than queued.
     */
    private boolean isPause = false;

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (isPause) {
            return;
        }
        super.evaluateJavascript(script, resultCallback);
    }

    public MapController getMapController() {
        return mapController;
    }

    @Override
    public void loadUrl(final String url) {
        super.loadUrl(url);
    }

    /**
     * Returns true when a history entry was used, so the caller can skip its own back handling.
     */
    public boolean onBack() {
        if (this.canGoBack()) {
            this.goBack();
            return true;
        }
        return false;
    }

    /**
     * Releases the WebView, so the view must not be used after this call.
     */
    public void onDestroy() {
        clearHistory();
        clearView();
        removeAllViews();
        super.destroy();
    }

    /**
     * The flag is set first so scripts that arrive from now on are dropped. pauseTimers pauses
     * JavaScript timers for every WebView in the process, not only this one.
     */
    public void onPause() {
        isPause = true;
        super.onPause();
        super.pauseTimers();

    }

    /**
     * Runs the steps of onPause in reverse, clearing the flag last so scripts resume only after
     * timers and the view are running again.
     */
    public void onResume() {
        super.resumeTimers();
        super.onResume();
        isPause = false;
    }

    /**
     * Activity.runOnUiThread runs the task at once when already on the UI thread. A context that
     * is not an Activity falls back to posting on the view's queue.
     */
    public void runOnUiThread(Runnable runnable) {
        final Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            post(runnable);
        }
    }

    private class MzWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, final String url, final String message, final JsResult result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage(url + "\n" + message)
                            .setPositiveButton("确定", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    result.confirm();
                                }
                            })
                            .create()
                            .show();
                }
            });
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class MzWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewListens != null) {
                        for (IWebViewListen listen : webViewListens) {
                            listen.onPageFinished(url);
                        }
                    }
                }
            });
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewListens != null) {
                        for (IWebViewListen listen : webViewListens) {
                            listen.onPageStarted(url);
                        }
                    }
                }
            });
        }

        /**
         * Maps a file extension to the MIME type passed to WebResourceResponse. png and jpg are
         * sent as application/octet-stream, and any other extension gets an empty type.
         */
        private String getResourceType(String path) {
            if (path.endsWith(".js")) {
                return "application/x-javascript";
            }
            if (path.endsWith(".css")) {
                return "text/css";
            }
            if (path.endsWith(".html")) {
                return "text/html";
            }
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                return "application/octet-stream";
            }
            if (path.endsWith(".json")) {
                return "application/json";
            }
            if (path.endsWith(".svg")) {
                return "image/svg+xml";
            }
            return "";
        }

        public boolean shouldOverrideUrlLoading(String url) {
            loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            if (url == null) {
                return super.shouldInterceptRequest(view, request);
            }
            String path = url.toString();
            if (path.startsWith(MAP_VIRTUAL_URL)) {
                String key = path.replace(MAP_VIRTUAL_URL, "map/");
                // A URL ending in undefined is not looked up in assets and goes to default
                // loading.
                if (key.endsWith("undefined")) {
                    return super.shouldInterceptRequest(view, request);
                }
                InputStream stream = getAssetsStream(key);
                if (stream != null) {
                    // UTF-8 is given as the encoding for every type, including binary images.
                    return new WebResourceResponse(getResourceType(key), "UTF-8", stream);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

    }
}
