package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import startup.BaseContextInstaller;

/**
 * The survey settings (server mode, chosen region and model, volume options), kept in one
 * SharedPreferences file of the application that startup.BaseContextInstaller holds. The
 * Application installs itself in attachBaseContext, so the settings can be read from the first
 * line of its onCreate on (before MMKV is initialised).
 */
public class ConfigParamSharedPre {
    private static ConfigParamSharedPre instance;
    private final Context context;
    private final SharedPreferences prefs;

    private ConfigParamSharedPre(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("ConfigParam", Context.MODE_PRIVATE);
    }

    /** Bound to the installed application; a new application (a new process) gets a new instance. */
    public static synchronized ConfigParamSharedPre getInstance() {
        Context context = BaseContextInstaller.getContext();
        if (instance == null || instance.context != context) {
            instance = new ConfigParamSharedPre(context);
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
