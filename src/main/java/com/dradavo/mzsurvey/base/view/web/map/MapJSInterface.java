/*
 * The object the map page calls through the bridge. It answers a few queries directly, such as the
 * stored shape and the device type, and forwards most map events to the MapListen it holds. The
 * listener can be given at construction or later through setMapListen. The forwarding methods use
 * it without checking, so it has to be non-null before the page calls them.
 */
package com.dradavo.mzsurvey.base.view.web.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

/**
 * @describe 地图JS插件
 */
public class MapJSInterface {

    private Context mContext;

    /**
     * Null until setShape is called; both getters turn null into an empty string.
     */
    private String shape = null;

    private MapListen mapListen;

    public MapJSInterface(Context context) {

        this(context, null);
    }

    public MapJSInterface(Context context, MapListen mapListen) {
        this.mContext = context;
        this.mapListen = mapListen;
    }

    public String getShape() {
        return shape == null ? "" : shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public MapListen getMapListen() {
        return mapListen;
    }

    public void setMapListen(MapListen mapListen) {
        this.mapListen = mapListen;
    }

    @JavascriptInterface
    public String getShape(String showLog) {
        Log.i("获取手机屏幕显示地图的范围", showLog);
        return getShape();
    }

    @JavascriptInterface
    public String getDeviceType() {
        //0=PC端，1=手机端
        return "1";
    }

    @JavascriptInterface
    public void showToast(String localizationCompletedStr) {
        Toast.makeText(mContext, localizationCompletedStr, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    @Deprecated
    public void getUserInfo() {

    }

    @JavascriptInterface
    @Deprecated
    public void getUserName() {
    }

    @JavascriptInterface
    public void getPublicImgConfig(String localizationCompletedStr) {
        mapListen.getPublicImgConfig(localizationCompletedStr);
    }

    @JavascriptInterface
    public void getShowLayers(String localizationCompletedStr) {
        mapListen.getShowLayers(localizationCompletedStr);
    }

    @JavascriptInterface
    public void setZoom(String localizationCompletedStr) {
        mapListen.setZoom(localizationCompletedStr);
    }


    @JavascriptInterface
    @Deprecated
    public void getUserId() {

    }

    @JavascriptInterface
    public void toPointLocation() {
        mapListen.toPointLocation();
    }


    @JavascriptInterface
    public void mapEventLog(String info) {// 软件使用日志

    }

    @JavascriptInterface
    public void getDeviceLatLng() {// 获取测量坐标

    }

    @JavascriptInterface
    public void setCenter(String latLng) {
        mapListen.setCenter(latLng);
    }

    @JavascriptInterface
    public void setSteer(String longitude, String latitude) {// 设置转向

    }

    @JavascriptInterface
    public void mapShowRemote(String lngLat) {// 接收其他手机端位置

    }

    @JavascriptInterface
    public void mapMove(String showLog) {
        mapListen.mapMove(showLog);
    }

    @JavascriptInterface
    public void mapLocation(String longitude, String latitude) {// 定位实时位置

    }

    @JavascriptInterface
    public void showError(String errorMsg) {
        mapListen.showError(errorMsg);
    }

    @JavascriptInterface
    public void mapShowSmallClass(String identification) {// 显示上传分为图层

    }

    @JavascriptInterface
    public void setExtent(String extents) {
        // Logs the extent text under the same tag used by getShape(String).
        Log.i("获取手机屏幕显示地图的范围", extents);


    }

    @JavascriptInterface
    public void log(String msg) {
        mapListen.log(msg);
    }

    @JavascriptInterface
    public void showDialog(String msg) {
        mapListen.showDialog(msg);
    }


    @JavascriptInterface
    public void moveStart() {

        mapListen.moveStart();
    }

    @JavascriptInterface
    public void moveEnd() {

        mapListen.moveEnd();
    }

    @JavascriptInterface
    public void drawEnd(String geometry) {// 绘制结束后的几何对象

    }

    @JavascriptInterface
    public void mapTimeLineIsPlay(String timeLineFun) {// 时间轴播放结果

    }

    @JavascriptInterface
    public void mapTimeLineStop() {// 时间轴停止

    }

    @JavascriptInterface
    public void mapShowSurveyScope(String planNum) {// 是否显示作业范围

    }

    @JavascriptInterface
    public void mapZoom(String nowVal, String endVal) {// 缩放级别修改成功

    }

    @JavascriptInterface
    public void mapDown() {

    }

    @JavascriptInterface
    public void mapPointCheck(String point) {// 地图数据点击

        mapListen.mapPointCheck(point);
    }



    @JavascriptInterface
    public void swipeStart(String name) {//卷帘
        mapListen.swipeStart(name);

    }

    @JavascriptInterface
    public void setNavigationDestPoint(String latLngString) {
        // Null or empty text is ignored.
        if (TextUtils.isEmpty(latLngString)) return;
        // The text must be a JSON array; malformed text makes parseArray throw inside the bridge
        // call.
        JSONArray array = JSON.parseArray(latLngString);
        // Only a two-element array is forwarded, each element as its string form: "[120.5,30.2]"
        // gives ("120.5", "30.2"). Any other length is dropped.
        if (array.size() == 2) {
            mapListen.setNavigationDestPoint(array.get(0).toString(), array.get(1).toString());
        }

    }


}
