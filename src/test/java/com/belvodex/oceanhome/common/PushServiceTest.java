/*
 * Starts PushService once per test and captures the counts it posts on the EventBus, then checks
 * the notification it raises. poll registers a Listener, starts the service and waits until a
 * "push_msg" bundle arrives. It always resets is_login and unregisters the listener afterwards.
 * The two tests compare an admin login, which gets a notification for 10 orders, with a design
 * login that gets the same number of entries but no notification.
 */
package com.belvodex.oceanhome.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.service.PushService;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PushServiceTest extends AppTestBase {

    /**
     * Keeps the value of the latest bundle keyed "push_msg" and ignores other keys; pushMsg stays
     * null until one arrives, which is the condition poll waits on.
     */
    public static class Listener {
        String pushMsg;

        @Subscribe
        public void onEvent(EventBusBundle bundle) {
            if (bundle.getKey().equals("push_msg")) {
                pushMsg = bundle.getValues();
            }
        }
    }

    /** Logs in and waits for the service's first poll; the counts it posted. */
    private static String poll(String account) throws Exception {
        login(account, "123456");
        final Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        // The service is created and then sent one start command, which is what leads to the
        // posted counts.
        Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        try {
            await(() -> listener.pushMsg != null);
        } finally {
            // Runs even when await fails, so is_login is reset and the listener is never left on
            // the default bus for later tests.
            PrefersUtils.putBoolean("is_login", false);
            EventBus.getDefault().unregister(listener);
        }
        return listener.pushMsg;
    }

    @Test
    public void countsArePostedAndNotified() throws Exception {
        // The posted value is a JSON array, and the admin gets 13 entries.
        assertEquals(13, com.alibaba.fastjson.JSON.parseArray(poll("admin")).size());
        // The notification uses id 111, and its content intent reopens MainActivity.
        Notification n = notifications().getNotification(111);
        assertEquals("您有10个订单待处理", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aUserGetsNoCountForMenusThatAreNotHis() throws Exception {
        assertEquals(13, com.alibaba.fastjson.JSON.parseArray(poll("design")).size());
        // The design account still receives 13 entries, but no notification is raised for it.
        assertEquals(0, notifications().size());
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
