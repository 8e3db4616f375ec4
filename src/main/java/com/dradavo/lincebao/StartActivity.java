/*
 * Runs the launch screen. On first run it shows a privacy page dialog, then gets storage and
 * location permissions through a chain of dialogs, and then starts app setup once. Setup creates
 * the log folder, starts the logger and the update manager, and hands login checking, token
 * refresh, device binding and survey SDK setup to a pool thread. That thread and the SDK callback
 * set userChecked or sdkInitialized and post empty messages to readyHandler, which marks the
 * splash delay as over and calls navigateWhenReady. Once one of those flags and the delay flag are
 * both set, it opens the first-run setup screen, the main screen or the login screen, closes the
 * loading dialog and finishes.
 */
package com.dradavo.lincebao;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.evvinor.basic.view.web.MzWebview;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.interfaces.CalculateImpl;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.FileUtil;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback2.DebouncedDialogClickListener;
import app.callback2.ResultCallback;
import app.callback2.SafeHandler;
import app.picker.StartLoadingDialog;
import app.update2.UpdateManager;
import app.util3.AppLogger;
import app.util3.AppSettings;
import app.account.AccountInfo;
import app.account.AccountManager;
import app.compat.CutoutHelper;
import dialog.DialogUtils;
import account.LoginStateManager;

/**
 * Launch activity whose permission dialogs keep leading back to a request until the user grants
 * every entry of permissions or closes the app; the two overrides returning true ask the base
 * class for fullscreen and a dark status bar.
 */
public class StartActivity extends BaseActivity {
    /**
     * Set once the login and binding checks are done, on the pool thread or, for binding results
     * -1 and -3, on the UI thread; either this or sdkInitialized lets navigateWhenReady go on.
     */
    private boolean userChecked = false;
    /**
     * Becomes true when readyHandler handles a message, so the splash stays up for at least the
     * delay of the first post, e.g. 1000 ms when nobody is logged in.
     */
    private boolean splashTimeout = false;
    /**
     * Set in the survey SDK init callback whether init succeeded or failed, so a failed init still
     * lets the screen move on after its error dialog.
     */
    private boolean sdkInitialized = false;

    // Posting a null runnable delivers an empty message to handleMessage_try.
    SafeHandler readyHandler = new SafeHandler(this) {
        @Override
        public void handleMessage_try(android.os.Message msg) {
            // Each post to this handler comes after userChecked or sdkInitialized has been set, so
            // the message itself is what ends the splash wait.
            splashTimeout = true;
            navigateWhenReady();
        }
    };

    /**
     * Lets the body of initAppAndEnter run once per activity instance, even though
     * handlePermissions is reached again from onRestart and from the denied dialog.
     */
    private AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Filled in onCreate before any dialog uses it: storage read, storage write and fine location,
     * in that order.
     */
    public String[] permissions;

    /**
     * Stops at the first permission that is not granted; if storage is granted but fine location
     * is not, it returns false on the third entry. An empty array returns true.
     */
    private boolean hasAllPermissions(String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * With everything granted it goes straight to setup; otherwise it starts the explain, then
     * request, dialog chain.
     */
    private void handlePermissions(String[] perms) {
        if (hasAllPermissions(perms)) {
            initAppAndEnter();
        } else {
            showPermissionRequestDialog();
        }
    }

    private void initAppAndEnter() {
        // compareAndSet flips the flag only for the first caller, so a later call, such as one
        // from onRestart after the grant, shows no second dialog and starts no second background
        // thread.
        if (initStarted.compareAndSet(false, true)) {
            // The loading dialog stays up until navigateWhenReady closes it.
            showProgressDialog();

            AppSettings appSettings = AppSettings.getInstance();
            appSettings.bindActivity(this);

            // The log folder has to exist before initRunLog points the logger at it.
            FileUtil.notExistMkdirs(appSettings.getLogDir());

            initRunLog();

            initMapZone();

            // The rest of setup ends in posts to readyHandler, which is what finally leaves this
            // screen.
            startBackgroundInit();

            ((AppApplication) getApplication()).initUmeng();
        }
    }

    /**
     * Runs on the pool thread, so the expiry toast is sent to the UI thread.
     */
    private void checkLoginStatus() {
        // Later code reads LoginSet.userInfo without null checks, so an empty instance is created
        // first.
        if (LoginSet.userInfo == null) {
            LoginSet.userInfo = new LoginUserInfo();
        }

        int result = LoginModule.getInstance().loadUserInfo();
        // Result 1 restores the saved login state, and a restored user whose getCustomize() is
        // null is cleared again. Any other result clears the state and shows a toast that the
        // login has expired.
        if (result == 1) {
            LoginStateManager.getInstance().restore();

            if (LoginSet.userInfo.getCustomize() == null) {
                LoginStateManager.getInstance().clear();
            }
        } else {
            LoginStateManager.getInstance().clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(StartActivity.this.getApplication(), "用户登录已过期,请重新登录", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void initRunLog() {
        String logDir = AppSettings.getInstance().getLogDir();
        // The log folder is passed twice; the fourth argument works out to 20 * 1024 * 1024 =
        // 20971520.
        AppLogger.configure(logDir, 947912704L, 500, 20 * 1024 * 1024, "MZRunLog", logDir);
        AppLogger.start();
    }

    /**
     * Called on the pool thread or the UI thread, after userChecked is set. It posts to
     * readyHandler at once when there is no usable user, and otherwise posts from the init
     * callback.
     */
    private void initSurveyManager() {
        // The user must be logged in and have a non-empty ID; otherwise the SDK is skipped and
        // navigation is triggered with no delay.
        if (!LoginSet.userInfo.isLogin() || TextUtils.isEmpty(LoginSet.userInfo.getUserID())) {
            Log.i("TAG", "initVolModelParams: 用户未登录");
            readyHandler.postDelayed(null, 0);
            return;
        }
        
        LoginUserInfo userInfo = LoginSet.userInfo;
        MzSurveyInitManager initManager = MzSurveyInitManager.INSTANCE;
        initManager.setUserId(userInfo.getUserID());
        initManager.setUserPhone(userInfo.getPhone());
        initManager.setUserName(userInfo.getUserName());
        initManager.setUserToken(userInfo.getToken());
        initManager.setNeedUploadData(true);
        String userId = userInfo.getUserID();
        // The root path is built from the user's ID with a slash appended, so each user ID gets
        // its own data folder.
        initManager.setRootPath(FileUtil.getAndroidFilePath(this, userId) + "/");
        initManager.init(this, new ResultCallback<String>() {
            @Override
            protected void onResult_try(boolean success, String message) {
                sdkInitialized = true;
                if (!success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showMessage(StartActivity.this, message);
                        }
                    });
                }
                // Navigation is posted 500 ms later on both success and failure.
                readyHandler.postDelayed(null, 500);
            }
        });
        
        // The calculation implementation is set right after init is called, not inside its
        // callback.
        CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
    }

    /**
     * Reached only from readyHandler, so every message re-runs this check.
     */
    private void navigateWhenReady() {
        // Goes on only when the delay flag is set and at least one of userChecked and
        // sdkInitialized is; for example, userChecked true with splashTimeout false returns
        // without navigating.
        if (!(userChecked || sdkInitialized) || !splashTimeout) {
            return;
        }

        if (LoginSet.userInfo.isLogin()) {
            // FIRST_INSTALL_APP defaults to true, so a logged-in user with no stored value goes to
            // the area and location setup screen; only a stored false leads to MainActivity.
            boolean firstInstall = AppSettings.getInstance().getBoolean("FIRST_INSTALL_APP", true);
            if (firstInstall) {
                startActivity(new Intent(StartActivity.this, InitAreaModelAndLocationActivity.class));
            } else {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
        }

        // The loading dialog is dismissed before finish so it is not left on a finishing activity.
        closeProgressDialog();
        finish();
    }

    /**
     * Shown when the system request comes back with any denial; it offers the app details settings
     * or another check.
     */
    private void showPermissionDeniedDialog() {
        String appName = getString(R.string.app_name);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle(appName);
        builder.setCancelable(false);
        builder.setMessage("请到“应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                // Opens this package's app details settings screen; NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recent-apps
                // list once the user leaves it.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // This checks again rather than requesting again, so if the user granted the
                // permissions in settings setup starts; otherwise the request dialog comes back.
                handlePermissions(permissions);
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached when the request dialog is declined: one button goes back to the request dialog, the
     * other closes the app.
     */
    private void showPermissionRationaleDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle("亲，要不要再想想？");
        builder.setMessage("若您不同意软件权限申请，很遗憾我们将无法为您提供服务！");
        builder.setCancelable(false);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPermissionRequestDialog();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeApp();
            }
        });
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Explains why storage and location are needed before the system prompt; declining leads to
     * the rationale dialog, not straight to closing.
     */
    private void showPermissionRequestDialog() {
        String appName = getString(R.string.app_name);
        String message = "";
        message += "" + appName + "功能的正常使用，请允许以下权限；";
        message += "1.存储权限：用于缓存与读取用户信息、调查数据、日志文件等内容；";
        message += "2.位置权限：用于定位您所在省份计算蓄积；";
        message += "";
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle(appName);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Request code 10000 is the one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(StartActivity.this, permissions, 10000);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPermissionRationaleDialog();
            }
        });
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initMapZone() {
        UpdateManager updateMgr = UpdateManager.getInstance();
        String mapZoneId = getResources().getString(R.string.mapzone_id);
        String secondaryId = getResources().getString(R.string.secondary_mapzone_id);
        // The update manager gets the application context rather than this activity, two IDs from
        // string resources and two empty strings, and is started right away.
        updateMgr.init(getApplicationContext(), mapZoneId, secondaryId, "", "");
        updateMgr.start();
    }

    /**
     * Clearing the field makes the next showProgressDialog build a new dialog.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Overlays the bei_an string on the decor view, centred at the bottom and raised above the
     * navigation bar.
     */
    private void addRecordNumberLabel() {
        FrameLayout rootView = (FrameLayout) getWindow().getDecorView();
        TextView recordLabel = new TextView(context);
        recordLabel.setText(getResources().getString(R.string.bei_an));
        recordLabel.setTextSize(12f);
        recordLabel.setTextColor(getResources().getColor(com.draderio.R.color.gps_blue));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // A 126 px bar gives a 136 px bottom margin; if the bar height can't be read it is 0 and
        // the margin is 10 px.
        int virtualBarHeight = getVirtualBarHeight();
        Log.i("virturelBarHeigh", "" + (virtualBarHeight + 10));
        layoutParams.setMargins(0, 0, 0, virtualBarHeight + 10);
        rootView.addView(recordLabel, layoutParams);
    }

    /**
     * Runs on AsyncTask's shared pool so the sleep and the network calls stay off the UI thread;
     * results go back through userChecked, initSurveyManager and posts to readyHandler.
     */
    private void startBackgroundInit() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public void run() {
                checkLoginStatus();

                // With nobody logged in, the SDK and token steps are skipped and navigation
                // follows after 1000 ms.
                if (!LoginSet.userInfo.isLogin()) {
                    userChecked = true;
                    readyHandler.postDelayed(null, 1000);
                    return;
                }

                // When offline, the token refresh and binding check are skipped and the SDK is set
                // up from the stored login.
                if (!NetworkUtils.isNetworkConnected(StartActivity.this)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(StartActivity.this, "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    userChecked = true;
                    initSurveyManager();
                    return;
                }

                try {
                    // Waits 2000 ms before replacing the token, so an online start takes at least
                    // that long.
                    Thread.sleep(2000);
                    LoginModule.getInstance().replaceToken();

                    // isLogin is read again after replaceToken; only a user who is still logged in
                    // has the login state refreshed and the stored account loaded and written
                    // back.
                    if (LoginSet.userInfo.isLogin()) {
                        LoginStateManager.getInstance().refresh();
                        AccountInfo accountInfo = AccountManager.getInstance().loadAccount();
                        Log.i("test", "lastInfo==============");
                        AccountManager.getInstance().updateAccount(accountInfo);
                    }

                    // The check runs here once; the login module's own binding is switched off after it is read.
                    boolean bindingDevice = BindDeviceModule.getInstance().isBindingDevice();
                    BindDeviceModule.getInstance().setBindingDevice(false);
                    if (bindingDevice) {
                        // The binding result code picks the path: 1 and 2 go on, -1 and -3 show a
                        // toast, clear the login and go on, and -2 shows an exit dialog.
                        int resultCode = BindDeviceModule.getInstance().bindDeviceIntegration(StartActivity.this).getCode();
                        switch (resultCode) {
                            case 1:
                            case 2:
                                userChecked = true;
                                initSurveyManager();
                                break;
                            case -1:
                            case -3:
                                // This block runs on the UI thread, so here initSurveyManager runs
                                // there and reads isLogin after the clear.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(StartActivity.this.getApplication(),
                                                "", Toast.LENGTH_LONG).show();
                                        LoginStateManager.getInstance().clear();
                                        userChecked = true;
                                        initSurveyManager();
                                    }
                                });
                                break;
                            // The message says the device is unbound and this month's unbind count
                            // is used up; no flag is set and nothing is posted, so this screen
                            // stays until the dialog exits.
                            case -2:
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.showConfirmDialog(StartActivity.this, 
                                                AppSettings.getInstance().getProjectName(),
                                                "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备", 
                                                new DebouncedDialogClickListener(StartActivity.this) {
                                                    @Override
                                                    public void onClick_try(DialogInterface dialog, int which) {
                                                        // The login listener can take over the exit: if
                                                        // onLoginActivityExit returns true nothing more
                                                        // happens, otherwise AppApplication.exitApp closes
                                                        // the app.
                                                        if (LoginBusinessManager.getInstance().getLoginListen()
                                                                .onLoginActivityExit(StartActivity.this)) {
                                                            return;
                                                        }
                                                        AppApplication.getInstance().exitApp(StartActivity.this);
                                                    }
                                                });
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    } else {
                        userChecked = true;
                        initSurveyManager();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure in any online step still goes on to SDK setup with whatever login
                    // state is left.
                    userChecked = true;
                    initSurveyManager();
                }
            }
        });
    }

    /**
     * Compares the full display height, read through getRealMetrics called by reflection, with the
     * height the app gets; for example, 2340 real and 2214 usable gives 126.
     */
    public int getVirtualBarHeight() {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the reflection call fails, vh stays 0.
        return vh;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isShowDarkStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The label goes onto the decor view before the window flags below are changed.
        addRecordNumberLabel();

        int sdkInt = Build.VERSION.SDK_INT;
        Log.i("sdk", "" + sdkInt);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        float density = dm.density;
        Log.i("", "" + dm.widthPixels + "" + dm.heightPixels + " densityDpi : " + densityDpi + " density: " + density);

        // On Android 9 and later the window may draw into the short edges of the display cutout;
        // older versions get the plain fullscreen flag.
        if (sdkInt >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            CutoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        // Hides the status bar through system UI visibility on every version.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, 
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 
                Manifest.permission.ACCESS_FINE_LOCATION};

        // The disclaimer flag defaults to true, so a first launch shows the privacy page dialog
        // and later launches go straight to the permission check.
        boolean isShowDisclaimers = AppSettings.init(this).getBoolean("isShowDisclaimers", true);
        if (isShowDisclaimers) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View layout = inflater.inflate(R.layout.webview_layout_start, null);
            MzWebview webView = layout.findViewById(R.id.webView);
            String url = "http://app-privacy.example/privacy.html";
            webView.loadUrl(url);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AlertDialog);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Acceptance is stored before moving on, so later launches skip the dialog and
                    // onRestart may run the permission check.
                    AppSettings.init(StartActivity.this).putBoolean("isShowDisclaimers", false);
                    ((AppApplication) getApplication()).initUmeng();
                    handlePermissions(permissions);
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining ends the process at once.
                    System.exit(1);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            android.app.AlertDialog dialog = builder.create();
            dialog.setTitle("");
            dialog.setView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            handlePermissions(permissions);
        }
    }

    /**
     * Only request code 10000 is handled. For example, results [0, -1, 0] (granted, denied,
     * granted) show the denied dialog, while an empty results array leaves allGranted true and
     * starts setup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                initAppAndEnter();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * When the activity comes back, for example from the settings screen the denied dialog opens,
     * permissions are checked again; this happens only after the disclaimer is accepted, so a run
     * still waiting on the privacy dialog is left alone.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        boolean isShowDisclaimers = AppSettings.init(this).getBoolean("isShowDisclaimers", true);
        if (!isShowDisclaimers) {
            handlePermissions(permissions);
        }
    }

    /**
     * Created on demand by showProgressDialog; closeProgressDialog dismisses it and clears it.
     */
    StartLoadingDialog progressDialog;

    /**
     * Reuses the existing dialog if there is one, so repeated calls show a single dialog.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new StartLoadingDialog(this);
        }
        progressDialog.show();
    }
}
