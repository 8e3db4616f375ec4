package com.dradavo.mzsurvey.height.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text settings of the tree-height tool (camera height, whether the help was seen), kept in SharedPreferences.
 */
public class SGSharePreUtil {
    private static final String NAME = "sg_measure";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The saved text, or "" when nothing is saved. */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
