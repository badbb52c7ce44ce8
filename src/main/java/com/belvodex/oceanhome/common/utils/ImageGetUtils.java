/*
 * Only stores the Activity it is given and has no behavior of its own.
 */
package com.belvodex.oceanhome.common.utils;

import android.app.Activity;

/**
 * 上传头像相关
 */
public class ImageGetUtils {

    private Activity activity;

    public ImageGetUtils(Activity activity) {
        this.activity = activity;
    }
}
