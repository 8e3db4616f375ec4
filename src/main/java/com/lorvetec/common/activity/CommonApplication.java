/*
 * Sets up process-wide services. A base-context installer runs in attachBaseContext, before
 * onCreate. onCreate then installs the crash handler, initializes settings, loads the table
 * definitions, sets the static screen-adaptation values, picks the default form handler and points
 * input history at the external storage root.
 */
package com.lorvetec.common.activity;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.util3.AppSettings;
import app.util3.ScreenAdapter;
import app.form2.FormRegistry;
import app.form2.LocalFormHandler;
import com.dradavo.mzsurvey.base.utils.UncaughtExceptionHandlerImpl;
import app.dialog.panel.InputHistory;
import app.table.TableRegistry;
import startup.BaseContextInstaller;

/**
 * 应用程序类
 */
public class CommonApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UncaughtExceptionHandlerImpl.getInstance().init(getBaseContext());
        AppSettings.init(this);

        // Tables are loaded once here so activities can later look them up by id through
        // TableRegistry.
        TableRegistry.getInstance().loadTables(getBaseContext(), null);
        // 是否启用适配器
        ScreenAdapter.adaptEnabled = true;
        // 设置手机屏幕大小
        ScreenAdapter.phoneInches = 4.5f;
        // 设置 PAD 屏幕大小
        ScreenAdapter.padInches = 8.5f;

        FormRegistry.getInstance().setDefaultHandler(new LocalFormHandler());

        InputHistory.getInstance().setDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
