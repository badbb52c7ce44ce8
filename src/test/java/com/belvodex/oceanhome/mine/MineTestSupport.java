/*
 * Holds shared helpers that tap views and then start whatever activity the tapped screen asked
 * for. mineTab logs in as the seeded admin and switches to the mine tab. open and next chain
 * screens by replaying the last started intent. rows, texts and row find list rows by the view
 * they hold, after forcing a layout.
 */
package com.belvodex.oceanhome.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Ways to act on the mine screens as the user does. */
abstract class MineTestSupport extends AppTestBase {

    /** Logs in and shows the mine tab of the main screen that the login opens. */
    static MainActivity mineTab() {
        // The main screen is launched from the intent the login screen started, so it gets
        // whatever extras the login passed.
        MainActivity main = launch(MainActivity.class, shadowOf(login("admin", "123456")).getNextStartedActivity());
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_mine);
        settle();
        return main;
    }

    /** Taps an entry of the mine tab and starts its screen. */
    static Activity open(MainActivity main, int entry) throws Exception {
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** Starts the screen that the activity last asked for, with its intent. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is loaded by name from the intent's component. An intent with no
        // component, or a class that is not an Activity, fails here.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Lays the list out and returns its rows that hold the view with the given id. */
    static List<View> rows(RecyclerView list, int id) {
        // RecyclerView only creates row views during layout, so the list is first measured and
        // laid out at a fixed 480 by 4000 pixels. The large height lets every row of these short
        // lists exist at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without the view are skipped, so indexes in the result count only the
            // matching rows.
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, id)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static View row(RecyclerView list, int id, String text) {
        // texts and rows see the same children in the same order, so an index from one picks the
        // matching row in the other. A text that is not there gives index -1 and get throws; with
        // duplicate texts, the first match wins.
        return rows(list, id).get(texts(list, id).indexOf(text));
    }

    /** Presses the sure button of the confirm dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
    }
}
