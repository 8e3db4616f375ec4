/*
 * Shows one web page in an MzWebview, taking the address and the title from the WEBVIEW_URL and
 * WEBVIEW_TYPE extras of the starting intent. onCreate finds the view and reads the extras before
 * anything else runs. The lifecycle callbacks pass resume, pause and destroy on to the web view.
 */
package com.dradavo.mzsurvey.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.web.MzWebview;

public class WebViewActivity extends BaseActivity {

    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_TYPE = "webview_type";
    private MzWebview webView;
    private String url;
    private String title;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page loads in onStart rather than onCreate, so it reloads each time the activity
        // becomes visible again.
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

    }

    private void initData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra(WEBVIEW_URL);
            title = getIntent().getStringExtra(WEBVIEW_TYPE);
        }

        setTitle(title);

    }

    private void initView() {
        webView = (MzWebview) findViewById(R.id.webView);

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.onDestroy();
    }
}
