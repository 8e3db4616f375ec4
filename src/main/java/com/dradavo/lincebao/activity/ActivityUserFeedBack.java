/*
 * Hosts the feedback web page in a WebView and bridges it to the app. initView configures the
 * WebView and sends page file-picker requests to a system image chooser; initData exposes a bridge
 * object with device and login details as "android", builds a signed query with phone, user name
 * and two app ids, and loads the feedback page. After each page load the page's debug console is
 * shown or hidden to match the stored mode. onActivityResult hands the chosen image URIs back to
 * the pending web callback, and the lifecycle methods forward back navigation, pause, resume and
 * destroy to the WebView. initView must run before initData because initData uses webView.
 */
package com.dradavo.lincebao.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.bussBean.UserFeedBackBean;
import com.dradavo.lincebao.databinding.ActivityUserFeedbackBinding;
import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.io.File;

import device.DeviceInfoProvider;
import sign.UrlSigner;
import app.util3.AppLogger;

public class ActivityUserFeedBack extends BaseActivity {
    ActivityUserFeedbackBinding binding;
    WebView webView;
    //回调
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending callback from onShowFileChooser; it is kept until an activity result answers it,
     * then set to null.
     */
    private ValueCallback<Uri[]> uploadCallback;
    /**
     * Path checked as a fallback photo source when a result arrives for request code 129.
     */
    private String cameraImagePath;

    private void initData() {

        String deviceInfo = DeviceInfoProvider.getInstance(context).getDeviceInfo(context).toString();
        AppLogger.logTrace("msg device: " + deviceInfo);

        // Bridge object later exposed to the page as "android", carrying device info and, when
        // logged in, user info.
        UserFeedBackBean appBridge = new UserFeedBackBean(this);
        appBridge.setDeviceInfo(deviceInfo);


        // Both default to empty so the query keeps its phone and userName keys when nobody is
        // logged in.
        String phone = "";
        String userName = "";
        //是否登录
        if (LoginSet.userInfo.isLogin()) {
            String userInfo = LoginSet.userInfo.toString();
            AppLogger.logTrace("msg userInfo: " + userInfo);
            appBridge.setUserInfo(userInfo);


            phone = LoginSet.userInfo.getPhone();
            userName = LoginSet.userInfo.getUserName();
            //实名
            LCBUserInfo lcbUserInfo = (LCBUserInfo) LoginSet.userInfo.getCustomize();
            // A non-empty real name replaces the account user name in the query.
            if (lcbUserInfo != null && !TextUtils.isEmpty(lcbUserInfo.getRealname()))
                userName = lcbUserInfo.getRealname();

            AppLogger.logTrace("msg phone: " + phone + " userName: " + userName);
        }
        //android
        String android = appBridge.toString();
        AppLogger.logTrace("msg android: " + android);
        webView.addJavascriptInterface("{'ara':'eee'}", "test");

        webView.addJavascriptInterface(appBridge, "android");

        String authId = "" + getResources().getString(R.string.mapzone_id);
        String appId = "" + getResources().getString(R.string.secondary_mapzone_id);
        // Example: phone "138 0000" becomes "138%200000" and userName "a&b" becomes "a%26b";
        // authId and appId are appended unencoded.
        String queryData = "phone=" + encodeQueryValue(phone) + "&userName=" + encodeQueryValue(userName) + "&authId=" + authId + "&appId=" + appId;
        // The whole query string is passed to the signer, and its return value is used as the
        // final query.
        queryData = UrlSigner.sign(queryData);
        String url = HttpConstant.getUserFeedbackUrl();
        String postAppendedUrl = url + "?" + queryData;
        AppLogger.logTrace("msg url: " + postAppendedUrl);
        webView.loadUrl(postAppendedUrl);
        //重写WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                syncVconsole();
            }
        });
    }

    private void initView() {
        webView = binding.webViewUserFeedback;

        //开启通过chrome://inspect/#devices进行网页调试功能，chrome浏览器打开网址
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        //1,设置webView
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        //启动js，如果要使用js，必须设置为true
        webSettings.setJavaScriptEnabled(true);
        // Pages loaded from file URLs cannot read other file URLs or content from any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setLayerType(WebView.LAYER_TYPE_NONE, null);
        //网页选择文件时打开图片选择器
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that uploadCallback will be answered later,
                // from onActivityResult.
                uploadCallback = filePathCallback;
                takePhoto();
                return true;
            }
        });
    }

    private static String encodeQueryValue(String value) {
        if (value == null) return null;
        // The "%" is escaped first so the "%" in later escapes is not escaped again; for example
        // "50%+1" becomes "50%25%2B1".
        return value.replace("%", "%25").replace("&", "%26").replace("=", "%3D")
                .replace("#", "%23").replace(" ", "%20").replace("+", "%2B");
    }

    public static boolean fileExists(String path) {
        try {
            // A null path makes the File constructor throw, which is caught, so a null
            // cameraImagePath counts as missing.
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 处理选择器返回的结果
     */
    private void handleChooserResult(Intent intent) {
        // Stays null when the intent is null, and the page receives null as a cancelled pick.
        Uri[] results = null;
        // 检查返回的数据中是否有多个文件
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // When the intent has both a data string and clip data, the single data URI replaces
            // the clip list.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and cleared, so the page's file input can open the chooser
        // again.
        uploadCallback.onReceiveValue(results);
        uploadCallback = null;
    }


    private void takePhoto() {
        Intent takePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        takePictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
        takePictureIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(takePictureIntent, "Image Chooser");
        // The result arrives in onActivityResult with request code 128.
        startActivityForResult(chooserIntent, 128);
    }


    private void syncVconsole() {
        String switchModel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (switchModel.equals("test")) {
            // These "javascript:" URLs call mobile.showVconsole or mobile.hideVconsole inside the
            // loaded page.
            webView.loadUrl("javascript:mobile.showVconsole()");
        } else {
            webView.loadUrl("javascript:mobile.hideVconsole()");
        }
    }


    /**
     * 此方法是处理上传文件的关键
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive with no web callback pending are ignored.
        if (filePathCallback == null && uploadCallback == null) return;
        // On cancel or failure each pending callback gets null, which releases the page's file
        // picker.
        if (resultCode != RESULT_OK) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }

        Uri result = null;
        // For 129 the returned data URI is used first; otherwise an existing file at
        // cameraImagePath is used.
        if (requestCode == 129) {
            //判断用户是否是拍照
            if (data != null && data.getData() != null) {
                result = data.getData();
            }
            if (result == null && fileExists(cameraImagePath)) {
                File image = new File(cameraImagePath);
                result = Uri.fromFile(image);
            }
            //接收多图回调
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(new Uri[]{result});
                uploadCallback = null;
            }
            // 接收单图回调
            else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        } else if (requestCode == 128) {


            if (data != null) {
                result = data.getData();
            }

            // The multi-file callback gets the whole intent, so handleChooserResult can read clip
            // data as well as the single URI.
            if (uploadCallback != null) {
                handleChooserResult(data);
            }
            // 处理旧版选择器的结果
            else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through WebView history first, and only an empty history closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            webView.removeAllViews();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ARGB color with full alpha for the status bar.
        getWindow().setStatusBarColor(0xff1b80ff);

        binding = ActivityUserFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released when the activity is destroyed.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity stays open while the page still has
        // history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            webView.removeAllViews();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //配套使用
    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
