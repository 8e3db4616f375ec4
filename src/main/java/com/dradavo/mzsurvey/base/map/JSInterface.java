/*
 * Bridges calls from page script to native listeners. The page calls these @JavascriptInterface
 * methods, and each one except errorLog forwards the event to every listener in the list given to
 * setWebViewListens, in list order. Android calls these methods on its JavaBridge background
 * thread, not the UI thread, so listeners run on that thread. The list reference itself is stored,
 * so listeners its owner adds later also receive events.
 */
package com.dradavo.mzsurvey.base.map;

import android.webkit.JavascriptInterface;

import java.util.List;

import app.util3.AppLogger;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

//Js接口，安卓相关功能
public class JSInterface {
    /**
     * Null until setWebViewListens is called. Every dispatch method checks for null first and does
     * nothing while the list is unset.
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

    /**
     * Only logs the message; no listener is notified.
     */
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
     * Acts only when the parsed value is a JSON array. Element 0 is passed as lng and element 1 as lat.
     * Any other shape is ignored without logging.
     */
    @JavascriptInterface
    public void listenerCenterChange(String centerStr) {
        // Gson's parseString throws on malformed text, so no listener runs in that case.
        JsonElement object = JsonParser.parseString(centerStr);
        if (object instanceof JsonArray) {
            JsonArray array = object.getAsJsonArray();
            AppLogger.logInfo("JavascriptInterface-> listenerCenterChange: " + centerStr);

            if (webViewListens != null) {
                for (IWebViewListen listen : webViewListens) {
                    // An array with fewer than two elements, or with non-numeric entries, throws
                    // here. For the text [116.4,39.9], each listener gets lng 116.4 and lat 39.9.
                    listen.onMapCenterChange(array.get(0).getAsDouble(), array.get(1).getAsDouble());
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
