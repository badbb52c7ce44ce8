/*
 * Shows a short toast using the stored application context; the calls shown in this code reach it
 * on the main thread.
 */
package com.belvodex.oceanhome.common.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showMessage(String msg) {
        Toast.makeText(ApplicationUtil.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
