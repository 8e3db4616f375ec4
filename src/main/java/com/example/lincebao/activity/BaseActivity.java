/*
 * Base class for the app's activities. It registers each instance with AppApplication on create
 * and removes it on destroy, logs lifecycle steps, and sets up the action bar and status bar from
 * overridable hooks. Subclasses change this by overriding isFullScreen, isShowDarkStatusBar,
 * getStatusBarColor, hasActionBar, isHomeEnabled and handleMenuItem. onCreate,
 * onOptionsItemSelected and both setContentView overloads run inside try blocks. They share
 * hasHandledCrash, so the first exception caught is shown through ErrorHandler and later ones are
 * only printed.
 */
package com.example.lincebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.lincebao.application.AppApplication;
import com.calvira.dradavo.error.ErrorHandler;

import ia.Logger;

import q5.ContextUtils;

/**
 * 功能：    公共Activity,所有Activity的基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in each wrapped method, so subclasses can use it as their Context.
     */
    protected Context context;
    private ErrorHandler.ErrorInfo errorReporter;
    /**
     * A subclass can clear this before setContentView to leave the action bar's home button as it
     * is.
     */
    protected boolean homeEnabled = true;

    // 是否全屏
    protected boolean isFullScreen(){
        return false;
    }
    // 是否显示深色的状态栏
    protected boolean isShowDarkStatusBar(){
        return false;
    }

    // 自定义的状态栏颜色
    public int getStatusBarColor(){
        return 503316480;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info("a:进入【" + ContextUtils.getClassName(this) + "】");
        context = this;
        AppApplication.getInstance().addActivity(this);
        errorReporter = new ErrorHandler.ErrorInfo();
        try {
            // The action bar is hidden before super.onCreate when the activity declares none or
            // runs full screen.
            if(!hasActionBar() || isFullScreen()){
                ActionBar bar = getSupportActionBar();
                if (bar != null) {
                    bar.hide();
                }
            }
            super.onCreate(savedInstanceState);

            if(isFullScreen()) {
                // 设置全屏
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);

                // The layout flags let content extend under the status bar, while clearing
                // FLAG_FULLSCREEN keeps the bar itself visible.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (isShowDarkStatusBar()) {
                    getWindow().setStatusBarColor(getStatusBarColor());
                    // This second call replaces the earlier flags. It drops LAYOUT_STABLE and adds
                    // LIGHT_STATUS_BAR, which gives dark status bar icons.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }

            if(hasActionBar() && !isFullScreen()){
                TypedValue typedValue = new TypedValue();
                // colorPrimary is resolved from the current theme, so the status bar matches the
                // action bar.
                this.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
                getWindow().setStatusBarColor(typedValue.data);
            }
        }catch(Exception ex){
            ex.printStackTrace();
            // Only the first caught exception is reported through the error dialog; later ones are
            // only printed.
            if (hasHandledCrash) return;
            hasHandledCrash = true;
            errorReporter.setException(ex);
            ErrorHandler.showError(errorReporter, this);
        }

    }

    @Override
    protected void onDestroy() {
        Logger.info("a:离开【" + ContextUtils.getClassName(this) + "】 onDestroy");
        AppApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        context = this;
        errorReporter = new ErrorHandler.ErrorInfo();
        boolean ret = true;
        try {
            // A subclass that returns true from handleMenuItem takes the item before the home
            // handling runs.
            if (handleMenuItem(item)) {
                return true;
            }
            switch (item.getItemId()) {
                // Respond to the action bar's Up/Home button
                case android.R.id.home:
                    finish();
                    break;
                default:
                    ret = super.onOptionsItemSelected(item);
                    break;
            }

        }catch (Exception ex) {
            ex.printStackTrace();

            // After an earlier report, the item is passed to the framework instead of showing
            // another error. The first failure returns false.
            if (hasHandledCrash) return super.onOptionsItemSelected(item);
            hasHandledCrash = true;
            errorReporter.setException(ex);
            ErrorHandler.showError(errorReporter, this);
            ret = false;
        }

        return ret;
    }

    @Override
    protected void onPause() {
        Logger.info("a:【" + ContextUtils.getClassName(this) + "】 onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.info("a:【" + ContextUtils.getClassName(this) + "】 onResume");
        super.onResume();
    }

    /**
     * Finishes this activity and then ends the process with status 1.
     */
    public void exitApp(){
        finish();
        System.exit(1);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public boolean isHomeEnabled(){
        return true;
    }

    protected boolean hasActionBar() {
        return true;
    }

    /**
     * 派生类在这个方法中扩展OptionMenu的菜单选项
     * @param menuItem 菜单item
     * @return 派生类处理了菜单选择事件时返回true, 否则由基类继续处理
     */
    public boolean handleMenuItem(MenuItem menuItem){
        return false;
    }

    /**
     * Shared by all four wrapped methods, so at most one error report is shown per activity
     * instance.
     */
    private boolean hasHandledCrash = false;

    @Override
    public void setContentView(int id){
        context = this;
        errorReporter = new ErrorHandler.ErrorInfo();
        try {
            super.setContentView(id);
            ActionBar bar = getSupportActionBar();
            // The home button is shown as Up only when homeEnabled is set and an action bar
            // exists; otherwise the bar is left unchanged.
            if (homeEnabled && bar != null) {
                bar.setHomeButtonEnabled(isHomeEnabled());
                bar.setDisplayHomeAsUpEnabled(isHomeEnabled());
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            if (hasHandledCrash) return;
            hasHandledCrash = true;
            errorReporter.setException(ex);
            ErrorHandler.showError(errorReporter, this);
        }
    }

    @Override
    public void setContentView(View view){
        context = this;
        errorReporter = new ErrorHandler.ErrorInfo();
        try {
            // Same handling as the layout-id overload, applied to a ready-made view.
            super.setContentView(view);
            ActionBar bar = getSupportActionBar();
            if (homeEnabled && bar != null) {
                bar.setHomeButtonEnabled(isHomeEnabled());
                bar.setDisplayHomeAsUpEnabled(isHomeEnabled());
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            if (hasHandledCrash) return;
            hasHandledCrash = true;
            errorReporter.setException(ex);
            ErrorHandler.showError(errorReporter, this);
        }
    }
}
