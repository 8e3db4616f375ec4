package com.evvinor.basic.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.view.web.map.MapJSInterface;
import com.evvinor.basic.view.web.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the web view as the help and privacy screens use it: fixed settings, then loadUrl. */
@RunWith(RobolectricTestRunner.class)
public class MzWebviewTest {

    @Test
    public void appliesItsSettingsAndLoadsThePage() {
        MzWebview webView = new MzWebview(ApplicationProvider.getApplicationContext(), null);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        webView.loadUrl("https://helpcenter.example/help/lcb");
        assertEquals("https://helpcenter.example/help/lcb", shadowOf(webView).getLastLoadedUrl());
    }

    @Test(expected = RuntimeException.class)
    public void refusesAPlainClient() {
        new MzWebview(ApplicationProvider.getApplicationContext(), null).setWebViewClient(new WebViewClient());
    }

    @Test
    public void aMapViewTakesTheMapBridge() {
        MapView mapView = new MapView(ApplicationProvider.getApplicationContext(), null) {};
        mapView.addMapBridge("map", null);
        assertTrue(shadowOf(mapView).getJavascriptInterface("android") instanceof MapJSInterface);
    }
}
