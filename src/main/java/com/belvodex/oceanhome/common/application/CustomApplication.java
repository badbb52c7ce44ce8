/*
 * Keeps the application context in a static field when the process starts and hands it to
 * ApplicationUtil. getContext returns null until onCreate has run.
 */
package com.belvodex.oceanhome.common.application;

import android.app.Application;
import android.content.Context;

import com.belvodex.oceanhome.common.utils.ApplicationUtil;

public class CustomApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ApplicationUtil.setAppContext(context);
    }

    public static Context getContext() {
        return context;
    }
}
