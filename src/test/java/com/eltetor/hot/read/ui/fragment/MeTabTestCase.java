package com.eltetor.hot.read.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.activity.MainActivity;

/** Opens the Me tab as a user does: MainActivity, then the rb_my radio button. */
public abstract class MeTabTestCase extends AppTestCase {

    /** Starts MainActivity (closed after the test) and shows its Me tab. */
    protected MainActivity openMeTab() throws Exception {
        return meTab(launch(MainActivity.class, null));
    }

    /**
     * Lets the first news page arrive and its pull-to-refresh header close (while it animates,
     * setting up the next activity would idle forever), then taps the Me tab.
     */
    protected MainActivity meTab(final MainActivity main) throws Exception {
        // This headline is on the first page, so seeing it means the page has arrived.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("城市地铁新线路开通运营"));
        pump(2000);
        click(main, R.id.rb_my);
        return main;
    }

    /** Taps the view and runs the looper a little (ButterKnife drops a tap until its last one is done). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 50 ms of looper time lets the tap finish before the next one.
        pump(50);
    }

    protected static String text(Activity activity, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE are both false, and ancestors are not checked.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
