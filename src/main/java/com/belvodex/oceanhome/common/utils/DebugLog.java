/*
 * Forwards debug, error and info messages to android.util.Log only while the DEBUG flag is true.
 */
package com.belvodex.oceanhome.common.utils;

import android.util.Log;

/**
 * 调试日志，发布时关闭
 */
public class DebugLog {

    /**
     * Public and mutable, and read on every call, so changing it takes effect immediately for all
     * later logging.
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }
}
