/*
 * Drives the page's map by building script strings that call methods on the page's web3dController
 * object. Each public method formats its arguments into a script and hands it to
 * evaluateJavascript. That method posts the script to the view's message queue, so callers may be
 * on any thread and scripts run later in call order. Every call passes a null callback, so script
 * results are discarded.
 */
package com.dradavo.mzsurvey.base.map;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.bean.InitCollecterParams;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class MapController {
    private WebView webView;

    public MapController(WebView webView) {
        this.webView = webView;
    }

    /**
     * Posting moves the call onto the view's UI thread, which WebView requires for
     * evaluateJavascript. When the view is a WebMap, its override drops the script while the map
     * is paused.
     */
    private void evaluateJavascript(final String script, final ValueCallback<String> valueCallback) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, valueCallback);
            }
        });
    }

    /**
     * The text from Gson.toJsonTree(params).getAsJsonObject() is inlined as the call argument, so it must form a valid
     * script expression.
     */
    public void initCollecter(InitCollecterParams params) {
        // The params object's JSON text is placed directly in the script as the call's argument.
        String jsonStr = String.valueOf(new Gson().toJsonTree(params).getAsJsonObject());
        String str = "javascript:web3dController.initCollecter(" + jsonStr + ")";
        evaluateJavascript(str, null);
    }

    /**
     * The array must have at least two elements, and only the first two are sent. For example,
     * {120.5, 30.25} becomes setCenter([120.5,30.25]).
     */
    public void setCenter(double[] coords) {
        String str = "javascript:web3dController.setCenter([" + coords[0] + "," + coords[1] + "])";
        evaluateJavascript(str, null);
    }

    public void setZoom(int zoom) {
        String str = "javascript:web3dController.setZoom(" + zoom + ")";
        evaluateJavascript(str, null);
    }

    public void setLocationEnabled(String v) {
        // v is placed between single quotes without escaping, so it must contain no single quote.
        String str = "javascript:web3dController.setLocationEnableStatus('" + v + "')";
        evaluateJavascript(str, null);
    }

    public void updatePointCoordAndBearing(double angle, double[] coords) {
        // Builds the payload {"bearing":angle,"coord":[x,y]}. For example, angle 90 with {1.5,
        // 2.5} gives {"bearing":90.0,"coord":[1.5,2.5]}.
        JsonObject json = new JsonObject();
        json.addProperty("bearing", angle);
        JsonArray array = new JsonArray();
        array.add(coords[0]);
        array.add(coords[1]);
        json.add("coord", array);
        String str = "javascript:web3dController.updatePointCoordAndBearing(" + json + ")";
        evaluateJavascript(str, null);
    }

    public void locationByPointCoordAndBearing(double angle, double[] coords) {
        // Builds the same payload shape as updatePointCoordAndBearing but sends it to a different
        // page method.
        JsonObject json = new JsonObject();
        json.addProperty("bearing", angle);
        JsonArray array = new JsonArray();
        array.add(coords[0]);
        array.add(coords[1]);
        json.add("coord", array);
        String str = "javascript:web3dController.locationByPointCoordAndBearing(" + json + ")";
        evaluateJavascript(str, null);
    }

    public void wakeUpTheVConsole() {
        String str = "javascript:web3dController.wakeUpTheVConsole()";
        evaluateJavascript(str, null);
    }

    public void destroyVConsole() {
        String str = "javascript:web3dController.destroyVConsole()";
        evaluateJavascript(str, null);
    }

}
