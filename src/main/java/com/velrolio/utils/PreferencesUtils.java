/*
 * Reads and writes string and boolean values in one private SharedPreferences file shared by every
 * call. Writes use apply, so they reach memory at once and disk asynchronously. A missing key
 * gives null for strings unless a default is passed, and false for booleans.
 */
package com.velrolio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（登录状态、loginID 等）
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "velrolio";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
