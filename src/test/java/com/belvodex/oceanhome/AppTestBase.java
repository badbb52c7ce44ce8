/*
 * Shared base for the app's Robolectric tests. Each test gets a freshly started Backend, and after
 * each test a new EventBus. Static helpers drive screens the way a user does and then wait for the
 * app to finish. settle is the common wait: it runs the main looper and polls the OkHttp client
 * inside OkhttpUtils until no call is running, so a screen can be read right after a launch, click
 * or drag. The list helpers find laid-out rows or adapter items by view id and text.
 */
package com.belvodex.oceanhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.List;
import java.util.ArrayList;
import java.io.IOException;
import java.io.File;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import android.widget.TextView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.view.View;
import android.net.Uri;
import android.app.AlertDialog;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.login.activity.LoginActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.Backend;
import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;

/** Starts the backend stand-in afresh for each test and waits for the app's requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Replaced before every test; subclasses edit its tables to set up their data.
     */
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    /** Screens of an earlier test stay registered with EventBus: start each test with a new bus. */
    @After
    public void newEventBus() throws Exception {
        // Clearing the static field makes the next EventBus.getDefault() call create a new bus, so
        // activities from a finished test receive nothing.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() {
        try {
            // The client field is private, so reflection reads it from the OkhttpUtils singleton
            // to reach its dispatcher.
            Field field = OkhttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(OkhttpUtils.getInstance());
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Returns only when no call is running and the looper has nothing queued.
                // Otherwise it sleeps 5 ms so the network threads can make progress and tries
                // again, for up to 10 s.
                if (client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                    return;
                }
                Thread.sleep(5);
            }
        } catch (Exception e) {
            // Reflection failures and interrupts end the test as an assertion error.
            throw new AssertionError(e);
        }
        throw new AssertionError("requests did not finish");
    }

    /** Waits, running the main looper, until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any looper work, so a condition that already holds
        // returns at once; exceptions thrown by the condition propagate.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup creates, starts and resumes the activity; settle then waits for what the activity
        // loads.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** A slow finger drag over the view by dy pixels (too slow to fling), in small steps. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts high on the screen for a downward drag and low for an upward one, e.g. dy -300
        // goes from y 1000 to 700.
        float y = dy > 0 ? 100 : 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10 each, one second apart, so a 500 px drag moves at 50 px per
            // second.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        // UP comes at t + 11 s, one second after the last move at t + 10 s.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }

    /** Logs in through the login screen, as the user does. */
    public static LoginActivity login(String account, String password) {
        // A null intent launches LoginActivity with no extras.
        LoginActivity activity = launch(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_phone_login)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd_login)).setText(password);
        // The settle after the click waits for the login request and its result.
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        return activity;
    }

    /** Texts of the view with this id in each row of a list, top to bottom. */
    public static List<String> rowTexts(View list, int textId) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        // Only direct children, the rows the list has laid out, are read. A row without the id is
        // skipped; a view with that id that is not a TextView throws.
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = (TextView) group.getChildAt(i).findViewById(textId);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    public static View rowWith(View list, int textId, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = (TextView) group.getChildAt(i).findViewById(textId);
            // Matches the whole text exactly, and the first matching row wins.
            if (view != null && view.getText().toString().equals(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list, textId));
    }

    /** Taps the item showing this text in a ListView (category columns, filter popups). */
    public static void tapItem(View list, String text) {
        ListView listView = (ListView) list;
        // Walks the adapter rather than the child views, so items that are not laid out can still
        // be tapped; getView with no convert view builds a fresh row.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View item = listView.getAdapter().getView(i, null, listView);
            if (((TextView) item.findViewById(R.id.tv_check_pinlei)).getText().toString().equals(text)) {
                // Both the position and the id are passed as i.
                listView.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Chooses 选照片 in the picture chooser and hands back a small red PNG from the album. */
    public static void pickPicture(Activity activity) throws IOException {
        // The permissions are granted before the chooser item is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 is the second item of the latest AlertDialog.
        shadowOf(chooser).clickOnItem(1);
        // The picking intent is taken from the activity's queue of activities started for a
        // result, and is answered below with RESULT_OK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("picked", ".png");
        // A 40 × 20 picture, wider than tall, which awaitPickedPicture relies on.
        BufferedImage picture = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics paint = picture.getGraphics();
        paint.setColor(Color.RED);
        paint.fillRect(0, 0, 40, 20);
        ImageIO.write(picture, "png", file);
        // The result carries a file Uri to the temporary PNG as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /**
     * Waits until the view shows the picture of pickPicture as Glide loaded it: wider than tall, unlike
     * the square placeholders and the 100 x 100 bitmap that Robolectric decodes from bytes of no picture.
     */
    public static void awaitPickedPicture(final ImageView view) throws Exception {
        await(() -> {
            Drawable shown = view.getDrawable();
            // Glide fades from the placeholder to the loaded picture
            if (shown instanceof TransitionDrawable) {
                // Layer 1 of the transition is the incoming picture.
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            // 40 × 20 gives a width greater than the height, which neither a square placeholder
            // nor a 100 × 100 decode can match.
            return shown instanceof GlideDrawable && shown.getIntrinsicWidth() > shown.getIntrinsicHeight();
        });
    }
}
