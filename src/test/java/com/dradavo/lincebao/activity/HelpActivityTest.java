package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dradavo.lincebao.R;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 31: 帮助 shows the online help page. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheHelpPage() {
        // as the application does at its start
        AppSettings.init(ApplicationProvider.getApplicationContext());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView web = help.findViewById(R.id.webview);
        assertEquals("https://helpcenter.example/help/lcb", shadowOf(web).getLastLoadedUrl());
    }
}
