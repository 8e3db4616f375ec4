/*
 * Callback contract for map page events. Every method has an empty default body, so an implementer
 * overrides only the events it needs and ignores the rest.
 */
package com.dradavo.mzsurvey.base.map;

public interface IWebViewListen {
    default void showMsg(String msg) {
    }

    default void ebableLocation() {
    }

    default void closePage() {

    }

    //网页加载结束
    default void onWebLoadFinish() {
    }

    //地图视野变换
    default void onMapCenterChange(final double lng, final double lat) {
    }
    default void onZoomChange(final int zoom) {
    }

    //网页打开
    default void onPageStarted(final String url) {
    }

    //网页加载完毕
    default void onPageFinished(final String url) {
    }

    default void listenerMeasureResult(final String json){

    }

}
