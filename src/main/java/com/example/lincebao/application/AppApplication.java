/*
 * Sets up process-wide state at start and keeps a shared registry of live activities and
 * fragments. onCreate loads the SQLCipher native libraries, publishes the singleton, prepares
 * storage, preferences and the login module, and then registers receivers and lifecycle callbacks.
 * addToStack and removeFromStack keep activityStack ordered newest first and log its contents
 * after each change. logout tears down in order: session release, fragment removal, logger close,
 * and then exitApp, which finishes the stacked activities and ends the process.
 */
package com.example.lincebao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.example.lincebao.R;
import com.example.lincebao.util.NetWorkStateReceiver;
import com.example.lincebao.util.ScreenBroadcastReceiver;
import com.tencent.mmkv.MMKV;

import tools.Logger;
import tools.PreferenceHelper;

import java.io.File;
import java.util.Stack;

import net.sqlcipher.database.SQLiteDatabase;

import boot.ContextInstaller;
import common.Analytics;
import common.AppInitializer;
import common.AppLifecycleCallbacks;
import common.NumberUtils;
import common.PrefsHelper;
import manager.SessionManager;
import network.LoginServiceProvider;

import framework.AppStackManager;
import framework.ModuleConfig;

public class AppApplication extends Application implements AppStackManager {

    /**
     * Set in onCreate; until then getInstance returns null.
     */
    private static AppApplication instance;
    private String baseDir;
    /**
     * 用来管理activity和fragment的栈
     */
    private Stack<Object> activityStack;
    private String switchMode = "official";
    private NetWorkStateReceiver netWorkChangReceiver = new NetWorkStateReceiver();
    private PrefsHelper dataManager;
    private String userName;
    private ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private AppLifecycleCallbacks mCallbacks = new AppLifecycleCallbacks();

    public AppApplication() {
        activityStack = new Stack<>();
    }

    // 退出APP
    private void exitApp() {
        // Only Activity entries are finished here; fragments still in the stack are simply dropped
        // by the clear below.
        for (Object o : activityStack) {
            if (o instanceof Activity) {
                ((Activity) o).finish();
            }
        }
        activityStack.clear();
        System.exit(1);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static AppApplication getInstance() {
        return instance;
    }


    @Override
    public void addToStack(Object activityOrFragment) {
        // Both branches put the new entry first, since on an empty stack add and add(0, ...) land
        // at the same place. For example, adding A and then B leaves [B, A].
        if (activityStack.size() < 1) {
            activityStack.add(activityOrFragment);
        } else {
            activityStack.add(0, activityOrFragment);
        }
        // Prefixes each fully qualified class name with a comma, so a stack [B, A] logs as "add
        // ,<B's name>,<A's name>".
        String str = "";
        for (int i = 0; i < activityStack.size(); i++) {
            str += "," + activityStack.get(i).getClass().getName();
        }

        Logger.log("add " + str);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }

    @Override
    public boolean handleKeyEvent(FragmentActivity activity, KeyEvent event) {
        return false;
    }

    @Override
    public ModuleConfig getModuleConfig() {
        return null;
    }

    @Override
    public void removeFromStack(Object activityOrFragment) {
        // 将Activity从栈里移除
        for (int i = 0; i < activityStack.size(); i++) {
            // Matches by instance, not by class. It removes the newest entry that is the same
            // object as the one passed. With no match, nothing is
            // removed.
            if (activityStack.get(i) == activityOrFragment) {
                // The break stops after one removal, so a second stacked reference to the same
                // object stays. It also avoids reading on after the remaining elements shift down
                // one index.
                activityStack.remove(i);
                break;
            }
        }
        String str = "";
        for (int i = 0; i < activityStack.size(); i++) {
            str += "," + activityStack.get(i).getClass().getName();
        }

        Logger.log("remove " + str);
    }

    @Override
    public void onLogout(Context context) {
        //注销事件
        logout();
    }

    public void clearFragments() {
        //这里是清除所有Fragment
        for (int i = activityStack.size() - 1; i > -1; i--) {
            Object targetObject = activityStack.get(i);
            if (targetObject != null) {
                if (targetObject instanceof Fragment) {
                    Fragment fragment = (Fragment) targetObject;
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    // A fragment with no activity is only dropped from the stack, with no
                    // transaction run.
                    if (fragmentActivity != null) {
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, where commit() would throw.
                        fragmentActivity
                                .getSupportFragmentManager()
                                .beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss();
                    }
                    activityStack.remove(targetObject);
                }
            }
        }
        String str = "";
        for (int i = 0; i < activityStack.size(); i++) {
            str += "," + activityStack.get(i).getClass().getName();
        }
        Logger.log("clearFragment " + str);
    }

    // 注销
    public void logout() {
        // Each step runs before exitApp because that call ends the process and nothing after it
        // runs.
        SessionManager.getInstance(getApplicationContext()).release();
        clearFragments();
        Logger.close();
        exitApp();
    }

    public String getUserName() {
        return userName;
    }


    public PrefsHelper getDataManager() {
        return dataManager;
    }

    /**
     * 获取用户私有化路径
     */
    public String getUserDataPath() {
        // Only a logged-in user gets a directory; otherwise "" is returned without touching the
        // file system.
        if (LoginSet.userInfo.isLogin()) {
            String phone = LoginSet.userInfo.getPhone();
            String appEnvironment = PreferenceHelper.getInstance().getString("SWITCHMODEL", "official");
            // Keeps test data apart: for phone p, mode "test" gives baseDir/p_test/, while
            // "official" or any other value gives baseDir/p/.
            if (appEnvironment.equals("test")) {
                phone = phone + "_test";
            }
            String path = getBaseDir() + File.separator + phone + File.separator;
            // The directory is created on each call before the path is returned, not only on first
            // use.
            NumberUtils.createDirectory(path);
            return path;
        }
        return "";
    }


    public String getBaseDir() {
        return baseDir;
    }

    public void registerReceivers() {
        try {
            // Each registration has its own try, so a failure in the connectivity one does not
            // stop the screen receiver. Exceptions are swallowed, and the lifecycle callbacks
            // below are registered either way.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netWorkChangReceiver, filter);
        } catch (Exception e) {
        }

        // 注册广播接收器
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(mScreenReceiver, intentFilter);
        } catch (Exception e1) {
        }
        registerActivityLifecycleCallbacks(mCallbacks);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSwitchMode(String env) {
        switchMode = env;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SQLCipher needs its native libraries loaded before any database is opened, so this step
        // comes first.
        SQLiteDatabase.loadLibs(this);
        // Must come before the AppApplication.getInstance() call below, which would otherwise
        // return null.
        instance = this;
        AppInitializer.getInstance().init(this);

        dataManager = PrefsHelper.getInstance(this);

        // baseDir is set here, copied into PreferenceHelper below, and used by getUserDataPath as
        // the parent of the per-user folders.
        baseDir = NumberUtils.getStoragePath(this, "");
        NumberUtils.createDirectory(baseDir);
        // init must run before the PreferenceHelper.getInstance call in getUserDataPath.
        PreferenceHelper sp = PreferenceHelper.init(this);
        // 横竖屏
        sp.putInt("AppScreenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sp.setAppName(getResources().getString(R.string.app_name));
        sp.setBaseDir(baseDir);
        // app编号
        sp.setAppCode("DLCP201603-LCB_APP");
        Logger.setEnabled(true);
        Analytics.setEnabled(true);

        LoginModule.getInstance().initService(LoginServiceProvider.create());
        LoginModule.getInstance().setAppId(getResources().getString(R.string.secondary_mapzone_id));
        LoginModule.getInstance().setProductId("2");
        LoginUserInfo user = LoginSet.userInfo;
        AppApplication.getInstance().registerReceivers();

        // MMKV.initialize must run before any MMKV instance is used; here it is the last step of
        // onCreate.
        MMKV.initialize(this);

    }


    @Override
    public void onResume() {
    }

}
