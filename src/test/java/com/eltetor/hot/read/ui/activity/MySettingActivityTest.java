/*
 * Tests every settings row from the logged-in Me tab. The clean and update rows open dialogs, the
 * hold row shows a toast, and two rows open web screens whose loaded URL is checked. Sign-out must
 * ask first: cancelling keeps the token, and confirming clears it, posts a logout LoginEvent,
 * finishes settings and returns the Me tab to its logged-out layout. The test instance records
 * LoginEvents in `events` through its own subscriber.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.event.LoginEvent;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.ui.fragment.MeTabTestCase;
import com.eltetor.hot.read.util.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MySettingActivityTest extends MeTabTestCase {

    /**
     * Filled by onLoginEvent only while this instance is registered, which happens around the
     * confirmed sign-out alone.
     */
    private final List<LoginEvent> events = new ArrayList<>();

    /**
     * EventBus calls this when a LoginEvent is posted while this object is registered.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        events.add(event);
    }

    @Test
    public void settingsRowsWorkAndSignOutAsksFirst() throws Exception {
        String token = logIn("13600000000");
        final MainActivity main = openMeTab();
        // A freshly logged-in account shows its phone number in the name field.
        waitUntil(() -> "13600000000".equals(text(main, R.id.my_tv_name)));
        click(main, R.id.my_iv_setting);
        MySettingActivity settings = next(main, MySettingActivity.class);

        assertEquals("缓存已清除", dialogText(settings, R.id.setting_layout_clean));
        assertEquals("当前已是最新版本", dialogText(settings, R.id.setting_layout_update));
        click(settings, R.id.setting_layout_hold);
        assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
        assertPage(settings, R.id.setting_layout_about, AboutWebActivity.class, "http://www.site.example/aboutus.html");
        assertPage(settings, R.id.setting_layout_user, LoginWebviewActivity.class, "https://www.portal.example/user.html");

        click(settings, R.id.setting_layout_sigout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is the first text in the dialog's view tree.
        assertEquals("是否退出当前账户", texts(dialog.getWindow().getDecorView()).get(0));
        dialog.findViewById(R.id.sinout_dialog_cancle).performClick();
        assertFalse(dialog.isShowing());
        // peekToken still returns the same token, so cancel left the session alone.
        assertEquals(token, UserSession.getInstance().peekToken());
        assertFalse(settings.isFinishing());

        // Registering only around the confirming tap keeps earlier events out of the list, and
        // unregistering afterwards ends delivery to this instance.
        EventBusHelper.register(this);
        click(settings, R.id.setting_layout_sigout);
        ShadowDialog.getLatestDialog().findViewById(R.id.sinout_dialog_btn).performClick();
        EventBusHelper.unregister(this);
        assertNull(UserSession.getInstance().peekToken());
        // The first event recorded is of the logout type.
        assertEquals(LoginEvent.LoginEventType.TYPE_LOGIN_OUT, events.get(0).getType());
        assertTrue(settings.isFinishing());
        // The Me tab switches back to the logged-out block and clears the name.
        assertTrue(shown(main, R.id.my_layout_personal));
        assertFalse(shown(main, R.id.my_layout_personal2));
        assertEquals("", text(main, R.id.my_tv_name));
    }

    /** Taps the row and returns the text of the dialog it opened, closing the dialog. */
    private static String dialogText(Activity settings, int row) {
        click(settings, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing before reading still works, because the views stay in the dialog's window.
        dialog.dismiss();
        return texts(dialog.getWindow().getDecorView()).get(0);
    }

    /** Taps the row, checks the page its web screen loads (the shadow WebView fetches nothing) and that back closes it. */
    private void assertPage(Activity settings, int row, Class<? extends Activity> screen, String url) {
        click(settings, row);
        Activity page = next(settings, screen);
        // The shadow WebView records the last URL handed to it, so the check needs no network.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // iv_btn is the web screen's back control.
        page.findViewById(R.id.iv_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
