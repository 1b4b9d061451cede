/*
 * Launches the video detail of item 5 directly from an intent and checks its page URL. Logged out,
 * favouriting only prompts login; the WebViewClient logs an overridden link under the UriLogger
 * tag. Logged in, favouriting succeeds, and a fresh launch reads the favourited state back.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class VideoDetailActivityTest extends AppTestCase {

    @Test
    public void videoDetailLoadsFavouritesAndLogsClickedLinks() throws Exception {
        VideoDetailActivity video = open();
        WebView web = (WebView) video.findViewById(R.id.web);
        assertEquals(server.baseUrl() + "news/page/5", shadowOf(web).getLastLoadedUrl());
        video.actionFavor.performClick();
        pump(100);
        assertEquals(video.getString(R.string.login_to_login), ShadowToast.getTextOfLatestToast());
        assertTrue(video.actionFavor.isEnabled());

        String link = server.baseUrl() + "news/page/6";
        // Calls the client the way WebView would on a link tap, since the shadow WebView never
        // navigates by itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // The first UriLogger entry is exactly the link URL.
        assertEquals(link, ShadowLog.getLogsForTag("UriLogger").get(0).msg);

        logIn("13800000000");
        VideoDetailActivity second = open();
        assertFalse(second.actionFavor.isSelected());
        second.actionFavor.performClick();
        waitUntil(() -> second.actionFavor.isEnabled());
        assertTrue(second.actionFavor.isSelected());
        assertEquals(second.getString(R.string.collect_operate_success), ShadowToast.getTextOfLatestToast());
        second.findViewById(R.id.action_repost).performClick();
        pump(100);
        assertEquals("暂未开发,敬请期待", ShadowToast.getTextOfLatestToast());
        // A third launch of the same item loads it as favourited.
        assertTrue(open().actionFavor.isSelected());
    }

    /** Launches the video detail of item 5 directly, as the issue does, and waits for its detail. */
    private VideoDetailActivity open() throws Exception {
        // Uses the same url, id and cid extra keys as the list screens put on their intents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("url", server.baseUrl() + "news/page/5").putExtra("id", "5").putExtra("cid", "1");
        VideoDetailActivity video = launch(VideoDetailActivity.class, intent);
        waitUntil(() -> video.detailLoaded);
        return video;
    }
}
