package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dradavo.lincebao.bussBean.UserFeedBackBean;
import com.dradavo.mzsurvey.base.network.HttpConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineTestSupport;

/** Job 29: 在线客服 opens the feedback page of the test server with the account in a signed query, and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserFeedBackTest {

    @Test
    public void opensTheSignedFeedbackPage() {
        MineTestSupport.signedIn();
        ActivityUserFeedBack screen = Robolectric.buildActivity(ActivityUserFeedBack.class).create().get();
        WebView web = screen.binding.webViewUserFeedback;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://product.survey-cloud.example:8080/foss/usercenter/mobile/feedback/?phone="
                + MineTestSupport.PHONE + "&"));
        assertTrue(url, url.matches(".*&timestamp=\\d+&sign=[0-9a-f]{32}$"));
        // the test server's page, once loaded, shows its console
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:mobile.showVconsole()", shadowOf(web).getLastLoadedUrl());
        UserFeedBackBean bridge = (UserFeedBackBean) shadowOf(web).getJavascriptInterface("android");
        assertNotNull(bridge.getUserInfo());
        assertNotNull(bridge.getDeviceInfo());
    }
}
