package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import startup.BaseContextInstaller;

/**
 * The survey settings (SWITCHMODEL, zqCode, m_id, area unit and decimals, ...), kept in one
 * SharedPreferences file of the application installed by startup.BaseContextInstaller.
 */
public class ConfigParamSharedPre {
    private static final String PREFS_NAME = "CONFIG_PARAM";
    private static ConfigParamSharedPre instance;
    private final Context context;
    private final SharedPreferences prefs;

    private ConfigParamSharedPre(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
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
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
