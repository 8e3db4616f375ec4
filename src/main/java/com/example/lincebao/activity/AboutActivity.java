/*
 * Shows the About screen: the app name with a mode suffix, the stored parameter config version, a
 * version check link, and links to the user and privacy agreements. Seven taps on the launcher
 * icon switch a stored "SWITCHMODEL" preference between "official" and "test". Each switch
 * re-initialises the login service, updates the label and ends with a dialog whose confirm logs
 * the user out and opens the login screen. initView must run before initData, because initData
 * writes into the views that initView looks up.
 */
package com.example.lincebao.activity;

import android.Manifest;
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

import fragment.TestModeDialog;

import cn.dradavo.mapzone.login.module.LoginModule;

import com.example.lincebao.R;
import com.example.lincebao.login.LoginActivity;

import session.AppSession;

import callback.OnClickTryListener;
import callback.ResultCallback;

import util.Logger;
import util.PreferenceHelper;

import config.MapZoneConfig;

import update.VersionChecker;

import app.ModuleContext;

import version.VersionInfo;

import dialog.DialogUtils;

import analytics.Analytics;

import database.DbHelper;

public class AboutActivity extends BaseActivity {

    private ImageView launcherIcon; // 图标
    private TextView appNameText;  // 应用名称
    private TextView appParamVersionText; // 参数配置版本
    private TextView updateVersionText;  // 版本更新


    private TextView userAgreementText; // 用户协议
    private TextView privacyAgreementText; // 隐私协议

    private String phoneNumber;
    /**
     * Only compared against the request code in onRequestPermissionsResult; a different code there
     * means the result is ignored.
     */
    private int callPhoneRequestCode = 12345; // 拨打电话的请求码
    /**
     * Counts icon taps for the hidden mode switch; it lives as long as this activity and resets
     * only on the seventh tap.
     */
    private int logoClickCount = 0;
    private TextView updateVersionView;

    /**
     * Only an empty result is reported: a null VersionInfo shows "already latest", while a
     * non-null one produces nothing here, and the int and String are ignored.
     */
    private ResultCallback<VersionInfo> versionCheckCallback = new ResultCallback<VersionInfo>() {
        @Override
        protected void onResult(int i, String s, final VersionInfo versionInfo) throws Exception {
            // The toast is posted through runOnUiThread so it is shown on the main thread
            // whichever thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (versionInfo == null) {
                        Toast.makeText(context, "当前已经是最新版本", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    };

 /**
     * @Title: logoutToLogin
     * @Description: 退出当前用户，并跳转登陆界面。
     * @return: void
     */
    private void logoutToLogin() {

        // Session logout and the database clear come before the login screen starts, so it opens
        // with no user data left.
        AppSession.getInstance().logout();
        DbHelper.getInstance().clear();
        startActivity(new Intent(AboutActivity.this, LoginActivity.class));
        // Finishing removes this screen from the back stack, so Back from login does not return to
        // it.
        finish();
    }

    /**
     * @Title: showTestModeDialog
     * @Description: 显示测试模式界面。
     * @return: void
     */
    private void showTestModeDialog() {
        TestModeDialog testModeDialog = new TestModeDialog();
        testModeDialog.setMessage(getString(R.string.test_mode_message));
        testModeDialog.show(getSupportFragmentManager(), "TestModeFragment");
        // The listener is attached after show(); only a confirm leads to logout, and other ways of
        // closing the dialog leave the user signed in.
        testModeDialog.setListener(new TestModeDialog.TestModeDialogListener() {
            @Override
            public void onConfirm() {
                logoutToLogin();
            }
        });
    }

    View.OnClickListener logoClickListener = new View.OnClickListener() {

        public void onClick(View view) {

            if (view.getId() == R.id.about_ic_launcher) {
                logoClickCount++;

                // Taps 1 to 3 are silent, taps 4 to 6 show a countdown, and tap 7 resets and
                // toggles. On the fifth tap, for example, 7 - 5 gives "再点击2次".
                if (logoClickCount == 7) {
                    logoClickCount = 0;
                    toggleSwitchMode();
                } else if (logoClickCount >= 4) {
                    String currentModle = PreferenceHelper.getInstance().getString("SWITCHMODEL", "official");
                    // The hint names the mode the user will switch to: any stored value other than
                    // "test" is treated as official, so it offers test mode.
                    String nextModle = currentModle.equals("test") ? "正式模式" : "测试模式";
                    Toast.makeText(view.getContext(), "再点击" + (7 - logoClickCount) + "次切换" + nextModle + "。", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    };


    /**
     * @Title: toggleSwitchMode
     * @Description: 切换测试模式和正式模式。
     * @return: void
     */
    private void toggleSwitchMode() {
        // A missing preference reads as "official", so the first toggle on a fresh install enters
        // test mode.
        String prevModle = PreferenceHelper.getInstance().getString("SWITCHMODEL", "official");

        if (prevModle.equals("official") || TextUtils.isEmpty(prevModle)) {
            Logger.log("进入测试模式");
            PreferenceHelper.getInstance().putString("SWITCHMODEL", "test");
            // The new mode is written before initService is called, and the login service is
            // rebuilt each time the mode changes.
            LoginModule.getInstance().initService(ModuleContext.getContext());

            // Each mode gets the same suffix on the name here as in initData.
            appNameText.setText(getResources().getText(R.string.app_name) + getResources().getString(R.string.test));
            showTestModeDialog();
        } else if (prevModle.equals("test")) {
            Logger.log("进入正式模式");
            PreferenceHelper.getInstance().putString("SWITCHMODEL", "official");
            LoginModule.getInstance().initService(ModuleContext.getContext());
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.official));

            // Unlike test mode, the official path shows a plain confirm dialog, and its button
            // both dismisses the dialog and logs out.
            DialogUtils.showConfirmDialog(AboutActivity.this, "", "测试模式已关闭。", true, new DialogUtils.DialogClickListener() {
                @Override
                public void onClickListener_try(View v, Dialog dialog) throws Exception {
                    dialog.dismiss();
                    logoutToLogin();
                }
            });
        }
    }

    /**
     * @Title: initData
     * @Description: 初始化数据。
     * @return: void
     */
    private void initData() {
        String switchModle = PreferenceHelper.getInstance().getString("SWITCHMODEL", "official");

        // Only the exact value "test" gets the test suffix; every other value, including the
        // default, is labelled official.
        if (switchModle.equals("test")) {
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.test));
        } else {
            appNameText.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.official));
        }
        // 企业参数版本
        String entparamVersion = PreferenceHelper.getInstance().getValue("CAL_PARAM_CFG_FILE_NAME");
        appParamVersionText.setText(entparamVersion);

        String mapzoneId = getResources().getString(R.string.mapzone_id);
        String s_mapzoneId = getResources().getString(R.string.secondary_mapzone_id);
        // The primary and secondary ids come from string resources and are passed to MapZoneConfig
        // each time the screen is created.
        MapZoneConfig.getInstance().init(mapzoneId, s_mapzoneId);
    }


    /**
     * @Title: initView
     * @Description: 初始化属性。
     * @return: void
     */
    private void initView() {
        launcherIcon = findViewById(R.id.about_ic_launcher);
        appNameText = findViewById(R.id.app_name);
        appParamVersionText = findViewById(R.id.app_param_version);
        updateVersionText = findViewById(R.id.tv_update_version);


        updateVersionView = (TextView) findViewById(R.id.tv_update_version);

        userAgreementText = (TextView) findViewById(R.id.tv_user_xieyi);
        privacyAgreementText = (TextView) findViewById(R.id.tv_yinsi_xieyi);


        // The version, user agreement and privacy agreement views share one listener, which
        // branches on the view id.
        updateVersionText.setOnClickListener(agreementClickListener);
        userAgreementText.setOnClickListener(agreementClickListener);
        privacyAgreementText.setOnClickListener(agreementClickListener);

        launcherIcon.setOnClickListener(logoClickListener);
    }

    /**
     * @Title: callPhone
     * @Description: 拨打电话。
     * @return: void
     */
    private void callPhone(String number) {
        // ACTION_CALL places the call directly instead of opening the dialer, so it needs the
        // CALL_PHONE permission.
        startActivity(
                new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + number)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于");
        Analytics.logEvent(AboutActivity.this, "进入关于界面", "进入关于界面");
        initView();
        initData();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 拨打电话
        if (callPhoneRequestCode == requestCode) {
            // The decision uses the current permission state from ContextCompat, not grantResults,
            // so it reflects what the system now allows.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.showMessage(this, "获取电话权限失败！如需拨打电话，请到系统设置手动打开电话权限。");
            } else {
                // Even with permission granted, nothing is dialled unless phoneNumber holds a
                // non-empty value.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
            }
        }

    }


    // 点击事件监听器
    private OnClickTryListener agreementClickListener = new OnClickTryListener() {

        @Override
        public void onClick_try(View v) {
            int id = v.getId();
            // Version check: the result comes back through versionCheckCallback, and the analytics
            // event is logged right after the request starts.
            if (id == R.id.tv_update_version) {
                // 版本检测更新
                VersionChecker.getInstance().checkVersion(versionCheckCallback);
                Analytics.logEvent(AboutActivity.this, "版本检测更新", "版本检测更新");

                return;
            } else if (id == R.id.tv_user_xieyi) {

                // Both agreement links open WebViewActivity with a "webview_type" title and a
                // "webview_url" extra; only those two values differ between the branches.
                Intent userXieyiIntent = new Intent(context,
                        WebViewActivity.class);
                userXieyiIntent.putExtra("webview_type", "用户协议");
                userXieyiIntent
                        .putExtra("webview_url",
                                "http://docs.example/service.html");
                startActivity(userXieyiIntent);
                return;
            } else if (id == R.id.tv_yinsi_xieyi) {

                Intent yinsiXieyiIntent = new Intent(context,
                        WebViewActivity.class);
                yinsiXieyiIntent.putExtra("webview_type", "隐私协议");
                yinsiXieyiIntent.putExtra("webview_url",
                        "http://docs.example/privacy.html");
                startActivity(yinsiXieyiIntent);
                return;
            }
        }
    };

}
