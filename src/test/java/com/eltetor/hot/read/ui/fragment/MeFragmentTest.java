/*
 * Tests the Me tab logged out and then logged in. Logged out, the login block shows and four
 * entries each toast that they are not open yet. Logged in, the phone shows as name and phone, and
 * three entries each start their own activity. The logged-out screen is built through an
 * ActivityController so the test can run it through to destroy before the logged-in screen is
 * opened.
 */
package com.eltetor.hot.read.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.activity.MainActivity;
import com.eltetor.hot.read.ui.activity.MyInfromationActivity;
import com.eltetor.hot.read.ui.activity.MySessionActivity;
import com.eltetor.hot.read.ui.activity.MySettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MeFragmentTest extends MeTabTestCase {

    @Test
    public void showsTheLoginStateAndOpensItsEntries() throws Exception {
        // Keeping the controller allows the explicit pause, stop and destroy below.
        ActivityController<MainActivity> loggedOut = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = meTab(loggedOut.get());
        assertTrue(shown(main, R.id.my_layout_personal));
        assertFalse(shown(main, R.id.my_layout_personal2));
        for (int id : new int[]{R.id.my_layout_exchange, R.id.my_layout_money, R.id.my_layout_profit, R.id.my_layout_rank}) {
            // Resetting before each tap makes every check see this tap's toast, not the identical
            // one before it.
            ShadowToast.reset();
            click(main, id);
            assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
        }
        loggedOut.pause().stop().destroy();

        logIn("13900000000");
        final MainActivity me = openMeTab();
        waitUntil(() -> "13900000000".equals(text(me, R.id.my_tv_name)));
        assertEquals("13900000000", text(me, R.id.my_tv_phone));
        assertFalse(shown(me, R.id.my_layout_personal));
        // entries[i] is expected to start opened[i]; getNextStartedActivity consumes each intent,
        // so each pass sees only its own.
        int[] entries = {R.id.my_iv_setting, R.id.my_layout_personal2, R.id.my_iv_news};
        Class<?>[] opened = {MySettingActivity.class, MyInfromationActivity.class, MySessionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(me, entries[i]);
            assertEquals(opened[i].getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
