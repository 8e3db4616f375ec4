/*
 * Shows a feedback web page in a WebView and connects the page to the device's image picker.
 * onCreate inflates the layout and then calls initView before initData, because initData uses the
 * webView field that initView sets. initData exposes a UserFeedBackBean to page JavaScript and
 * loads a signed URL carrying the user's phone and name. When the page asks for files, the chrome
 * client stores the callback in filePathCallback and opens a chooser. onActivityResult later hands
 * the picked URIs to that callback and clears it.
 */
package com.example.lincebao.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.example.lincebao.R;
import com.example.lincebao.bussBean.LCBUserInfo;
import com.example.lincebao.bussBean.UserFeedBackBean;
import com.example.lincebao.databinding.ActivityUserFeedbackBinding;

import ia.Logger;
import ia.PreferenceHelper;

import java.io.File;

import k5.UrlConfig;
import l5.DeviceInfo;
import q5.UrlSigner;

/**
 * fileCallback and filePathCallback each hold at most one pending chooser request. Every branch of
 * onActivityResult that answers one of them sets it back to null.
 */
public class ActivityUserFeedBack extends BaseActivity {
    ActivityUserFeedbackBinding binding;
    WebView webView;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;
    private String cameraFilePath;


    /**
     * The suppression covers the two addJavascriptInterface calls below, which make Java objects
     * callable from scripts in the loaded page.
     */
    @SuppressLint("JavascriptInterface")
    private void initData() {
        // The device description is built first so it can be stored in the bean before the page
        // can read it.
        String msg_device= DeviceInfo.get(this.context).describe(this.context).toString();
        Logger.log("msg device: "+msg_device);

        UserFeedBackBean userFeedBackBean=new UserFeedBackBean(this);
        userFeedBackBean.setDeviceInfo(msg_device);
        //如果设备未登录则传个空字符串
        String phone="";
        String userName="";
        if(LoginSet.userInfo.isLogin()){
            String userInfo=LoginSet.userInfo.toString();
            Logger.log("msg userInfo: "+userInfo);
            userFeedBackBean.setUserInfo(userInfo);
            phone=LoginSet.userInfo.getPhone();
            userName=LoginSet.userInfo.getUserName();
            LCBUserInfo lcbUserInfo=(LCBUserInfo) LoginSet.userInfo.getCustomize();
            // A non-empty real name from the custom user info replaces the login user name. For
            // example, login name abc with real name xyz sends userName=xyz.
            if (lcbUserInfo!=null &&!TextUtils.isEmpty(lcbUserInfo.getRealname())){
                userName=lcbUserInfo.getRealname();
            }
            Logger.log("msg phone: "+phone+" userName: "+userName);
        }
        Logger.log("msg android: "+userFeedBackBean.toString());
        String androidjs="{'ara':'eee'}";
        webView .addJavascriptInterface(androidjs,"test");
        // Page scripts reach userFeedBackBean under the name android. The bean is filled with
        // device and user info before it is exposed.
        webView .addJavascriptInterface(userFeedBackBean,"android");

        String maspzone="";
        maspzone+=getResources().getString(R.string.mapzone_id);
        String index="";
        index+=getResources().getString(R.string.secondary_mapzone_id);
        // With no login this gives phone=&userName=&authId=...&appId=..., so all four keys are
        // always present and only the first two values are empty.
        String params="phone="+phone+"&userName="+userName+"&authId="+maspzone+"&appId="+index;
        // UrlSigner.sign turns the plain parameter string into the text placed after the question
        // mark of the loaded URL.
        String encodeingParams= UrlSigner.sign(params);
        String sign= encodeingParams;
        String url= UrlConfig.getUrl();
        String mapXnjParams=url+"?"+sign;
        Logger.log("msg url: "+mapXnjParams);
        webView.loadUrl(mapXnjParams);
        // Each finished page load re-applies the debug console state, because the toggle is sent
        // as a JavaScript call into the current page.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                updateVConsole();
            }
        });

    }

    private void initView() {
        webView = binding.webViewUserFeedback;
        WebSettings settings;
        // Remote inspection of the page is turned on only when the app is built debuggable.
        webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Together with the universal-access setting below, this stops pages loaded from file URLs
        // from reading other files or origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 允许访问定位
        settings.setGeolocationEnabled(true);
        // Media in the page may start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer valueCallback itself.
                // The callback is kept until onActivityResult delivers either a result or null.
                filePathCallback = valueCallback;
                openImageChooser();
                return true;
            }
        });
    }

    /**
     * Returns whether the path names an existing file. It returns false on any exception, such as
     * a null name passed to the File constructor.
     */
    public static boolean fileExists(String filename) {
        try {
            File file = new File(filename);
            boolean exists = file.exists();
            if (exists) {
                return true;
            } else {
                return false;
            }
        }catch (Exception ex){}
        return false;
    }

    /**
     * 处理选择文件结果
     */
    private void handleChooserResult(Intent data) {
        // Builds the URI array for filePathCallback, which must be non-null here. Multiple picks
        // arrive through ClipData, but a data string, when present, replaces that list with a
        // single URI. A null intent yields null, which the page receives as no selection.
        Uri[] results = null;
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[] { Uri.parse(dataString) };
            }
        }
        // Clearing the field after answering prevents a second delivery to the same callback.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;

    }

    /**
     * 更新调试工具状态
     */
    private void updateVConsole() {
        // The mode defaults to official. Only the exact value test shows the console, and any
        // other value hides it.
        String switchModel =
                PreferenceHelper.getInstance().getString("SWITCHMODEL", "official");

        if (switchModel.equals("test")) {
            webView.loadUrl("javascript:mobile.showVconsole()");
        } else {
            webView.loadUrl("javascript:mobile.hideVconsole()");
        }
    }

    /**
     * 跳转到文件选择窗口
     */
    private void openImageChooser() {
        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream, and the
        // MIME type limits them to images.
        Intent mGetContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mGetContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mGetContentIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(mGetContentIntent, "Image Chooser");
        // Request code 128 is the case that onActivityResult routes to handleChooserResult.
        startActivityForResult(chooserIntent, 128);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // With no pending callback, the result belongs to no page request and is ignored.
        if (fileCallback == null && filePathCallback == null) {
            return;
        }

        // On cancel or failure, both callbacks receive null so the page learns that the chooser
        // closed without a file.
        if (i2 != RESULT_OK) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            return;
        }

        switch (i) {
            case 128:
                Uri r = null;
                if (intent != null) {
                    r = intent.getData();
                }

                if (filePathCallback != null) {
                    handleChooserResult(intent);
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(r);
                    fileCallback = null;
                }
                break;

            // Code 129 prefers a URI from the intent and falls back to cameraFilePath when that
            // file exists. fileExists returns false when the path is null.
            case 129:
                Uri result = null;
                if  (intent != null && intent.getData() != null) {
                    result = intent.getData();
                }

                if (result == null) {
                    if (fileExists(cameraFilePath)) {
                        result = Uri.fromFile(new File(cameraFilePath));
                    }
                }

                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                    filePathCallback = null;
                } else if (fileCallback != null) {
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is no
        // history.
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
        // The status bar colour is set here, after super.onCreate has set it from the theme's
        // colorPrimary.
        getWindow().setStatusBarColor(-14974721);
        binding = ActivityUserFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the base class has removed the activity from the application.
        webView.destroy();
    }

    // 返回键响应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same history rule as onBackPressed at the key event; returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            webView.removeAllViews();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and restart its page work along
        // with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }


}
