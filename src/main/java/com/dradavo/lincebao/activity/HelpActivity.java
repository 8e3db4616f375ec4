/*
 * Shows the help page: it sets the layout and title, logs a trace, then loads a fixed help-centre
 * address into the layout's web view.
 */
package com.dradavo.lincebao.activity;

import android.os.Bundle;

import com.evvinor.basic.view.web.MzWebview;
import com.dradavo.lincebao.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.util3.AppLogger;

public class HelpActivity extends MzTitleBarActivity {
    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle("帮助");
        AppLogger.logTrace("HelpActivity，帮助");
        initView();
    }

    private void initView() {
        // The view must be present in activity_help, because loadUrl is called on it straight
        // after the lookup.
        MzWebview webView = (MzWebview) findViewById(R.id.webview);
        webView.loadUrl("https://helpcenter.example/help/lcb");
    }
}
