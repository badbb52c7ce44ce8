/*
 * Keeps one process-wide Context in a static field for helpers that have none of their own.
 * getAppContext returns null until setAppContext runs, and helpers such as the preference and
 * toast utilities fail before then.
 */
package com.belvodex.oceanhome.common.utils;

import android.content.Context;

public class ApplicationUtil {

    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
