/*
 * Tests the home search screen. An empty query must be refused before any request is made, which
 * is shown by pointing the client at an unreachable host and seeing only the refusal toast. A
 * query for "科技" lists five matches, with each row's text and image areas checked after a forced
 * layout, and a row tap starts NewsDetailActivity with url, id and cid extras. A second query in
 * the same screen checks that rebound rows hide image areas shown before.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class NewsListSearchActivityTest extends AppTestCase {

    @Test
    public void homeSearchListsMatchingTitlesAndOpensDetail() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitUntil(() -> NewsDetailActivityTest.newsList(main.getWindow().getDecorView()) != null);
        pump(2000); // let the pull header settle: launch() idles the looper
        main.findViewById(R.id.home_iv_search).performClick();
        NewsListSearchActivity search = next(main, NewsListSearchActivity.class);

        // an empty field is refused before any request: one sent to a dead port would toast its error
        System.setProperty(AppClient.HOST_PROPERTY, "http://127.0.0.1:1/");
        search.search.performClick();
        // The real-time sleep would give a background request time to fail, and the pump delivers
        // any toast it posted.
        Thread.sleep(300);
        pump(300);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Exactly one toast means no error toast followed the refusal.
        assertEquals(1, ShadowToast.shownToastCount());
        // Points the client back at the test server for the real searches.
        System.setProperty(AppClient.HOST_PROPERTY, server.baseUrl());

        search.search_content.setText("科技");
        search.search.performClick();
        RecyclerView rv = search.recyclerView;
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        // The list has no size until laid out, so getChildAt would find no rows.
        layOut(rv);
        // Row texts in view order: title, source, view count and time.
        assertEquals(Arrays.asList("科技馆新展区今日开放 市民排队参观", "新华网", "浏览:1517", "2026-12-05 13:07"),
                texts(rv.getChildAt(0)));
        // The first match shows the centre image block, not the right image; the second shows the
        // right image.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.llCenterImg).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.rlRightImg).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.rlRightImg).getVisibility());
        assertEquals("爷爷用方言讲科技新词", texts(rv.getChildAt(3)).get(0));
        assertEquals(View.GONE, rv.getChildAt(3).findViewById(R.id.rlRightImg).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(3).findViewById(R.id.llCenterImg).getVisibility());

        // The fourth row is item 28 in category 4, passed on as string extras.
        rv.getChildAt(3).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "news/page/28", intent.getStringExtra("url"));
        assertEquals("28", intent.getStringExtra("id"));
        assertEquals("4", intent.getStringExtra("cid"));

        // a second search in the same screen: its text-only first row, bound to a row that showed
        // images before, shows none of them
        search.search_content.setText("城市");
        search.search.performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        layOut(rv);
        assertEquals("城市地铁新线路开通运营", texts(rv.getChildAt(0)).get(0));
        // viewFill is checked along with both image areas.
        for (int area : new int[] {R.id.rlRightImg, R.id.viewFill, R.id.llCenterImg}) {
            assertEquals(View.GONE, rv.getChildAt(0).findViewById(area).getVisibility());
        }
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.llCenterImg).getVisibility());
    }

    private static void layOut(RecyclerView rv) {
        // Measuring exactly 480 by 3000 leaves room for every row of these short result lists to
        // get a child view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
    }
}
