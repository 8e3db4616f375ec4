/*
 * Opens a page in a WebView from the url and title extras that createIntent puts on an Intent.
 * onCreate finds the header views, then initData reads the extras and shows the progress dialog,
 * and initView attaches the page client. The settings and loadUrl follow once url and webView are
 * both set. PageWebViewClient keeps http and https navigation inside the view and sends other
 * schemes to an outside activity. The back key and onClick step back through page history before
 * closing the screen.
 */
package com.example.lincebao.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lincebao.R;
import com.example.lincebao.activity.BaseActivity;

import listener.OnClickTryListener;

/**
 * Shows a page in a WebView. The url and title come from intent extras, and a progress dialog
 * stays up until the page finishes or fails, or the screen is destroyed.
 */
public class WebViewMainActivity extends BaseActivity {

    private String url;
    private String title;
    private String from;
    private WebView webView;
    private TextView titleView, rightView;
    private ImageView leftImage;
    private ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;
    private int taskId;
    private boolean pageLoaded = false;

    /**
     * 创建
     */
    public static Intent createIntent(Context context, String url, String title) {
        // Only url and title are set here. The screen also reads from and taskId, which come back
        // as null and 0 when absent.
        Intent intent = new Intent(context, WebViewMainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public void initView() {

        webView = (WebView) findViewById(R.id.webview);

        webView.setWebViewClient(new PageWebViewClient());
    }

    /**
     * 响应点击事件
     */
    public void onClick(View v) {
        // Goes back one page while history exists. Only on the first page does it close the screen
        // and cancel the timer, if one was set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {

            finish();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);

        leftImage = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightView = (TextView) findViewById(R.id.tv_right);

        // Order matters here: the header views must exist before initData sets them, initData
        // fills url before loadUrl, and initView finds webView before the settings read it.
        initData();
        initView();


        // LOAD_NO_CACHE sends every load to the network instead of the cache.
        WebSettings ws = webView.getSettings();
        //设置 缓存模式
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setJavaScriptEnabled(true); // 设置WebView属性，能够执行Javascript脚本
        //自适应屏幕
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true); // 允许访问文件
        ws.setAppCacheEnabled(true);
        ws.setSavePassword(false);

        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the screen goes away while the page is still loading.
        progressDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 启动监听
     */
    public void initData() {

        // Shown before loading starts; onPageFinished, onReceivedError and onDestroy dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("努力加载中..");
        progressDialog.show();


        from = getIntent().getStringExtra("from");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        taskId = getIntent().getIntExtra("taskId", 0);

        leftImage.setVisibility(View.VISIBLE);

        //标题
        titleView.setText(title);
        setTitle(title);
        //监听
        leftImage.setOnClickListener(new OnClickTryListener() {
            // The header arrow closes the screen directly, without stepping back through page
            // history as the back key does.
            @Override
            public void onClick_try(View v) {
                //退出
                finish();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true and consume the back key, so the activity's own back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return true;
            }

        } else {
            return false;
        }
    }

    private class PageWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            // These settings are reapplied after every finished page. Zoom support and a 220
            // percent text zoom are set only here, so they take effect only after the first page
            // has loaded.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setUseWideViewPort(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setAllowFileAccess(true);
            view.getSettings().setAppCacheEnabled(true);
            view.getSettings().setSupportZoom(true);
            view.getSettings().setTextZoom(220);
            super.onPageFinished(view, url);
            // This runs for every finished page, including later navigations, while initData shows
            // the dialog only once.
            progressDialog.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("WebViewMainActivity", "url --> " + url);
            super.onPageStarted(view, url, favicon);
        }

        //重定向url
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the url, and for http and https
            // this is done by loading it into the same view. A null url, or a scheme with no
            // matching activity, throws; false then lets the WebView handle the url itself.
            try {
                //重定向url
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Other schemes, such as tel: or mailto:, go to the app that handles them.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }
                return true;
            } catch (Exception e) //判断url有效性,不能出现异常
            {
                return false;
            }
        }

        /**
         * 请求网络失败的回调
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //网络不好
            progressDialog.dismiss();
            // The toast appears for any error this callback reports, whatever its errorCode.
            Toast.makeText(WebViewMainActivity.this, "网络不好，请稍后再试", Toast.LENGTH_SHORT).show();

            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    }
}
