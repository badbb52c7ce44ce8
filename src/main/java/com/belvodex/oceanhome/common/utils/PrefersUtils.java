/*
 * Reads and writes string and boolean values in one private SharedPreferences file. A missing
 * string reads as the empty string and a missing boolean as false. Every call fetches the
 * preferences through ApplicationUtil, so that context must be set first.
 */
package com.belvodex.oceanhome.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefersUtils {

    private static SharedPreferences getPreferences() {
        return ApplicationUtil.getAppContext().getSharedPreferences("oceanhome", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        getPreferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }
}
