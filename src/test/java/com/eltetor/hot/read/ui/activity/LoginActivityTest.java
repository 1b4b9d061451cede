/*
 * Walks the login flow from the Me tab: asking for a code with no phone number, sending one,
 * entering a wrong code through a soft-keyboard connection, deleting digits, then entering the
 * right code. It then rewrites the stored login time in the share_date preferences. This shows the
 * saved login is restored two days later and gone four days later.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.fragment.MeTabTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends MeTabTestCase {

    private static final String PHONE = "13800000000";
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void logsInWithTheCodeAndKeepsTheLoginForThreeDays() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = meTab(first.get());
        click(main, R.id.my_layout_personal);
        final LoginActivity login = next(main, LoginActivity.class);

        click(login, R.id.login_btn_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Leaves time for any request to come back and show its toast.
        Thread.sleep(300);
        pump(100);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast()); // nothing was sent

        ((EditText) login.findViewById(R.id.login_et_phone)).setText(PHONE);
        // With the number filled in, the request goes out and the reply brings the code-sent
        // toast.
        click(login, R.id.login_btn_code);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server hands out the code it generated for this number.
        String code = server.codeFor(PHONE);
        EditText digits = (EditText) login.findViewById(R.id.layout_code_et);
        // Text typed through an InputConnection arrives the way a soft keyboard's input does.
        InputConnection keyboard = digits.onCreateInputConnection(new EditorInfo());
        for (char c : code.toCharArray()) {
            // Each digit becomes the next one modulo 10, so 3 becomes 4 and 9 becomes 0. No digit
            // matches, and the code is rejected.
            keyboard.commitText(String.valueOf((c - '0' + 1) % 10), 1);
        }
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the wrong code.
        assertFalse(login.isFinishing());
        // one press of the delete key takes one digit; a soft keyboard's delete takes one too
        digits.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        digits.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // Each box holds one digit. One press of the delete key empties the fourth box and leaves
        // the third with its shifted digit.
        assertEquals("", text(login, R.id.layout_code_tv4));
        assertEquals(String.valueOf((code.charAt(2) - '0' + 1) % 10), text(login, R.id.layout_code_tv3));
        for (int i = 0; i < 3; i++) {
            // Three soft-keyboard deletes clear boxes three, two and one in turn.
            keyboard.deleteSurroundingText(1, 0);
        }
        assertEquals("", text(login, R.id.layout_code_tv1));
        for (char c : code.toCharArray()) {
            // The right code is appended here without the keyboard, and once it is complete it
            // logs in with no further action.
            digits.append(String.valueOf(c));
        }
        // The login closes the screen, and the Me tab shows the number as both the name and the
        // phone.
        waitUntil(() -> login.isFinishing() && PHONE.equals(text(main, R.id.my_tv_name)));
        assertEquals(PHONE, text(main, R.id.my_tv_phone));
        assertTrue(shown(main, R.id.my_layout_personal2));
        assertFalse(shown(main, R.id.my_layout_personal));
        first.pause().stop().destroy();

        // next start two days later: the login is restored
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("share_date", Context.MODE_PRIVATE);
        // The login time is stored as a string of milliseconds.
        long loginTime = Long.parseLong(prefs.getString("login_time", ""));
        // Moving it two days into the past makes the next start look like one two days after the
        // login.
        prefs.edit().putString("login_time", (loginTime - 2 * DAY) + "").commit();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity restarted = meTab(second.get());
        waitUntil(() -> PHONE.equals(text(restarted, R.id.my_tv_name)));
        assertFalse(shown(restarted, R.id.my_layout_personal));
        second.pause().stop().destroy();

        // four days after the login: it has expired
        prefs.edit().putString("login_time", (loginTime - 4 * DAY) + "").commit();
        // Four days back is past the three-day limit, so the Me tab shows the logged-out entry
        // again.
        MainActivity expired = openMeTab();
        assertTrue(shown(expired, R.id.my_layout_personal));
        assertFalse(shown(expired, R.id.my_layout_personal2));
    }
}
