/*
 * Callbacks through which an app receives map page events. MapJSInterface holds one implementation
 * and forwards bridge calls to it with the page's text unchanged. The exception is
 * setNavigationDestPoint, whose two arguments are the elements of a parsed two-item JSON array.
 * Forwarded calls run on the bridge's background thread, so UI work inside an implementation has
 * to be posted to the main thread.
 */
package com.dradavo.mzsurvey.base.view.web.map;

import android.webkit.JavascriptInterface;

/**
 * 地图监听接口
 */
public interface MapListen {
    @JavascriptInterface
    void log(String msg);

    @JavascriptInterface
    void showDialog(String msg);

    @JavascriptInterface
    void showError(String errorMsg);

    @JavascriptInterface
    void mapMove(String extents);

    @JavascriptInterface
    void moveStart();

    @JavascriptInterface
    void moveEnd();

    @JavascriptInterface
    void setExtent(String extents);

    @JavascriptInterface
    void setZoom(String localizationCompletedStr);

    @JavascriptInterface
    void setCenter(String latLng);

    @JavascriptInterface
    void getPublicImgConfig(String localizationCompletedStr);

    @JavascriptInterface
    void getShowLayers(String localizationCompletedStr);

    @JavascriptInterface
    void swipeStart(String showLayerName);

    @JavascriptInterface
    void setNavigationDestPoint(String lng,String lat);

    @JavascriptInterface
    void mapPointCheck(String pointPoint);

    @JavascriptInterface
    void mapShowRemote(String config);

    @JavascriptInterface
    void mapShowSmallClass(String localizationCompletedStr);

    @JavascriptInterface
    void mapShowSurveyScope(String localizationCompletedStr);

    void drawEnd(String localizationCompletedStr);

    @JavascriptInterface
    void toPointLocation();
}
