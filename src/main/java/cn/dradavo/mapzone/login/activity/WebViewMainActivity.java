/*
 * Shows a web page in a WebView below a title bar, with a progress dialog until the page loads.
 * newIntent packs the URL and title into extras. onCreate_try finds the title views, and initArgs
 * reads the extras and shows the dialog. initView attaches the client, and then the settings are
 * applied and the URL is loaded. The back key and onClick go back through web history before
 * closing. The client dismisses the dialog when a page finishes or fails. It keeps http and https
 * links inside the WebView and hands other schemes to outside apps.
 */
package cn.dradavo.mapzone.login.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTitleBarActivity;

public class WebViewMainActivity extends MzTitleBarActivity {
    private WebView webView;
    private boolean isDownTime = false;
    private String url;
    private int videoTaskId;
    private int articleTaskId;
    private String title;
    private int taskId;
    private ProgressDialog dialog;
    private ImageView ivLeft;
    private TextView tvTitle, tvRight;
    private String from;

    /**
     * Writes the "url" and "title" extras that initArgs reads back. The second overload also adds
     * "taskId", which reads back as 0 when the first overload is used.
     */
    public static Intent newIntent(Context context, String strDataSourceUrl, String title) {
        Intent intent = new Intent(context, WebViewMainActivity.class);
        intent.putExtra("url", strDataSourceUrl);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent newIntent(Context context, String strDataSourceUrl, String title, int taskId) {
        Intent intent = new Intent(context, WebViewMainActivity.class);
        intent.putExtra("url", strDataSourceUrl);
        intent.putExtra("title", title);
        intent.putExtra("taskId", taskId);
        return intent;
    }

    /**
     * This needs ivLeft and tvTitle, so it must run after they are found in onCreate_try. The
     * dialog shown here is dismissed in onPageFinished, onReceivedError or onDestroy_try.
     */
    public void initArgs() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中..");
        dialog.show();

        from = getIntent().getStringExtra("from");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        taskId = getIntent().getIntExtra("taskId", 0);

        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        setTitle(title);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run before the settings block in onCreate_try, because webView stays null until here.
     */
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Goes back one page while the WebView has history, and closes the activity otherwise.
     */
    public void onClick(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.web_view);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // Order matters: initArgs needs the title views found just above and the url it reads is
        // used by loadUrl below, and initView must set webView before its settings are read.
        initArgs();
        initView();

        WebSettings webSettings = webView.getSettings();
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript and DOM storage are on for pages that need them. Wide viewport plus overview
        // mode zoom the page out to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Stops the WebView from offering to store form passwords.
        webSettings.setSavePassword(false);
        webView.loadUrl(url);

    }

    @Override
    protected void onDestroy_try() throws Exception {

        super.onDestroy_try();
        // Covers leaving the screen before the page finished or failed, which would otherwise
        // leave the dialog showing.
        dialog.dismiss();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, either by going back in history or by closing. Other
        // keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

            // Reapplies the settings after each page and also turns on zoom support.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setUseWideViewPort(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setAllowFileAccess(true);
            view.getSettings().setSupportZoom(true);// 支持放大缩小
            // Text zoom is a percentage where 100 is normal, so 220 draws text at 2.2 times its
            // default size.
            view.getSettings().setTextZoom(220);// 设置字体缩放
            super.onPageFinished(view, url);
            dialog.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("WebViewMainActivity", "url --> " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Dismiss first so a failed load does not leave the dialog up, then tell the user with
            // a toast.
            dialog.dismiss();
            Toast.makeText(WebViewMainActivity.this, "网络不好，请稍后再试", Toast.LENGTH_SHORT).show();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
            try {
                // Web links load in this same WebView instead of opening a browser.
                if (weburl.startsWith("http:") || weburl.startsWith("https:")) {
                    view.loadUrl(weburl);
                } else {
                    // Other schemes, such as tel: or mailto:, go to the app that handles them.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weburl)));
                }
                // Returning true tells the WebView this method already handled the link. If
                // loading throws, or no app handles the link, false lets the WebView handle the
                // link itself.
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }


}
