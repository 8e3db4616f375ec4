/*
 * Runs each lifecycle callback inside a final method that calls the framework method and a
 * matching *_try hook within try/catch. Subclass failures are printed and sent to ErrorReporter
 * through one ErrorInfo created in onCreate. onCreate also applies status-bar styling, the saved
 * screen orientation and screen adaptation, and registers the page with the Application when it
 * implements FragmentPageListener; onDestroy unregisters it. A first failure in creation, start,
 * resume or restart sets activityInitIsError, after which most callbacks stop reporting. Helpers
 * find views and attach click listeners, start activities and set the action text attached to
 * reports.
 */
package com.calvira.dradavo.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.calvira.R;
import com.calvira.dradavo.error.ErrorReporter;

import app.util3.AppSettings;
import app.util3.ScreenAdapter;
import gps.Constants2;
import gps.FragmentPageListener;

public abstract class MzTryActivity extends FragmentActivity {
    public static final String KEY_DATA = "key_data";
    protected Context context;
    /**
     * Shared by all catch blocks and the setAction helpers. It is created in onCreate before the
     * try, so it exists when that block reports, and it is nulled at the end of onDestroy.
     */
    private ErrorReporter.ErrorInfo mActionInfo;
    /**
     * Stored by the listener-taking findViewAndSetListen variants (except the rootView one) and by
     * setFindViewListen, then reused by findViewAndSetListen(int).
     */
    private View.OnClickListener findViewListen;
    /**
     * Set by the first failure in onCreate, onStart, onResume or onRestart. Once it is true, those
     * callbacks and onPause, onStop and onDestroy no longer report; onActivityResult and
     * onNewIntent do not check it.
     */
    private boolean activityInitIsError = false;
    /**
     * Rotation setting as last applied by lockInitScreenOrientation, compared in
     * resetlockInitScreenOrientation.
     */
    private boolean isScreenRotateOpen = true;
    private boolean isFullScreen = false;

    public void findViewAndSetListen(View.OnClickListener listen, int[] ids) {
        findViewListen = listen;
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listen);
            }
        }
    }

    /**
     * Marks later reports with error type 2 and this action text; needs onCreate to have run,
     * since mActionInfo is created there.
     */
    public void setAction(String msg) {
        mActionInfo.setErrorType(2);
        mActionInfo.setAction(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void setAction(int errorType, String msg) {
        mActionInfo.setErrorType(errorType);
        mActionInfo.setAction(msg);
    }

    public void startActivity(Class<?> cls, int KEY_DATA_Value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_DATA, KEY_DATA_Value);
        startActivity(intent);
    }

    public View findViewAndSetListen(View.OnClickListener listen, int id) {
        findViewListen = listen;
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listen);
            return view;
        }
        return null;
    }

    public void findViewAndSetListen(View rootView, View.OnClickListener listen, int[] ids) {
        for (int id : ids) {
            View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listen);
            }
        }
    }

    /**
     * Uses whichever listener was stored last, so call order matters; returns null when the id is
     * not in the current layout.
     */
    public View findViewAndSetListen(int resId) {
        View view = findViewById(resId);
        if (view != null) {
            if (findViewListen != null) {
                view.setOnClickListener(findViewListen);
            }
            return view;
        }
        return null;
    }

    private void initData() {
        FragmentPageListener appInterface = getAppInterface();
        if (appInterface!=null) {
            appInterface.addPage(this);
        }
    }

    /**
     * 用于判断最后退出事件
     *
     * @return @see android.app.Activity#finish()
     */
    public boolean beforeActivityFinish() {
        return true;
    }

    public void beforeOnCreate(Bundle savedInstanceState) {

    }

    protected void closeActivity() {
        finish();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is intercepted; repeats and the up event go
        // straight to the framework. keycodeBack gets the first chance, then the Application
        // listener. The framework sees the press only if neither handles it; otherwise the event
        // counts as handled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (!keycodeBack()) {
                FragmentPageListener appInterface = getAppInterface();
                if (appInterface == null || !appInterface.dispatchKeyEvent(this, event)) {
                    return super.dispatchKeyEvent(event);
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * @return 如果Application实现了FragmentPageListener则返回它，否则返回null
     */
    protected FragmentPageListener getAppInterface() {
        Application app = getApplication();
        if (app instanceof FragmentPageListener) {
            return (FragmentPageListener) app;
        }

        return null;
    }

    public Constants2 getPage() {
        FragmentPageListener appInterface = getAppInterface();
        if (appInterface != null) return appInterface.getPage();
        return null;
    }

    public int getStatusBarColor() {
        // Black with alpha 0x1E when a dark status bar is wanted, otherwise fully transparent.
        return isShowDarkStatusBar() ? 0x1E000000 : 0x00000000;
    }

    public int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; stays 0 if the resource is missing.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int systemStatusHeight = 0;
        if (id > 0) {
            systemStatusHeight = getResources().getDimensionPixelSize(id);
            // When ScreenAdapter has adapted the density, the pixel size is divided by the
            // original density and multiplied by the current display density, then rounded.
            if (ScreenAdapter.isAdapted()) {
                systemStatusHeight = Math.round((systemStatusHeight / ScreenAdapter.getOriginalDensity()) * getResources().getDisplayMetrics().density);
            }
        }
        return systemStatusHeight;
    }

    public void initHeadTitle() {
        // Uses the view without a null check, so this may be called only once a layout containing
        // it is set.
        View mHeadTitle = findViewById(R.id.tv_translucent_head_title);
        mHeadTitle.setVisibility(View.VISIBLE);
    }


    @Deprecated
    public void initWindowParams() {
        // Only sets the flag. It takes effect when onCreate checks isFullScreen, so it must be
        // called before that, e.g. from beforeOnCreate.
        isFullScreen = true;
    }


    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isShowDarkStatusBar() {
        return false;
    }

    /**
     * 处理back键,返回true处理了事件，false没有处理
     */
    protected boolean keycodeBack() {
        return false;
    }

    public void lockInitScreenOrientation() {
        isScreenRotateOpen = AppSettings.getInstance().getBoolean("screen_rotate_is_open", false);
        // Orientation value 2 (the default) gives landscape and any other value portrait; the
        // rotate setting picks the sensor-driven variant of either.
        int rotation = AppSettings.getInstance().getIntOrDefault("AppScreenOrientation", 2);
        if (rotation == 2) {
            if (isScreenRotateOpen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (isScreenRotateOpen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }

    @Deprecated
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            onActivityResult_try(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }

    }

    protected void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {
    }

    @Deprecated
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // beforeOnCreate runs before context and mActionInfo are set and outside the try, so it
        // must not use them, and its exceptions are not caught here.
        this.beforeOnCreate(savedInstanceState);
        context = this;
        mActionInfo = new ErrorReporter.ErrorInfo();
        try {
            super.onCreate(savedInstanceState);
            // Draws behind the status bar. The fullscreen flag is cleared, layout extends under
            // the bar, the bar background takes getStatusBarColor, and icons are dark when
            // isShowDarkStatusBar is true.
            if (isFullScreen()) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int statusBarIconFlag = isShowDarkStatusBar() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | statusBarIconFlag);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getStatusBarColor());
            }
            lockInitScreenOrientation();
            screenAdaptation();
            // Registration and orientation happen before onCreate_try, so subclass code runs with
            // the page registered and the orientation requested.
            initData();
            onCreate_try(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            // Only the first creation failure is reported.
            if (activityInitIsError) {
                return;
            }
            activityInitIsError = true;
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }

    }

    protected void onCreate_try(Bundle savedInstanceState) {

    }

    @Deprecated
    @Override
    protected final void onDestroy() {
        try {
            // Unregisters first, then runs the subclass hook, then the framework onDestroy; most
            // other callbacks call super first.
            FragmentPageListener appInterface = getAppInterface();
            if (appInterface != null) {
                appInterface.removePage(this);
            }
            onDestroy_try();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips clearing mActionInfo below.
            if (activityInitIsError) {
                return;
            }
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }
        if (mActionInfo != null) {
            mActionInfo = null;
        }
    }

    protected void onDestroy_try() throws Exception {
    }

    @Deprecated
    @Override
    protected final void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            onNewIntent_try(intent);
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onNewIntent_try(Intent intent) throws Exception {
    }

    @Deprecated
    @Override
    protected final void onPause() {
        try {
            super.onPause();
            onPause_try();
        } catch (Exception e) {
            e.printStackTrace();
            if (activityInitIsError) {
                return;
            }
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onPause_try() throws Exception {
    }

    @Deprecated
    @Override
    protected final void onRestart() {
        try {
            super.onRestart();
            onRestart_try();
        } catch (Exception e) {
            e.printStackTrace();
            if (activityInitIsError) {
                return;
            }
            mActionInfo.setException(e);
            activityInitIsError = true;
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onRestart_try() throws Exception {

    }

    @Deprecated
    @Override
    protected final void onResume() {
        try {
            super.onResume();
            FragmentPageListener appInterface = getAppInterface();
            if (appInterface != null) {
                appInterface.onResume();
            }
            onResume_try();

        } catch (Exception e) {
            e.printStackTrace();
            if (activityInitIsError) {
                return;
            }
            mActionInfo.setException(e);
            activityInitIsError = true;
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onResume_try() throws Exception {
    }

    @Deprecated
    @Override
    protected final void onStart() {
        try {
            super.onStart();
            onStart_try();
        } catch (Exception e) {
            e.printStackTrace();
            if (activityInitIsError) {
                return;
            }
            activityInitIsError = true;
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onStart_try() throws Exception {
    }

    @Deprecated
    @Override
    protected final void onStop() {
        try {
            super.onStop();
            onStop_try();
        } catch (Exception e) {
            e.printStackTrace();
            if (activityInitIsError) {
                return;
            }
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, this);
        }
    }

    protected void onStop_try() throws Exception {
    }

    public void resetlockInitScreenOrientation() {
        boolean rotateOpen = AppSettings.getInstance().getBoolean("screen_rotate_is_open", false);
        // Reapplies only when the stored rotate setting differs from the last applied one; a
        // change to the orientation value alone does not trigger it.
        if (isScreenRotateOpen == rotateOpen) {
            return;
        }
        lockInitScreenOrientation();
    }

    public void screenAdaptation() {
        ScreenAdapter.adapt(this);
    }


    public void setActionInfo(String action) {
        mActionInfo.setAction(action);
    }

    public void setErrorHandleType(int errorHandleType) {
        mActionInfo.setErrorType(errorHandleType);
    }

    public void setFindViewListen(View.OnClickListener findViewListen) {
        this.findViewListen = findViewListen;
    }

    public void setNoAction(String msg) {
        mActionInfo.setErrorType(1);
        mActionInfo.setAction(msg);
    }

    public void startActivityAndFinish(Class<?> cls) {
        // Carries no extras and finishes this activity right after starting the target.
        startActivity(new Intent(context, cls));
        finish();
    }

}
