/*
 * Polls the server for per-category message counts every thirty seconds while the stored is_login
 * preference stays true. Each response is rebroadcast on EventBus, and a notification is raised
 * when the total is positive and the response differs from the last one notified. Every start
 * request reaches onStart, which launches the polling thread unless one is still alive; onDestroy
 * interrupts it. The thread only issues the request, while parsing, summing and notifying happen
 * in the asynchronous callback, which also updates oldData.
 */
package com.belvodex.oceanhome.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.application.CustomApplication;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PushBean;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.main.ui.MainActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * 每30秒从服务器拉一次数据
 */
public class PushService extends Service {

    private static String TAG = "PushService";
    private Thread thread;
    /**
     * Last response body that produced a notification; responses with a zero total never replace
     * it.
     */
    private String oldData = "";

    @Override
    public void onCreate() {
        Log.e(TAG, "---onCreate---");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "---onBind---");
        // Returning null means clients cannot bind; the service is driven only through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "---onStartCommand---");
        // The default implementation calls onStart below, which is where polling begins.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.e(TAG, "---onStart---");
        super.onStart(intent, startId);
        startShowThread();
    }

    /**
     * 新建一个线程去连续获取服务器数据
     */
    private void startShowThread() {
        // Repeated start requests while a poller is alive return here, so this method never runs
        // two polling threads at once.
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "---获取服务器数据---");
                // The preference is re-read on every round, so logging out ends the loop after the
                // current sleep without stopping the service.
                while (PrefersUtils.getBoolean("is_login")) {
                    if (isNetworkConnected(getApplicationContext())) {
                        getPushInfo();
                        Log.i(TAG, "---当前线程Thread---" + Thread.currentThread());
                    }
                    try {
                        // Sleeps 30 000 ms after every round, whether or not a request was sent.
                        Thread.sleep(1000 * 30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * 判断是否有网络
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * 获取服务器的统计数据
     */
    public void getPushInfo() {

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                List<PushBean> pushBeenList = JSON.parseArray(data, PushBean.class);
                // Posted before the sum and for every successful response, including zero totals,
                // so subscribers always receive the raw body.
                EventBus.getDefault().post(new EventBusBundle("push_msg", data));
                int msgNum = 0;
                // Example: two entries with counts 2 and 3 give msgNum 5 and a notification
                // reporting 5.
                for (int i = 0; i < pushBeenList.size(); i++) {
                    int msgCount = pushBeenList.get(i).getMsgCount();
                    msgNum = msgNum + msgCount;
                }
                // A body identical to the last notified one stays silent. Because zero-total
                // bodies are not stored, the sequence A, then a zero-total body, then A again
                // notifies only once.
                if ((msgNum > 0)&& (!oldData.equals(data))) {
                    oldData = data;
                    //显示通知栏
                    PushService.showNotification(CustomApplication.getContext(), 111, msgNum);
                }
            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        String path = "http://203.0.113.10:9200/api/Common/GetStatisticMsgInfo";
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }

    /**
     * 显示一个通知栏
     */
    public static void showNotification(Context context, int id, int num) {
        // 1.创建对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.icon_app);  // setSmallIcon:设置小图标
        builder.setContentTitle("您有新消息");

        builder.setContentText("您有" + num + "个订单待处理"); // setContentText设置内容

        // 2.1添加默认
        builder.setDefaults(Notification.DEFAULT_ALL);  // 声音,震动闪光

        // 3.点击通知跳转的界面
        Intent notificationIntent = new Intent(context, MainActivity.class);
        //  PendingIntent:将意图放置在将来的某一时刻去执行（点击通知去执行意图）
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity
        // instead of creating one per notification.
        builder.setContentIntent(pendingIntent);  // 设置点击事件
        // 4.得到一个通知管理者

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);  //系统服务:代发管通知的管理者
        // 5.将通知发出
        Notification notification = builder.build();

        // Assigning replaces the flags build() produced with auto-cancel, so a single tap clears
        // the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL; //通知栏点击一次清除通知

        // Reusing the same id replaces an earlier notification instead of stacking a new one.
        manager.notify(id, notification);

    }

    @Override
    public void onDestroy() {
        DebugLog.e("service---", "onDestroy");
        if (thread != null) {
            // Interrupting wakes the thread from its sleep so it exits instead of polling after
            // the service is gone.
            thread.interrupt();
        }
        super.onDestroy();
    }
}
