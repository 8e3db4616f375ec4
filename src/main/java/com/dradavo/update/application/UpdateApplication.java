package com.dradavo.update.application;

import android.app.Application;

import app.util3.AppSettings;

public class UpdateApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // AppSettings must be initialised before any getInstance call in the app.
        AppSettings.init(this);
        // Written on every process start, replacing any stored value.
        AppSettings.getInstance().putInt("AppScreenOrientation", 1);
    }
}
