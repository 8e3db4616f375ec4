package com.dradavo.mzsurvey.base.map;

import android.webkit.JavascriptInterface;

import java.util.List;

import app.util3.AppLogger;

import v6.d_2;
import v6.f_2;
import v6.h_2;

//Js接口，安卓相关功能
public class JSInterface {
    /**
     * WebMap hands over its own list, so listeners it adds later are seen here without another set
     * call. Until set, every callback does nothing.
     */
    private List<IWebViewListen> webViewListens;

    public void setWebViewListens(List<IWebViewListen> webViewListens) {
        this.webViewListens = webViewListens;
    }

    @JavascriptInterface
    public void ebableLocation() {
        if (webViewListens != null) {
            for (IWebViewListen item : webViewListens) {
                item.ebableLocation();
            }
        }
    }

    @JavascriptInterface
    public void closePage() {
        AppLogger.logInfo("JavascriptInterface-> closePage ");
        if (webViewListens != null) {
            for (IWebViewListen item : webViewListens) {
                item.closePage();
            }
        }
    }

    @JavascriptInterface
    public void errorLog(String msg) {
        AppLogger.logInfo("JavascriptInterface-> errorLog: " + msg);
    }

    @JavascriptInterface
    public void listenerWebLoaded() {
        AppLogger.logInfo("JavascriptInterface-> listenerWebLoaded: ");
        if (webViewListens != null) {
            for (IWebViewListen listen : webViewListens) {
                listen.onWebLoadFinish();
            }
        }
    }

    @JavascriptInterface
    public void listenerMeasureResult(String jsonStr) {
        AppLogger.logInfo("JavascriptInterface-> listenerMeasureResult: " + jsonStr);
        if (webViewListens != null) {
            for (IWebViewListen listen : webViewListens) {
                listen.listenerMeasureResult(jsonStr);
            }
        }
    }

    /**
     * Acts only when the parsed value is an f_2. Element 0 is passed as lng and element 1 as lat.
     * Any other shape is ignored without logging.
     */
    @JavascriptInterface
    public void listenerCenterChange(String centerStr) {
        d_2 gson = new d_2();
        h_2 object = gson.y(centerStr);
        if (object instanceof f_2) {
            f_2 array = object.b();
            AppLogger.logInfo("JavascriptInterface-> listenerCenterChange: " + centerStr);

            if (webViewListens != null) {
                for (IWebViewListen listen : webViewListens) {
                    listen.onMapCenterChange(array.k(0).a(), array.k(1).a());
                }
            }
        }
    }

    @JavascriptInterface
    public void listenerZoomChange(int zoom) {
        AppLogger.logInfo("JavascriptInterface-> listenerZoomChange: " + zoom);
        if (webViewListens != null) {
            for (IWebViewListen listen : webViewListens) {
                listen.onZoomChange(zoom);
            }
        }
    }
}
