/*
 * A WebView that sets itself up at construction with JavaScript, DOM storage, zoom and wide
 * viewport, installs its own MzWebViewClient and v4.MzWebChromeClient, and afterwards accepts only
 * clients of those types, throwing a RuntimeException for any other. Listeners added through
 * setWebViewListen live in one list that is handed to each view client as it is set. JavaScript
 * bridges are always registered under "android", whatever name the caller passes.
 */
package com.evvinor.basic.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import v4.MzWebViewClient;

public class MzWebview extends WebView {

  /**
   * Only stored; the debugging switch in setDebug is static and applies to every WebView in the
   * app.
   */
  private boolean debugEnabled = false;
  private v4.MzWebChromeClient chromeClient;
  private MzWebViewClient webViewClient;

  //Listeners
  private List listeners = new ArrayList<WebViewListener>();

  public MzWebview(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MzWebview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initSettings();

  }

  private void initSettings() {
    WebSettings settings = getSettings();

    // 设置编码模式
    settings.setDefaultTextEncodingName("utf-8");
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 支持缩放
    settings.setSupportZoom(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // 设置缓存模式
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // 支持javaScript
    settings.setJavaScriptEnabled(true);
    // 设置可以使用localStorage
    settings.setDomStorageEnabled(true);
    // 允许访问文件
    settings.setAllowFileAccess(true);
    // File URLs may be loaded, but pages from them cannot read other files or reach other origins.
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setLoadsImagesAutomatically(true);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setGeolocationEnabled(true);
    settings.setMediaPlaybackRequiresUserGesture(false);

    // 启用插件
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    setLayerType(View.LAYER_TYPE_NONE, null);

    // These calls go through the overriding setters below, so the type checks and the listener
    // hand-off also apply here.
    webViewClient=new MzWebViewClient(getContext());
    setWebViewClient(webViewClient);
    
    chromeClient=new v4.MzWebChromeClient(getContext());
    setWebChromeClient(chromeClient);

  }

  // 无论传入何名，统一以 "android" 注册
  public void addJavascriptInterface(Object object, String name) {
    // Because every bridge shares the one name, a later call replaces the object registered before
    // it.
    super.addJavascriptInterface(object, "android");
  }

  @Override
  public void onPause() {
    super.onPause();
    // pauseTimers is process-wide, so pausing one of these views stops JavaScript timers in every
    // WebView until resumeTimers runs.
    super.pauseTimers();
  }

  @Override
  public void onResume() {
    // This is the reverse of onPause: timers are resumed first, then the view.
    super.resumeTimers();
    super.onResume();

  }


  public void setDebug(boolean isDebug) {
    this.debugEnabled = isDebug;
    WebView.setWebContentsDebuggingEnabled(isDebug);
  }

  public void setWebChromeClient(WebChromeClient chromeClient) {
    if(chromeClient instanceof v4.MzWebChromeClient) {
      // Assigning inside the call keeps the field in step with the client the WebView actually
      // uses.
      super.setWebChromeClient(this.chromeClient=(v4.MzWebChromeClient)chromeClient);
    }else{
      throw new RuntimeException("WebChromeClient 必须继承 MzWebChromeClient");
    }
  }



  public void setWebViewClient(WebViewClient webViewClient) {
    if(webViewClient instanceof MzWebViewClient) {
      this.webViewClient= (MzWebViewClient) webViewClient;

      // The same list object is passed to each client, so listeners added earlier carry over when
      // the client is replaced.
      this.webViewClient.setListeners(listeners);
      super.setWebViewClient(this.webViewClient);

    }else{
      throw new RuntimeException("WebChromeClient 必须继承 MzWebChromeClient");
    }
  }

  public void setWebViewListen(WebViewListener listener){
    this.listeners.add(listener);
  }
  public interface WebViewListener {

  }



}
