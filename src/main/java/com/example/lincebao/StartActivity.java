/*
 * Runs the app's launch screen. The privacy notice must be accepted once, which is remembered in
 * the isShowDisclaimers preference. Then the storage and location permissions are requested,
 * cycling through explanation, retry and system-settings dialogs until they are granted or the app
 * exits. After that, startInitOnce sets up preferences, run logging and the map SDK at most once,
 * and hands login and session refresh to a pool thread that continues into loadStartupAd. Every
 * path ends by posting to delayHandler, whose message sets adTimerDone and lets navigateNext pick
 * the login, first-run or main screen and finish this activity.
 */
package com.example.lincebao;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.example.lincebao.activity.BaseActivity;
import com.example.lincebao.activity.SelectAreaModelAndLocationActivity2;
import com.example.lincebao.login.LoginActivity;
import com.evvinor.basic.view.web.MzWebview;

import account.SessionManager;

import session.AppSession;
import session.SessionInfo;

import handler.SafeHandler;

import util.Logger;
import util.NetworkHelper;
import util.PreferenceHelper;

import sdk.MapZoneSdk;

import dialog.DialogUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import common.Analytics;
import common.NumberUtils;

import widget.LoadingDialog;

import verify.PhoneVerifier;

import data.DbHelper;

public class StartActivity extends BaseActivity {
    /**
     * Storage-read, storage-write and fine-location permissions, filled in onCreate before any
     * dialog or onRestart reads it; the system request, the settings dialog and onRestart all pass
     * this same array.
     */
    public String[] permissions;
    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so a later
     * show builds a fresh dialog instead of reusing a dismissed one.
     */
    LoadingDialog loadingDialog;
    /**
     * Set when the login check finishes, or straight away when no one is logged in or there is no
     * network; navigateNext needs it (or advertShown) before leaving.
     */
    private boolean loginFlowDone = false;
    /**
     * Set only when a delayHandler message arrives, so the screen stays up at least the posted
     * delay (0, 500 or 1000 ms by path) before navigateNext can proceed.
     */
    private boolean adTimerDone = false;
    /**
     * Set when phone verification succeeds while NumberUtils reports enabled; navigateNext accepts
     * it in place of loginFlowDone.
     */
    private boolean advertShown = false;
    /**
     * Messages posted by startBackgroundInit and loadStartupAd arrive here; each marks the timer
     * done and retries navigation, which goes ahead only if the other condition already holds.
     */
    SafeHandler delayHandler = new SafeHandler(this){
        @Override
        public void handleMessage_try(Message msg) throws Exception {
            adTimerDone = true;
            navigateNext();
        }
    };
    /**
     * checkPermissions is reached from onCreate, the disclaimer button, the settings dialog and
     * every onRestart, so compareAndSet lets only the first granted check run the initialisation.
     */
    private AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Overlays the R.string.bei_an text centred at the bottom of the decor FrameLayout, on top of
     * the activity's own content.
     */
    private void addBottomNotice() {
        FrameLayout containLayout = (FrameLayout) getWindow().getDecorView();
        TextView webtv = new TextView(context);
        String a = getResources().getString(R.string.bei_an);
        webtv.setText(a);
        webtv.setTextSize(12f);
        webtv.setTextColor(getResources().getColor(com.calvira.R.color.gps_blue));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Pixel height of the navigation bar plus a 10 px gap; e.g. a 126 px bar gives a 136 px
        // bottom margin, and a failed measurement (0) leaves just 10.
        int virtualBarHeigh_ = getVirtualBarHeight();
        virtualBarHeigh_ += 10 ;

        Log.i("virturelBarHeigh",""+virtualBarHeigh_);
        layoutParams.setMargins(0, 0, 0, virtualBarHeigh_);

        containLayout.addView(webtv, layoutParams);
    }

    /**
     * Runs on a pool thread because it sleeps and calls the login module. Each of its three exits
     * sets loginFlowDone: a logged-out user gets navigation scheduled after 1000 ms, while offline
     * and normal runs go on to loadStartupAd.
     */
    private void startBackgroundInit() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                refreshUserInfo();
                // refreshUserInfo guarantees LoginSet.userInfo is non-null, so isLogin is callable
                // here; logged-out users skip verification and the 1 s timer routes them to
                // LoginActivity.
                if (!LoginSet.userInfo.isLogin()) {
                    loginFlowDone = true;
                    delayHandler.postDelayed(null, 1000);
                    return;
                }
                // Offline, the token swap is skipped but loadStartupAd still runs, so a logged-in
                // user still goes through phone verification.
                if (!NetworkHelper.isNetworkAvailable()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(StartActivity.this, "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    loginFlowDone = true;
                    loadStartupAd();
                    return;
                }
                try {
                    // Fixed 2 s wait before the token swap, keeping the splash up at least that
                    // long on this path.
                    Thread.sleep(2000);
                    LoginModule.getInstance().replaceToken();
                    // The token swap can leave the user logged out, so the session is refreshed
                    // and the last session info re-applied only if the login survived.
                    if (LoginSet.userInfo.isLogin()) {
                        SessionManager.getInstance().refresh();
                        SessionInfo lastInfo = AppSession.getInstance().getLastInfo();
                        Log.i("test", "lastInfo==============");
                        AppSession.getInstance().update(lastInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    StartActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginFlowDone = true;
                            loadStartupAd();
                        }
                    });
                }
            }
        });
    }

    /**
     * True only when every listed permission is already granted; an empty array counts as granted.
     */
    private boolean hasPermissions(String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Entry to the permission cycle: all granted means initialisation, otherwise the explanation
     * dialog that leads to the system request.
     */
    private void checkPermissions(String[] perms) {
        if (hasPermissions(perms)) {
            startInitOnce();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Does nothing when no dialog is held, and clears the field so the next show builds a new
     * dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * Preferences are initialised before their data path is read for NumberUtils and the run log,
     * and the map SDK is started before the background login work begins.
     */
    private void startInitOnce() {
        if (!initStarted.compareAndSet(false, true)) return;
        showLoadingDialog();
        PreferenceHelper m = PreferenceHelper.getInstance();
        m.init(this);
        NumberUtils.setPath(m.getDataPath());
        initRunLog();

        initMapZone();

        startBackgroundInit();
    }

    /**
     * Passes the application context rather than this activity, which finishes once navigation
     * happens, together with both id strings and two empty strings, then starts the SDK.
     */
    private void initMapZone() {
        MapZoneSdk mapZoneSdk = MapZoneSdk.getInstance();
        String mapzoneId = getResources().getString(R.string.mapzone_id);
        String secondaryMapzoneId = getResources().getString(R.string.secondary_mapzone_id);
        mapZoneSdk.init(getApplicationContext(), mapzoneId, secondaryMapzoneId, "", "");
        mapZoneSdk.start();
    }

    /**
     * Called on the pool thread, so the expiry toast is posted to the UI thread. Any loadUserInfo
     * result other than 1 is treated as an expired login and clears the session; on 1 the session
     * is restored, but still cleared when the user has no customize data.
     */
    private void refreshUserInfo() {
        if (LoginSet.userInfo == null) {
            LoginSet.userInfo = new LoginUserInfo();
        }
        int userInfoState = LoginModule.getInstance().loadUserInfo();
        if (userInfoState != 1) {
            SessionManager.getInstance().clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplication(), "用户登录已过期,请重新登录", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        SessionManager.getInstance().restore();
        if (LoginSet.userInfo.getCustomize() == null) {
            SessionManager.getInstance().clear();
        }
    }

    /**
     * Starts the run logger in the preference data path, the same path handed to NumberUtils.
     */
    private void initRunLog() {
        String path = PreferenceHelper.getInstance().getDataPath();
        Logger.init(path, 947912704L, 500, 20971520, "MZRunLog", path);
        Logger.start();
    }

    /**
     * On a pool thread, a logged-in user with a non-empty phone waits on PhoneVerifier, and either
     * callback posts navigation 500 ms later. Anyone else gets a 0 ms post, so navigation follows
     * on the next handler turn.
     */
    private void loadStartupAd() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (LoginSet.userInfo.isLogin()
                        && !TextUtils.isEmpty(LoginSet.userInfo.getPhone())) {
                    PhoneVerifier verifier = new PhoneVerifier();
                    verifier.verify(new PhoneVerifier.Callback() {
                        @Override
                        public void onSuccess(String message) {
                            // Only when NumberUtils is enabled does success set advertShown and
                            // load the user record from DbHelper; the verifier's message is shown
                            // in a dialog either way.
                            if (NumberUtils.isEnabled()) {
                                advertShown = true;
                                DbHelper.getInstance().loadUser(StartActivity.this, LoginSet.userInfo.getPhone());
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showMessage(StartActivity.this, message);
                                }
                            });
                            delayHandler.postDelayed(null, 500);
                        }

                        // On failure the user record is still loaded and navigation still
                        // scheduled, so a failed verification does not stop the launch.
                        @Override
                        public void onFailure(String reason) {
                            DbHelper.getInstance().loadUser(StartActivity.this, LoginSet.userInfo.getPhone());
                            delayHandler.postDelayed(null, 500);
                        }
                    });
                } else {
                    delayHandler.postDelayed(null, 0);
                }
            }
        });
    }

    /**
     * Runs on each delayHandler message and does nothing until the timer has fired and the login
     * flow finished or the advert was shown. Example: logged out, loginFlowDone is set, the 1000
     * ms post fires, adTimerDone becomes true and LoginActivity starts.
     */
    private void navigateNext() {
        if ((loginFlowDone || advertShown) && adTimerDone) {
            Intent intent;
            if (LoginSet.userInfo.isLogin()) {
                // A missing key defaults to true, so a logged-in user without that preference goes
                // to area and location selection rather than MainActivity; this screen only reads
                // the flag.
                boolean isInstall = PreferenceHelper.getInstance().getBoolean("FIRST_INSTALL_APP", true);
                Analytics.onEvent(this, "是否首次启动软件", "是否首次启动软件：" + isInstall);
                intent = isInstall
                        ? new Intent(this, SelectAreaModelAndLocationActivity2.class)
                        : new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
            startActivity(intent);
            // Dismissed before finish so the dialog is not left attached to a finishing window.
            dismissLoadingDialog();
            finish();
        }
    }

    /**
     * Shown after the system request is denied. The positive button opens this app's details page
     * in settings as a separate no-history task, and returning triggers onRestart, which checks
     * again. The negative button re-runs checkPermissions, which re-shows the explanation if
     * anything is still missing.
     */
    private void showSettingsDialog() {
        String app_name = getString(R.string.app_name);
        AlertDialog.Builder android_power_dialog = new AlertDialog.Builder(this, R.style.AlertDialog);
        android_power_dialog.setTitle(app_name);
        android_power_dialog.setCancelable(false);
        android_power_dialog.setMessage("请到“应用信息 -> 权限”" + " 中授予！");
        android_power_dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                startActivity(intent);
            }
        });

        android_power_dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkPermissions(permissions);
            }
        });
        android_power_dialog.create().show();
    }

    /**
     * Second chance after the explanation is declined: one button returns to it, the other calls
     * exitApp, and setCancelable(false) forces a choice.
     */
    private void showRetryPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this, R.style.AlertDialog);
        builder.setTitle("亲，要不要再想想？");
        builder.setMessage("若您不同意软件权限申请，很遗憾我们将无法为您提供服务！");
        builder.setCancelable(false);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPermissionDialog();

            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitApp();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Replaces the window background with colour 0 (transparent) so only the styled dialog
        // content shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Explains why storage and location are needed; the positive button starts the system request
     * under code 10000, which onRequestPermissionsResult matches, and the negative button leads to
     * the retry dialog.
     */
    private void showPermissionDialog() {
        String app_name = getString(R.string.app_name);
        String message = "" + app_name + "功能的正常使用，请允许以下权限；";
        message += "1.存储权限：用于缓存与读取用户信息、调查数据、日志文件等内容；";
        message += "2.位置权限：用于定位您所在省份计算蓄积；";
        message = message + "";
        AlertDialog.Builder android_power_dialog = new AlertDialog.Builder(StartActivity.this, R.style.AlertDialog);
        android_power_dialog.setTitle(app_name);
        android_power_dialog.setMessage(message);
        android_power_dialog.setCancelable(false);
        android_power_dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(StartActivity.this, permissions, 10000);
            }
        });
        android_power_dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRetryPermissionDialog();
            }
        });

        AlertDialog dialog = android_power_dialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the code from showPermissionDialog is handled. Any denial opens the settings
        // dialog, while an empty grantResults leaves the flag true and starts initialisation.
        if (requestCode == 10000) {
            boolean permissionAllSuc = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionAllSuc = false;
                    break;
                }
            }

            if (permissionAllSuc) {
                startInitOnce();
            } else {
                showSettingsDialog();
            }
        }
    }

    /**
     * Reflects into Display.getRealMetrics for the full screen height and subtracts the height
     * getDefaultDisplay reports, leaving the navigation bar's share; e.g. 2340 real and 2214
     * reported gives 126. Any reflection failure is printed and 0 is returned.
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
        return vh;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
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

        addBottomNotice();

        int version = Build.VERSION.SDK_INT;
        Log.i("sdk", "" + version);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int densityDPI = dm.densityDpi; // 屏幕密度（dpi）：120/160/240/320
        float xdpi = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        Log.i("", "" + dm.widthPixels + "" + dm.heightPixels
                + " densityDpi : " + densityDPI + " density: " + xdpi);

        // From API 28 the window extends into the short-edge display cutout; older versions get
        // the plain fullscreen flag, and on every version the decor view then hides the status
        // bar.
        if (version >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        FrameLayout decorViewGroup = (FrameLayout) getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorViewGroup.setSystemUiVisibility(uiOptions);

        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // The disclaimer shows while the preference is missing or true; accepting stores false, so
        // later launches and onRestart go straight to checkPermissions.
        PreferenceHelper preferenceHelper = PreferenceHelper.with(this);
        if (preferenceHelper.getBoolean("isShowDisclaimers", true)) {
            View webLayout = LayoutInflater.from(this).inflate(R.layout.webview_layout_start, null);

            final MzWebview webView = webLayout.findViewById(R.id.webView);
            webView.loadUrl("http://appsite.example/privacy.html");

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PreferenceHelper preferenceHelper = PreferenceHelper.with(StartActivity.this);
                            preferenceHelper.putBoolean("isShowDisclaimers", false);

                            checkPermissions(permissions);
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining ends the process without storing anything, so the
                            // disclaimer returns on the next launch.
                            System.exit(1);
                            Process.killProcess(Process.myPid());
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.setTitle("");
            dialog.setView(webLayout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            checkPermissions(permissions);
        }
    }

    /**
     * Re-checks on return from another screen, such as the app settings opened by
     * showSettingsDialog; skipped until the disclaimer is accepted, since accepting starts the
     * check itself, and initStarted absorbs repeat checks after initialisation.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        PreferenceHelper preferenceHelper = PreferenceHelper.with(StartActivity.this);
        if (!preferenceHelper.getBoolean("isShowDisclaimers", true)) {
            checkPermissions(permissions);
        }
    }
}
