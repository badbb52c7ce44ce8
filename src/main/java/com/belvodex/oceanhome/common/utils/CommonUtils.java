/*
 * Static helpers for a verification-code countdown, device and package info, a connectivity check
 * and a compact timestamp string. Each method queries system services or the package manager on
 * demand and keeps no state between calls.
 */
package com.belvodex.oceanhome.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class CommonUtils {


    /**
     * 获取验证码时间倒计时
     */
    public static CountDownTimer showCountDownTimer(final TextView tv_time) {
        // Runs for 60 s in 1 s ticks, and the caller must call start() on the returned timer.
        // Displayed seconds use integer division, so 59 400 ms remaining shows 59, and the view
        // stays unclickable until onFinish.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_time.setClickable(false);
                tv_time.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            public void onFinish() {
                tv_time.setClickable(true);
                tv_time.setText("获取验证码");
            }
        };
        return countDownTimer;
    }


    public static String getDeviceId() {
        TelephonyManager teleService = (TelephonyManager) ApplicationUtil.getAppContext().getSystemService(Context
                .TELEPHONY_SERVICE);
        // The platform requires the READ_PHONE_STATE permission for this call, which goes through
        // the application context from ApplicationUtil.
        return teleService.getDeviceId();
    }

    /**
     * 获取版本号
     */
    public static String getVersion(Context context) {
        // Returned unchanged when the package lookup fails.
        String versionName = "0.0";
        try {
            // Uses the application context's package manager but the caller's package name.
            PackageInfo pi = ApplicationUtil.getAppContext().getPackageManager().getPackageInfo(context
                    .getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取VersionCode
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package is not found.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断网络连接是否有效
     */
    public static boolean isNetworkConnected() {
        if (ApplicationUtil.getAppContext() != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) ApplicationUtil.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Unlike PushService.isNetworkConnected, this reports isAvailable, and it returns
                // false when there is no application context or no active network.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static String getCurrentTime() {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Four S letters zero-pad the milliseconds, so 123 ms ends the string with 0123, giving 18
        // digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        return dateFormat.format(System.currentTimeMillis());
    }

}
