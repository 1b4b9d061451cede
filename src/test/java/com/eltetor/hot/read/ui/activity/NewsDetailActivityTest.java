/*
 * Opens news detail from the second row of the main screen's first news list, three times. Logged
 * out, the page and detail load but favouriting only prompts login, and back reports RESULT_OK.
 * Logged in, favouriting succeeds, and the next opening shows the item as favourited, so tapping
 * again removes it. openRow waits for `detailLoaded`, and newsList finds the loaded list anywhere
 * in a view tree; the search test also uses newsList.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsDetailActivityTest extends AppTestCase {

    @Test
    public void detailFromRowLoadsAndFavouritesOnlyWhenLoggedIn() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Waits until a list holding the first page exists in the view tree.
        waitUntil(() -> newsList(main.getWindow().getDecorView()) != null);

        // logged out: the page and the detail load, but favourite only asks to log in
        NewsDetailActivity detail = openRow(main);
        WebView web = (WebView) detail.findViewById(R.id.web);
        // The detail page for row id 2 comes from the test server's page path.
        assertEquals(server.baseUrl() + "news/page/2", shadowOf(web).getLastLoadedUrl());
        assertFalse(detail.actionFavor.isSelected());
        detail.actionFavor.performClick();
        pump(100);
        assertEquals(detail.getString(R.string.login_to_login), ShadowToast.getTextOfLatestToast());
        // The favourite button stays enabled because no request was started.
        assertTrue(detail.actionFavor.isEnabled());
        detail.findViewById(R.id.back_btn).performClick();
        pump(100);
        // The back button sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        logIn("13800000000");
        NewsDetailActivity second = openRow(main);
        second.findViewById(R.id.write_comment_layout).performClick();
        pump(100);
        assertEquals("暂未开发,敬请期待", ShadowToast.getTextOfLatestToast());
        second.actionFavor.performClick();
        // The favourite button is disabled while its request runs, so becoming enabled again marks
        // the reply.
        waitUntil(() -> second.actionFavor.isEnabled());
        assertTrue(second.actionFavor.isSelected());
        assertEquals(second.getString(R.string.collect_operate_success), ShadowToast.getTextOfLatestToast());
        second.findViewById(R.id.action_repost).performClick();
        pump(100);
        assertEquals("暂未开发,敬请期待", ShadowToast.getTextOfLatestToast());
        // a favourited item does not report RESULT_OK
        second.onBackPressed();
        // RESULT_CANCELED is the value an activity reports when it sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());

        NewsDetailActivity third = openRow(main);
        // A new detail screen reads the favourited state back, and a tap removes it.
        assertTrue(third.actionFavor.isSelected());
        third.actionFavor.performClick();
        waitUntil(() -> third.actionFavor.isEnabled());
        assertFalse(third.actionFavor.isSelected());
        assertEquals(third.getString(R.string.discollect_operate_success), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the second row (id 2) of the first news list and waits for its detail. */
    private NewsDetailActivity openRow(MainActivity main) throws Exception {
        ListView lv = newsList(main.getWindow().getDecorView());
        pump(2000); // let the pull header's animation end: launch() idles the looper
        // Child 1 at position 1 is the second row, the item with id 2.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        // `detailLoaded` turns true once the detail request has been answered.
        waitUntil(() -> detail.detailLoaded);
        return detail;
    }

    /** The news list under the view that has its first page, or null. */
    static ListView newsList(View view) {
        // A ListView with fewer than 10 rows is skipped, so an empty list before the first page is
        // not returned.
        if (view instanceof ListView && ((ListView) view).getCount() >= 10) {
            return (ListView) view;
        }
        // Searches children depth first in child order and returns the first match; leaf views
        // skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = newsList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
