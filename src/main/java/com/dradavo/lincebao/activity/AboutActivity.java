/*
 * Shows the about screen: the app name with a suffix for the stored server mode, the app version
 * with a number taken from a stored parameter file name, and entries for an update check and the
 * user and privacy agreements. onCreate_try inflates the layout, binds widgets and listeners in
 * initView, then fills text in initData, which needs those widgets bound first. Logo taps are
 * counted, and the seventh tap flips the stored "SWITCHMODEL" value between "official" and "test",
 * re-initialises the login service and then logs the user out. A CALL_PHONE permission result
 * dials phoneNumber once the grant is confirmed.
 */
package com.dradavo.lincebao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.dradavo.mapzone.login.module.LoginModule;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.mzsurvey.base.activity.WebViewActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.calvira.dradavo.base.MzTitleBarActivity;

import app.account.AccountManager;
import app.callback2.DebouncedViewClickListener;
import app.callback2.SafeCallback;
import app.mine.ConfirmDialog;
import dialog.DialogUtils;
import app.update2.UpdateManager;
import app.update2.UpdateChecker;
import app.model.UpdateInfo;
import app.util3.AppLogger;

public class AboutActivity extends MzTitleBarActivity {

    /**
     * logo图片
     */
    private ImageView logoImage;
    /**
     * app名字文本
     */
    private TextView appNameText;
    /**
     * 系数版本文本
     */
    private TextView appParamVersionText;
    /**
     * app版本文本
     */
    private TextView appVersionText;
    /**
     * 检测更新文本
     */
    private TextView checkUpdateText, updateVersionLabel;
    /**
     * 用户协议
     */
    private TextView userAgreementText;

    /**
     * 隐私协议
     */
    private TextView privacyAgreementText;

    /**
     * Request code matched in onRequestPermissionsResult to know that the CALL_PHONE result
     * belongs to this screen.
     */
    private int callPhoneRequestCode = 12345;
    /**
     * Number dialled after the permission is granted; when it is null or empty, no call is
     * started.
     */
    private String phoneNumber;

    private void callPhone(String number) {
        // A direct call intent needs CALL_PHONE at runtime, which is why the permission callback
        // checks the grant before calling this.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        startActivity(phoneIntent);
    }

    /**
     * 退出登陆
     */
    private void logout() {
        // Login info is cleared and the database closed before the login screen opens, so the new
        // session starts without the old account's state.
        AccountManager.getInstance().clearLoginInfo();
        DBManager.getInstance().closeDataBase();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        // Finishing removes the about screen, so Back from the login screen does not return here.
        finish();
    }
    private void showTestModeDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setContent(getString(R.string.test_mode_message));
        confirmDialog.show(getSupportFragmentManager(), "TestModeFragment");

        // Only onSure logs out; if the dialog is dismissed otherwise, the mode is already stored
        // as "test" but the user stays logged in.
        confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onSure() {
                logout();
            }

        });
    }
    /**
     * 点击logo图片次数
     **/
    private int logoClickCount = 0;

    private void toggleSwitchMode() {
        // A missing key reads as "official", and a stored empty string is treated the same, so
        // both switch to test; any other stored value matches neither branch and nothing changes.
        String switchModel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (switchModel.equals("official") || TextUtils.isEmpty(switchModel)) {
            AppLogger.logTrace("进入测试模式");
            ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
            // The login service is re-initialised only after the new mode has been written.
            LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
            appNameText.setText(getResources().getText(R.string.app_name) + getResources().getString(R.string.test));
            showTestModeDialog();
        } else if (switchModel.equals("test")) {
            AppLogger.logTrace("进入正式模式");
            ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "official");
            LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.official));
            // The logout runs only when the user clicks the dialog, after it has been dismissed.
            DialogUtils.showMessageDialog(this, "", "测试模式已关闭。", true, new DialogUtils.DialogClickListener() {
                @Override
                public void onClickListener_try(View view, Dialog dialog) {
                    dialog.dismiss();
                    logout();
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        String switchModel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        // Any value other than "test", including the "official" default, gets the official suffix.
        if (switchModel.equals("test")) {
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.test));
        } else {
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.official));
        }

        //获取系数版本名称
        String calParamName = ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME");
        // Example: "volmodel-12.cfg" loses ".cfg" to give "volmodel-12", splits into ["volmodel",
        // "12"], and a version text of "1.0" becomes "1.0.12"; names not matching this pattern
        // leave the version text unchanged.
        if (!TextUtils.isEmpty(calParamName) && calParamName.startsWith("volmodel-") && calParamName.endsWith(".cfg")) {
            String[] splits = calParamName.replace(".cfg", "").split("-");
            String paramNum = splits[1];
            appVersionText.setText(appVersionText.getText().toString() + "." + paramNum);
        }

        String mapzoneId = getResources().getString(R.string.mapzone_id);
        String appId = getResources().getString(R.string.secondary_mapzone_id);
        // App ids are set here, before any manual update check can be started from this screen.
        UpdateManager.getInstance().setAppIds(mapzoneId, appId);
    }


    /**
     * 初始化页面
     */
    private void initView() {
        logoImage = (ImageView) findViewById(R.id.about_ic_launcher);
        appNameText = findViewById(R.id.app_name);
        appParamVersionText = findViewById(R.id.app_param_version);
        checkUpdateText = findViewById(R.id.tv_update_version);
        updateVersionLabel = findViewById(R.id.tv_update_version);
        userAgreementText = findViewById(R.id.tv_user_xieyi);
        privacyAgreementText = findViewById(R.id.tv_yinsi_xieyi);
        appVersionText = findViewById(R.id.app_version);

        // All three text entries share one debounced listener that dispatches on the view id.
        userAgreementText.setOnClickListener(textClickListener);
        privacyAgreementText.setOnClickListener(textClickListener);
        checkUpdateText.setOnClickListener(textClickListener);
        // The logo uses a plain listener so that every tap is counted toward the seven-tap switch.
        logoImage.setOnClickListener(logoClickListener);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        // The layout must be set before initView calls findViewById, and initView must run before
        // initData writes to appNameText and appVersionText.
        setContentView(R.layout.activity_about);
        setTitle("关于");

        UploadLogUtil.MZBehaviorLog(this, "进入关于界面", "进入关于界面");

        initView();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callPhoneRequestCode == requestCode) {
            // The grant is re-read with checkSelfPermission instead of trusting grantResults, so a
            // denial still shows the tip.
            boolean grant = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
            //有赋予申请权限回调后再判断是否真的赋予权限，没有的话，还是有提示
            if (!grant) {
                DialogUtils.showTip(AboutActivity.this, "获取电话权限失败！如需拨打电话，请到系统设置手动打开电话权限。");
            } else {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
            }
        }
    }

    /**
     * 版本检测更新监听
     */
    private SafeCallback versionCheckListener = new SafeCallback() {
        @Override
        protected void dispatchTry(final int state, final String msg, final Object info) {
            // The payload is cast to UpdateInfo; a null payload passes through as null.
            showLatestVersionToast(state, msg, (UpdateInfo) info);
        }

        protected void showLatestVersionToast(final int state, final String msg, final UpdateInfo info) {
            // Posted with runOnUiThread so the toast is shown on the main thread, whatever thread
            // dispatches the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a null UpdateInfo produces feedback here, the "already latest version"
                    // toast; a non-null one shows nothing in this method.
                    if (null == info) {
                        Toast.makeText(context, "当前已经是最新版本", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    };

    View.OnClickListener logoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.about_ic_launcher) {
                // The count is never reset except on the seventh tap, so taps spread across the
                // screen's lifetime still add up.
                logoClickCount++;
                if (logoClickCount == 7) {
                    logoClickCount = 0;
                    toggleSwitchMode();
                } else if (logoClickCount >= 4) {
                    String switchModel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
                    // The toast names the mode the switch will lead to, the opposite of the stored
                    // one.
                    String nextMode = switchModel.equals("test") ? "正式模式" : "测试模式";
                    Toast.makeText(v.getContext(), "再点击" + (7 - logoClickCount) + "次切换" + nextMode + "。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private DebouncedViewClickListener textClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {

            int id = view.getId();

            if (id == R.id.tv_update_version) {
                // 标准manual check更新方式
                UpdateChecker.getInstance().checkUpdate(versionCheckListener);
                UploadLogUtil.MZBehaviorLog(AboutActivity.this, "版本检测更新", "版本检测更新");
            } else if (id == R.id.tv_user_xieyi) {


                // The web view screen gets a title through "webview_type" and the page address
                // through "webview_url".
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webview_type", "用户协议");
                intent.putExtra("webview_url", "http://service-portal.example/service.html");
                startActivity(intent);
            } else if (id == R.id.tv_yinsi_xieyi) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webview_type", "隐私协议");
                intent.putExtra("webview_url", "http://service-portal.example/privacy.html");
                startActivity(intent);
            }


        }
    };

}
