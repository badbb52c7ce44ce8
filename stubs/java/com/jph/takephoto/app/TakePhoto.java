// Stand-in for the TakePhoto library: picking images from the gallery or the camera; each result is
// copied to a file in the app's cache dir and reported with that path as its compressed path.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

/**
 * Declares only a few of the library's pick calls; the library also offers gallery, crop and
 * compression calls.
 */
public interface TakePhoto {

    // 从相册选最多 limit 张
    void onPickMultiple(int limit);

    // 拍照，相机把照片写到 outPutUri(content:// 形式，如 MediaStore 或 FileProvider 给出的)
    void onPickFromCapture(Uri outPutUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
