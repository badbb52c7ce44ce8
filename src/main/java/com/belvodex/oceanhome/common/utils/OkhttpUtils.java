/*
 * Sends GET, form POST and multipart image uploads through one shared OkHttpClient. Every request
 * built by newBuilder carries the stored Authorization ticket when one exists. Responses are read
 * on OkHttp's background thread and then posted to the main looper. deliver then parses the body
 * as JsonResult and routes it to exactly one of onFail, onError, onNoData or onSuccess, so every
 * callback method runs on the main thread.
 */
package com.belvodex.oceanhome.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.common.bean.JsonResult;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：返回内容解析为JsonResult，回调在主线程执行
 */
public class OkhttpUtils {

    //Result为此值时请求成功
    public static final String RESULT_SUCCESS = "1";

    /**
     * Lazily created singleton shared by all callers, so they all use one client and one
     * main-thread Handler.
     */
    private static OkhttpUtils instance;
    private OkHttpClient client;
    private Handler handler;

    private OkhttpUtils() {
        client = new OkHttpClient();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances.
     */
    public static synchronized OkhttpUtils getInstance() {
        if (instance == null) {
            instance = new OkhttpUtils();
        }
        return instance;
    }

    /**
     * Exactly one method is called per request. onFail covers network failure, an unparseable body
     * or a checked exception thrown by another callback; onError covers a non-success Result;
     * onNoData covers success with empty Data.
     */
    public interface RequestCallback {
        void onFail(IOException e);

        void onSuccess(String data) throws IOException, InterruptedException;

        void onError() throws IOException;

        void onNoData();
    }

    public void AsynGet(String url, RequestCallback callback) {
        enqueue(newBuilder(url).get().build(), callback);
    }

    public void AsynPost(String url, FormBody body, RequestCallback callback) {
        enqueue(newBuilder(url).post(body).build(), callback);
    }

    public void AsynPostNoParams(String url, RequestCallback callback) {
        enqueue(newBuilder(url).post(new FormBody.Builder().build()).build(), callback);
    }

    //上传一张图片
    public void updateImage(String url, String filePath, FormBody body, RequestCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFile(builder, filePath);
        // A null body adds no fields; otherwise each form field is copied as a multipart field
        // after the file part.
        for (int i = 0; body != null && i < body.size(); i++) {
            builder.addFormDataPart(body.name(i), body.value(i));
        }
        enqueue(newBuilder(url).post(builder.build()).build(), callback);
    }

    //上传多张图片
    public void updateImages(String url, List<String> filePaths, RequestCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every path becomes its own part under the same field name "file". An empty list produces
        // no parts, and OkHttp's multipart builder throws on build in that case.
        for (String filePath : filePaths) {
            addFile(builder, filePath);
        }
        enqueue(newBuilder(url).post(builder.build()).build(), callback);
    }

    private void addFile(MultipartBody.Builder builder, String filePath) {
        File file = new File(filePath);
        // The file is not checked here; it is read when the request is sent, so a missing file
        // surfaces as a request failure through onFail.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    //登录后的请求带上ticket
    private Request.Builder newBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // getString returns the empty string when no ticket is stored, for example before login,
        // so the header is omitted in that case.
        String ticket = PrefersUtils.getString("Authorization");
        if (!TextUtils.isEmpty(ticket)) {
            builder.header("Authorization", ticket);
        }
        return builder;
    }

    private void enqueue(Request request, final RequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure shows a toast before onFail; the onFail calls from deliver
                // show no toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage("网络连接失败");
                        callback.onFail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be read here, on the background thread and inside onResponse; only
                // the resulting string crosses to the main thread. The HTTP status code is not
                // consulted, so any body goes to deliver.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(body, callback);
                    }
                });
            }
        });
    }

    /**
     * The branch order decides the outcome. Unparseable JSON goes to onFail; a Result other than
     * "1" shows ResultDesc and goes to onError; a Result of "1" with empty Data goes to onNoData;
     * otherwise Data goes to onSuccess. Example: a body with Result "1" and Data "" reaches
     * onNoData.
     */
    private void deliver(String body, RequestCallback callback) {
        try {
            JsonResult result;
            try {
                result = JSON.parseObject(body, JsonResult.class);
            } catch (RuntimeException e) {
                result = null;
            }
            if (result == null) {
                callback.onFail(new IOException("invalid response"));
            } else if (!RESULT_SUCCESS.equals(result.getResult())) {
                ToastUtils.showMessage(result.getResultDesc());
                callback.onError();
            } else if (TextUtils.isEmpty(result.getData())) {
                callback.onNoData();
            } else {
                callback.onSuccess(result.getData());
            }
        } catch (IOException | InterruptedException e) {
            callback.onFail(new IOException(e));
        }
    }
}
