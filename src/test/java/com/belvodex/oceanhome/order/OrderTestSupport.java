/*
 * Base for the new-order screen tests: open logs in and then launches a screen with a plain
 * intent, as its callers do. next launches whatever the given activity last started, so it must
 * follow the click that started it. click and type settle after acting so later reads see the
 * result. The very tall screen qualifier gives long forms and lists room to lay out.
 */
package com.belvodex.oceanhome.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Starts the new-order screens as their callers do and reads what they show. */
@Config(qualifiers = "w400dp-h6000dp")
public abstract class OrderTestSupport extends AppTestBase {

    /** Logs in and opens a screen with its caller's intent. */
    static <T extends Activity> T open(Class<T> type) {
        login("admin", "123456");
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from the queue when it is read, so a second call for the
        // same start finds nothing.
        return launch(type, shadowOf(from).getNextStartedActivity());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into a field and leaves it, as the fee fields are read when they lose focus. */
    static void type(Activity activity, int id, String value) {
        // Focus is requested before setting the text and cleared after it, because the fee fields
        // only recalculate on focus loss. A plain setText would leave the totals stale.
        EditText field = (EditText) activity.findViewById(id);
        field.requestFocus();
        field.setText(value);
        field.clearFocus();
        settle();
    }


}
