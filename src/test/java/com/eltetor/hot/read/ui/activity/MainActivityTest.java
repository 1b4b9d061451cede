/*
 * Tests the app's start-up path and the main screen's bottom tabs. The first test checks that the
 * splash screen is full screen, starts nothing early, then finishes and hands over to MainActivity
 * once the first news title appears. The second test taps the tabs and checks which fragment is
 * visible, that the money tab is refused, and that one back press only warns. Both tests use
 * `launch`, `next`, `pump` and `waitUntil` from AppTestCase, and `shown` looks fragments up by
 * type.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.fragment.MeFragment;
import com.eltetor.hot.read.ui.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTestCase {

    @Test
    public void splashOpensMainAfterAboutTwoSecondsAndFinishes() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, null);
        // Masks the window flags with FLAG_FULLSCREEN, so the check holds whatever other flags are
        // set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // setup() already slept one second on the main thread; the jump message waits one more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // After 900 ms of the remaining second nothing has started; the next 200 ms brings the
        // total to 1100 ms, past the jump.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        // MainActivity counts as ready only when the first news title shows up somewhere in its
        // view tree.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("城市地铁新线路开通运营"));
    }

    @Test
    public void bottomTabsSwitchPagesAndTheMoneyTabStaysClosed() {
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(main.rb_news.isChecked());
        assertTrue(shown(main, NewsFragment.class));

        // The money tab shows a toast and leaves the checked tab and the visible fragment as they
        // were, both here on the news tab and later on the Me tab.
        main.rbt_money.performClick();
        assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
        assertTrue(main.rb_news.isChecked());
        assertFalse(main.rbt_money.isChecked());
        assertTrue(shown(main, NewsFragment.class));

        main.rb_my.performClick();
        // Runs the looper so the tab switch's fragment change takes effect before visibility is
        // read.
        pump(100);
        assertTrue(shown(main, MeFragment.class));
        assertFalse(shown(main, NewsFragment.class));
        main.rbt_money.performClick();
        assertTrue(main.rb_my.isChecked());
        assertTrue(shown(main, MeFragment.class));

        long now = SystemClock.uptimeMillis();
        // onKeyDown returns true when it handles the key; a single press only shows the exit hint
        // and does not finish the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Returns the visibility of the first added fragment of the given type, or false if none of
     * that type is added.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }
}
