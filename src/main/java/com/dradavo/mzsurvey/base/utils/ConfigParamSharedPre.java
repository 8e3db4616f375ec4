package com.dradavo.mzsurvey.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * The survey settings (server mode, chosen region and model, volume options), kept in MMKV.
 * getInstance() may be called only after MMKV.initialize.
 */
public class ConfigParamSharedPre {
    private static ConfigParamSharedPre instance;
    private final MMKV mmkv;

    private ConfigParamSharedPre(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    /** Bound to the MMKV store of the initialized application; a new application gets a new instance. */
    public static synchronized ConfigParamSharedPre getInstance() {
        MMKV store = MMKV.mmkvWithID("ConfigParam");
        if (instance == null || instance.mmkv != store) {
            instance = new ConfigParamSharedPre(store);
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public void setString(String key, String value) {
        mmkv.encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        mmkv.encode(key, value);
    }
}
