/*
 * Sends map commands from native code into a loaded page by building javascript: URLs that call
 * functions on the page's mobile object. Every call is one-way: loadUrl returns nothing, so any
 * answer has to come back through a registered JavaScript interface. String arguments pass through
 * quote, which turns them into JavaScript string literals. The controller also remembers the area
 * code last passed to strokeGeom, and a load-finished flag for its callers.
 */
package com.dradavo.mzsurvey.base.view.web.map;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class MapController {

    private WebView webView;
    /**
     * Returned by getNowShowCode until a strokeGeom overload or setNowShowCode replaces it.
     */
    private String nowShowCode = "200000";
    /**
     * Held only for callers through the accessors; no method here sets it itself or reads it
     * before calling loadUrl.
     */
    private boolean isLoadFinish = false;

    public MapController(WebView webView) {
        this.webView = webView;
    }

    private static String quote(String value) {
        return JSON.toJSONString(String.valueOf(value)).replace("%", "\\u0025");
    }


    //0=饼状图，1=圆环图
    public void showLocation(Double[] location, String knowState) {
        // The location array is sent as one quoted JSON text, and knowState is inserted as raw
        // script. For {120.1, 30.2} with "1", this loads
        // mobile.pointLocation("[120.1,30.2]",'0',1).
        webView.loadUrl("javascript:mobile.pointLocation(" + quote(String.valueOf(JSON.toJSON(location))) + ",'0'," + knowState + ")");

    }

    /**
     * @param location
     * @param locationState 闪烁状态：0=不闪烁,1=闪烁
     * @param know          0 = 饼状图，1 = 圆形图
     */
    public void showLocation(Double[] location, String locationState, String know) {
        // Nothing is sent unless there are at least two values and neither of the first two is 0.
        // {0.0, 30.2} is skipped, and any elements after the second are still serialised.
        if (location != null && location.length >= 2 && location[0] != 0 && location[1] != 0) {
            String webLocation = JSON.toJSON(location).toString();
            webView.loadUrl("javascript:mobile.pointLocation(" + quote(webLocation) + "," + quote(locationState) + "," + quote(know) + ")");
        }
    }

    /**
     * 定位指定地理区域
     *
     * @param code  地理编码
     * @param layer 图层
     */
    public void strokeGeom(String code, String layer) {
        // Records the code, then uses type "0" and zoom "1". The four-argument overload records
        // the same code again.
        this.nowShowCode = code;
        strokeGeom(code, layer, "0", "1");
    }

    /**
     * 定位指定地理区域
     *
     * @param code  地理编码
     * @param layer 图层
     * @param type  0=地图,1=专题图
     */
    public void strokeGeom(String code, String layer, String type) {
        this.nowShowCode = code;
        // Zoom defaults to "0" here, unlike the two-argument overload.
        strokeGeom(code, layer, type, "0");
    }

    /**
     * 定位指定地理区域
     *
     * @param code  地理编码
     * @param layer 图层
     * @param type  0=地图,1=专题图
     * @param zoom  0=不变级别,1=大区。
     */
    public void strokeGeom(String code, String layer, String type, String zoom) {
        this.nowShowCode = code;
        // The fifth argument is always the literal '1'. For example, ("A1", "road", "0", "1")
        // loads mobile.strokeGeom("A1","road","0","1",'1').
        webView.loadUrl("javascript:mobile.strokeGeom(" + quote(code) + "," + quote(layer) + "," + quote(type) + ","
                + quote(zoom) + ",'1')");
    }

    public void showLayer(String layer) {
        webView.loadUrl("javascript:mobile.showLayer(" + quote(layer) + ")");
    }

    public void hideLayer(String layer) {
        webView.loadUrl("javascript:mobile.hideLayer(" + quote(layer) + ")");
    }

    public void getShowLayers() {
        webView.loadUrl("javascript:mobile.getShowLayers()");
    }

    public void setZoom(String zoom) {
        webView.loadUrl("javascript:mobile.setZoom(" + quote(zoom) + ")");
    }

    public void getPublicImgConfig() {
        webView.loadUrl("javascript:mobile.getPublicImgConfig()");
    }

    public void openOverlayAnalysis() {
        // Starts polygon drawing on the page. closeOverlayAnalysis clears the drawing, and
        // completeOverlayAnalysis stops it.
        webView.loadUrl("javascript:mobile.draw(" + " 'Polygon'" + ")");
    }

    public void closeOverlayAnalysis() {
        webView.loadUrl("javascript:mobile.clearDraw()");
    }

    public void completeOverlayAnalysis() {
        webView.loadUrl("javascript:mobile.stopDraw()");
    }

    public void openNavigation() {
        webView.loadUrl("javascript:mobile.openNavigation()");
    }

    public void closeNavigation() {
        webView.loadUrl("javascript:mobile.closeNavigation()");
    }

    public void timeLinePlay() {
        webView.loadUrl("javascript:mobile.timeLinePlay()");
    }

    public void timeLineStop() {
        webView.loadUrl("javascript:mobile.timeLineStop()");
    }

    public void swipeStart(String layerName, JSONArray shape) {
        // The shape array is serialised and sent as a single string literal, not as a script
        // array.
        webView.loadUrl("javascript:mobile.swipeStart(" + quote(layerName) + "," + quote(shape.toString()) + ")");
    }

    public void swipeMove(String x) {
        webView.loadUrl("javascript:mobile.swipeMove(" + quote(x) + ")");
    }

    public void swipeClose() {
        webView.loadUrl("javascript:mobile.swipeClose()");
    }

    public void mapZoomUp() {
        webView.loadUrl("javascript:mobile.zoomOut()");
    }

    public void mapZoomDown() {
        webView.loadUrl("javascript:mobile.zoomIn()");
    }

    public void pointLocation(String json) {
        webView.loadUrl("javascript:mobile.pointLocation(" + quote(json) + ")");
    }

    public void showZoomBtn() {
        webView.loadUrl("javascript:mobile.showZoomBtn()");
    }

    public void hideZoomBtn() {
        webView.loadUrl("javascript:mobile.hideZoomBtn()");
    }

    public void setIKeyActice(String id) {
        webView.loadUrl("javascript:mobile.setIKeyActice(" + quote(id) + ")");
    }

    public void clearIkey() {
        webView.loadUrl("javascript:mobile.clearIkey()");
    }

    public void showLiveTracks(String geojson) {
        webView.loadUrl("javascript:mobile.showLiveTracks(" + quote(geojson) + ")");
    }

    public void closeLiveTracks() {
        webView.loadUrl("javascript:mobile.closeLiveTracks()");
    }

    public void turnOffNavigation() {
        webView.loadUrl("javascript:mobile.turnOffnavigation()");
    }

    public void getlocationTo(String id) {
        webView.loadUrl("javascript:mobile.locationTo(" + quote(id) + ")");
    }

    public void navClickFun(String name) {
        webView.loadUrl("javascript:mobile.navClickFun(" + quote(name) + ")");
    }

    public void clearHighLight() {
        webView.loadUrl("javascript:mobile.clearHighLight()");
    }

    public void showHightXb(String[] ids) {
        // The ids become one JSON array text inside a string literal, so {"a", "b"} reaches the
        // page as the string ["a","b"].
        webView.loadUrl("javascript:mobile.IkeyQuery(" + quote(String.valueOf(JSON.toJSON(ids))) + ")");
    }

    public void measureLine() {
        webView.loadUrl("javascript:mobile.measureLine()");
    }

    /**
     * 测面积
     */
    public void measureArea() {
        webView.loadUrl("javascript:mobile.measureArea()");
    }

    /**
     * 清除测量内容
     */
    public void measureClear() {
        webView.loadUrl("javascript:mobile.measureClear()");
    }

    /**
     * 追加历史轨迹
     */
    public void appendHistoryTrack(String trackId, String id) {
        webView.loadUrl("javascript:mobile.appendHistoryTrack(" + quote(trackId) + "," + quote(id) + ")");
    }

    public void changeMap2D3D(int flag) {
        // Only 0 selects the 2D map; every other value, such as 1 or -1, shows 3D.
        if (flag == 0) {
            webView.loadUrl("javascript:mobile.show2DMap()");
        } else {
            webView.loadUrl("javascript:mobile.show3DMap()");
        }
    }

    public void deleteTrackById(String id) {
        webView.loadUrl("javascript:mobile.deleteTrackById(" + quote(id) + ")");
    }

    /***
     * 在线版距离查询 通过id 图层id
     */
    public void locationRangeQueryById(String json) {
        // The second argument is always the literal '0'.
        webView.loadUrl("javascript:mobile.locationRangeQueryById(" + quote(json) + ",'0')");
    }

    /***
     * 显示查询结果
     *
     * @param ids
     */
    public void showRangeQuerData(String ids) {
        webView.loadUrl("javascript:mobile.showRangeQueryData(" + quote(ids) + ")");
    }

    /***
     * 清除地图结果
     */
    public void clearRangeQueryData() {
        webView.loadUrl("javascript:mobile.clearRangeQueryData()");
    }

    public String getNowShowCode() {
        return nowShowCode;
    }

    public void setNowShowCode(String nowShowCode) {
        this.nowShowCode = nowShowCode;
    }

    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        isLoadFinish = loadFinish;
    }

}
