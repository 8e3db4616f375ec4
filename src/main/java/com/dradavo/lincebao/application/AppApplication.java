/*
 * Acts as the process-wide Application. onCreate sets up encrypted storage, crash capture, app
 * settings rooted at the files folder, log upload, login options, broadcast receivers and an
 * export gate, and stores a static instance for getInstance. Screens register through addPage and
 * removePage, which keep Activities and Fragments together in one newest-first stack and trace its
 * contents on each change. shutdown runs an ordered teardown: GPS off, fragments detached, logger
 * stopped, then the remaining Activities finished and the process ended. The export gate reads the
 * shown screen from the lifecycle callbacks that registerReceivers attaches.
 */
package com.dradavo.lincebao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.LoginStateManager;

import app.logupload.UploadBase;
import app.util3.AppLogger;
import app.util3.AppSettings;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.vip.UserRightsHelper;
import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.interfaces.IExportListen;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider;
import com.dradavo.mzsurvey.base.receiver.NetWorkStateReceiver;
import com.dradavo.mzsurvey.base.receiver.ScreenBroadcastReceiver;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FileUtil;
import com.dradavo.mzsurvey.base.utils.LCBActivityLifecycleCallbacks;
import com.dradavo.mzsurvey.base.utils.UncaughtExceptionHandlerImpl;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import gps.Constants2;
import gps.FragmentPageListener;

import java.io.File;
import java.util.Stack;

import navigator.ProductNavigator;

import net.sqlcipher.database.SQLiteDatabase;

import startup.BaseContextInstaller;

public class AppApplication extends Application implements FragmentPageListener {
    private String filePath;
    private String channel = "official";

    private ConfigParamSharedPre configParam;

    private static AppApplication instance;
    /**
     * Holds Activities and Fragments alike, added by addPage. Index 0 is the newest entry and
     * the last index the oldest.
     */
    private Stack activityStack = new Stack();

    private NetWorkStateReceiver networkReceiver = new NetWorkStateReceiver();
    private ScreenBroadcastReceiver screenReceiver = new ScreenBroadcastReceiver();
    private LCBActivityLifecycleCallbacks lifecycleCallbacks = new LCBActivityLifecycleCallbacks();

    /**
     * Finishes only the Activity entries, newest first since index 0 is newest; Fragment entries
     * are skipped, which is why shutdown runs clearFragments before this. System.exit ends the
     * process, so the stack is cleared before it.
     */
    private void exitProcess() {
        for (Object o : activityStack) {
            if (o instanceof Activity) {
                ((Activity) o).finish();
            }

        }
        activityStack.clear();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so whatever BaseContextInstaller installs on this Application is
        // in place before any step of onCreate.
        BaseContextInstaller.install(this);
    }


    /**
     * Empty; getPage and dispatchKeyEvent below likewise do nothing but return null and false,
     * whatever they are given.
     */
    @Override
    public void onResume() {


    }

    @Override
    public Constants2 getPage() {

        return null;
    }

    @Override
    public void addPage(Object page) {
        String logAdd = "";
        // New pages always end up at index 0, so the newest stays first. Example: adding A, then
        // B, then F gives [F, B, A].
        if (activityStack.isEmpty()) {
            activityStack.add(page);
        } else {
            activityStack.add(0, page);
        }

        // Joins class names newest first for the trace line; a null page would make getClass throw
        // here.
        for (int i = 0; i < activityStack.size(); i++) {
            logAdd += "," + activityStack.get(i).getClass().getName();
        }
        AppLogger.logTrace("add " + logAdd);
    }

    /**
     * Matches by identity, not by class. It removes the first (newest) entry that is page itself.
     * Nothing is removed when no entry matches.
     */
    @Override
    public void removePage(Object page) {
        String logAdd = "";
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) == page) {
                activityStack.remove(i);
                break;
            }
        }
        for (int i = 0; i < activityStack.size(); i++) {
            logAdd += "," + activityStack.get(i).getClass().getName();
        }
        AppLogger.logTrace("remove " + logAdd);
    }

    @Override
    public void exit(Context context) {
        // Any call to exit ends the whole process through shutdown.
        this.shutdown();
    }

    public void clearFragments() {
        String logAdd = "";
        // Walks from the oldest entry (last index) down to index 0, so removing an entry never
        // shifts one not yet visited. Example: [F1, A1, F2] drops F2, keeps A1, drops F1 and
        // leaves [A1]. Activities stay for exitProcess to finish.
        for (int i = activityStack.size() - 1; i > -1; i--) {
            Object o = activityStack.get(i);
            if (o != null) {
                if (o instanceof Fragment) {
                    Fragment f = (Fragment) o;
                    FragmentActivity activity = f.getActivity();
                    if (activity != null) {
                        FragmentManager fm = activity.getSupportFragmentManager();
                        // commitAllowingStateLoss lets the removal go through even after the host
                        // Activity has saved its state, where commit would throw; a fragment with
                        // no host Activity is only dropped from the stack.
                        fm.beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                    activityStack.remove(o);
                }
            }
        }

        for (int i = 0; i < activityStack.size(); i++) {
            logAdd += "," + activityStack.get(i).getClass().getName();
        }
        AppLogger.logTrace("clearFragment " + logAdd);
    }

    @Override
    public boolean dispatchKeyEvent(FragmentActivity rootActivity, KeyEvent event) {
        return false;
    }

    /**
     * Order matters: clearFragments writes its trace line before the logger stops, and exitProcess
     * must come last because it finishes only Activities and then ends the process, so nothing
     * placed after it would run.
     */
    public void shutdown() {
        GpsLocationProvider.getInstance(getApplicationContext()).closeGPS();
        this.clearFragments();
        AppLogger.stop();
        this.exitProcess();
    }

    // The names the screens call for the page stack above.
    public void registerFragment(Object fragment) {
        addPage(fragment);
    }

    public void unregisterFragment(Object fragment) {
        removePage(fragment);
    }

    public void addFragment(Object fragment) {
        addPage(fragment);
    }

    public void register(Object fragment) {
        addPage(fragment);
    }

    public void unregister(Object fragment) {
        removePage(fragment);
    }

    public void addActivity(Activity activity) {
        addPage(activity);
    }

    public void removeActivity(Activity activity) {
        removePage(activity);
    }

    public void exitApp(Context context) {
        exit(context);
    }

    /**
     * Scratch folder for photos being cropped, under the app's files folder.
     */
    public String getTempDir() {
        // Creates the folder on each call when it is missing and returns its absolute path;
        // filePath comes from onCreate, so this depends on onCreate having run.
        File dir = new File(filePath, "temp");
        FileUtil.notExistMkdirs(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public ConfigParamSharedPre getConfigParam() {
        return configParam;
    }

    public String getFilePath() {
        return filePath;
    }

    public Activity getCurrentActivity() {
        // showActivity is kept by the lifecycle callbacks, which take effect only once
        // registerReceivers has registered them in onCreate; canExport checks the result for null
        // before showing a dialog.
        Activity activity = lifecycleCallbacks.showActivity;
        return activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the SQLCipher native libraries first, ahead of every other set-up step.
        SQLiteDatabase.loadLibs(this);

        // Must stay ahead of the registerReceivers call below, which is reached through
        // getInstance and would fail on a null instance.
        instance = this;
        //初始化异常捕获存储
        UncaughtExceptionHandlerImpl ueHandler = UncaughtExceptionHandlerImpl.getInstance();
        ueHandler.init(this);

        configParam = ConfigParamSharedPre.getInstance();
        // filePath becomes the settings root and the base for getTempDir, and the folder is
        // created here if missing.
        filePath = FileUtil.getAndroidFilePath(this, "");
        FileUtil.notExistMkdirs(filePath);

        //运行库路径设置
        AppSettings appSettings = AppSettings.init(this);
        appSettings.putInt("AppScreenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appSettings.setProjectName(getResources().getString(R.string.app_name));
        appSettings.setRootDir(filePath);
        appSettings.setSystemCode(getResources().getString(R.string.secondary_mapzone_id));
        appSettings.setMainFolder(getResources().getString(R.string.secondary_mapzone_id));

        //开启日志记录
        AppLogger.setDebugEnabled(true);

        //开启日志上传
        UploadLogUtil.setIsUploadLog(true);
        UploadBase.uploadLogUrl = HttpConstant.getSendLogPath();
        UploadBase.uploadAppUrl = HttpConstant.getSendSoftInfoPath();

        //登录方式需要设置
        LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
        LoginModule.getInstance().setAppId(getResources().getString(R.string.secondary_mapzone_id));
        LoginModule.getInstance().setProductId("2");
        BindDeviceModule.getInstance().setBindingDevice(true);
        LoginModule.getInstance().setGetFossUserInfo(true);
        boolean isTileLoginInvalid = LoginSet.isTileLoginInvalid;
        // Registers the receivers and the lifecycle callbacks that getCurrentActivity reads.
        AppApplication.getInstance().registerReceivers();

        //mmkv初始化存储
        MMKV.initialize(this);
        // canExport checks two conditions in order: no exports left, then an expired VIP
        // membership. The first that fails shows a renewal dialog when a screen is shown, logs and
        // returns false. Example: remainingExports 0 blocks even a current VIP member;
        // remainingExports 3 with a non-member passes.
        MzSurveyInitManager.INSTANCE.setExportListen(new IExportListen() {
            @Override
            public boolean canExport() {
                //剩余导出次数
                if (LoginStateManager.getInstance().remainingExports <= 0) {
                    if (getCurrentActivity() != null)
                        ProductNavigator.showRenewDialog(getCurrentActivity(), "会员续费", "您导出数据的次数已用尽，请续费！");

                    AppLogger.logInfo("导出次数已用尽");
                    return false;
                }
                //VIP会员是否过期
                if (ProductNavigator.isVipMember() && ProductNavigator.isVipExpired()) {
                    if (getCurrentActivity() != null)
                        ProductNavigator.showRenewDialog(getCurrentActivity(), "会员续费", "您的VIP会员已过期，请续费后再导出数据！");
                    AppLogger.logInfo("VIP会员已过期");
                    return false;
                }
                AppLogger.logInfo("成功导出");
                return true;
            }

            @Override
            public void exportSuccess() {
                // Records the behaviour log against the newest Activity in the stack only,
                // stopping after it; with no Activity in the stack nothing is logged.
                if (activityStack != null && !activityStack.isEmpty()) {
                    for (Object o : activityStack) {
                        if (o instanceof Activity) {
                            UploadLogUtil.MZBehaviorLog((Activity) o, "测蓄积", "成功导出excel");
                            break;
                        }
                    }
                }

                //减少使用次数
                UserRightsHelper.getInstance().reduceUsageTimes(Constants.DC_FUNCTION_ID, 1);
                LoginStateManager.getInstance().remainingExports--;
                Log.i("TAG", "exportSuccess: " + LoginStateManager.getInstance().remainingExports);
            }
        });
    }


    /**
     * onCreate does not call this. preInit runs before init, with the log switch set between them.
     */
    public void initUmeng() {
        /**
         * 预初始化组件化基础库
         */
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "lcb");
        /*
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true);
        //初始化组件化基础库
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "lcb",
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 注册广播
     */
    public void registerReceivers() {
        // Each registration sits in its own try, so a failure registering the network receiver
        // does not stop the screen receiver; any exception is dropped.
        try {
            //网络状态的广播
            registerReceiver(networkReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));

        } catch (Exception e) {
            // 注册失败时忽略
        }
        try {
            // 监听屏幕的广播
            IntentFilter screenIntent = new IntentFilter();
            screenIntent.addAction(Intent.ACTION_SCREEN_ON);// 开屏
            screenIntent.addAction(Intent.ACTION_SCREEN_OFF);// 锁屏
            screenIntent.addAction(Intent.ACTION_USER_PRESENT);// 解锁
            registerReceiver(screenReceiver, screenIntent);
        } catch (Exception e) {
        }

        // Outside both try blocks, so the callbacks that feed getCurrentActivity are registered
        // even when a receiver fails.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
