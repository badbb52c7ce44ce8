/*
 * Offers a two-item chooser and hands the chosen action to the TakePhoto instance: item 0 starts a
 * camera capture into a new cache file, and any other item opens multi-select limited to the given
 * count.
 */
package com.belvodex.oceanhome.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 选图片：拍照或选照片，都交给TakePhoto，结果在takeSuccess里取压缩后的路径
 */
public class ImageUtils {

    /**
     * @param limit 最多选几张
     */
    public static void showChoosePicture(final Activity activity, final TakePhoto takePhoto, final int limit) {
        String[] items = {"拍照", "选照片"};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            //拍照，相机把照片写到缓存目录
                            File file = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                            // The authority must match a FileProvider declared in the manifest
                            // with a path that covers the cache directory; otherwise getUriForFile
                            // throws IllegalArgumentException. The millisecond timestamp in the
                            // file name keeps each capture's file name distinct.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                            takePhoto.onPickFromCapture(uri);
                        } else {
                            // limit caps how many images the picker lets the user select.
                            takePhoto.onPickMultiple(limit);
                        }
                    }
                })
                .show();
    }
}
