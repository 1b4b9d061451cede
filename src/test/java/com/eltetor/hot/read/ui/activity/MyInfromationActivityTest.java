/*
 * Tests the profile screen reached from the logged-in Me tab, using the MeTabTestCase helpers. The
 * first test seeds the profile through blocking ApiService calls, checks that the screen shows
 * those values, and edits sex, age, name and city through their dialogs. It then reads the user
 * back from the server, so the test proves each change was sent and not only displayed. The second
 * test follows the change-password screen's code button through a full 60-second countdown.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.ApiService;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.model.UserInfo;
import com.eltetor.hot.read.ui.fragment.MeTabTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class MyInfromationActivityTest extends MeTabTestCase {

    @Test
    public void showsTheUsersValuesAndSendsEachChange() throws Exception {
        // logIn returns the session token that the direct API calls below need.
        String token = logIn("13700000000");
        ApiService api = AppClient.getApiService();
        // toBlocking().first() waits for the call's first result, so the seeded values are stored
        // before the screen asks for them.
        api.postChangeSex("女", token).toBlocking().first();
        api.postChangeAge("30", token).toBlocking().first();
        api.postChangeName("老王", token).toBlocking().first();
        api.postChangeCity("110000", "北京", "116.4", "39.9", token).toBlocking().first();
        final MainActivity main = openMeTab();
        // Waiting for the Me tab's name shows that the seeded profile has been fetched.
        waitUntil(() -> "老王".equals(text(main, R.id.my_tv_name)));
        click(main, R.id.my_layout_personal2);
        final MyInfromationActivity info = next(main, MyInfromationActivity.class);
        waitUntil(() -> "30".equals(text(info, R.id.infromation_tv_age)));
        assertEquals("老王", text(info, R.id.act_info_nick));
        assertEquals("女", text(info, R.id.infromation_tvsex));
        assertEquals("北京", text(info, R.id.information_tv_loaction));
        // The loading indicator is hidden once the profile is shown.
        assertFalse(shown(info, R.id.act_info_pb));

        click(info, R.id.information_layout_sex);
        // Item 0 of the sex list is the one that results in "男".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil(() -> "男".equals(text(info, R.id.infromation_tvsex)));
        enter(info, R.id.information_layout_age, "31");
        waitUntil(() -> "31".equals(text(info, R.id.infromation_tv_age)));
        enter(info, R.id.information_layout_uname, "小明");
        waitUntil(() -> "小明".equals(text(info, R.id.act_info_nick)));
        enter(info, R.id.information_layout_city, "杭州");
        waitUntil(() -> "杭州".equals(text(info, R.id.information_tv_loaction)));

        // Reading back through the API checks the values the server now holds.
        UserInfo user = api.getUserInfo(token).toBlocking().first().data;
        assertEquals("男", user.getSex());
        assertEquals("31", user.getAge());
        assertEquals("小明", user.getNicheng());
        assertEquals("杭州", user.getCity());
        assertEquals("110000", user.getCiry_code()); // kept from the current info
        assertEquals("116.4", user.getLongitude());
        // The Me tab under the profile screen also picks up the new name.
        assertEquals("小明", text(main, R.id.my_tv_name));
    }

    @Test
    public void changePasswordCountsDownSixtySeconds() throws Exception {
        logIn("13700000001");
        MainActivity main = openMeTab();
        click(main, R.id.my_layout_personal2);
        MyInfromationActivity info = next(main, MyInfromationActivity.class);
        click(info, R.id.information_layout_edpwd);
        MyEdPwdActivity pwd = next(info, MyEdPwdActivity.class);
        pwd.findViewById(R.id.editpwd_getcoed).performClick();
        // Runs the work posted by the tap, so the first countdown label is already set.
        shadowOf(Looper.getMainLooper()).idle();
        // One pass per second from 60 down to 1. The label reads "60s后重新发送" first and the button
        // is not clickable; after the 60th second it reads "重新发送" and is clickable again.
        for (int s = 60; s > 0; s--) {
            assertEquals(s + "s后重新发送", text(pwd, R.id.editpwd_getcoed));
            assertFalse(pwd.findViewById(R.id.editpwd_getcoed).isClickable());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("重新发送", text(pwd, R.id.editpwd_getcoed));
        assertTrue(pwd.findViewById(R.id.editpwd_getcoed).isClickable());
        click(pwd, R.id.iv_title_back);
        assertTrue(pwd.isFinishing());
    }

    /** Types the value into the row's dialog and confirms it. */
    private static void enter(MyInfromationActivity info, int row, String value) {
        click(info, row);
        // Takes the dialog that the row tap just opened; its custom view is expected to be the
        // EditText itself.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
