package com.eltetor.hot.read.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.activity.MainActivity;
import com.eltetor.hot.read.ui.activity.NewsDetailActivity;
import com.eltetor.hot.read.ui.adapter.TitlePagerAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import standin.NewsServer;

/**
 * The first news category: paging, pull-to-refresh, retry after a failed page and opening a
 * detail.
 */
public class NewsListFragmentTest extends AppTestCase {

    @Test
    public void firstCategoryLoadsPagesRefreshesRetriesAndOpensDetail() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        NewsFragment news = null;
        // The last NewsFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                news = (NewsFragment) f;
            }
        }
        // Pager page 0 is the first category.
        final NewsListFragment list = (NewsListFragment) ((TitlePagerAdapter) news.vp.getAdapter()).getFragment(0);
        // The first page holds 10 items.
        waitUntil(() -> list.adapter.getCount() == 10);
        pump(100);
        // rows of page 1 by themselves: id 1 has three images, id 2 none, id 3 one
        assertEquals(Arrays.asList("科技馆新展区今日开放 市民排队参观", "3小时前", "热度:1011", "评论:13"), texts(list.lv.getChildAt(0)));
        assertEquals(Arrays.asList(R.id.ivCenterImg1, R.id.ivCenterImg2, R.id.ivCenterImg3), images(list.lv.getChildAt(0)));
        assertEquals(Arrays.asList("城市地铁新线路开通运营", "5小时前", "热度:1222", "评论:26"), texts(list.lv.getChildAt(1)));
        assertEquals(Arrays.asList(), images(list.lv.getChildAt(1)));
        assertEquals(Arrays.asList(R.id.ivRightImg1), images(list.lv.getChildAt(2)));

        // the end of the list loads page 2, appended; it is short, so the footer says no more
        scrollToEnd(list);
        // Page 2 adds 3 items, 10 + 3 = 13; fewer than a full page means the list has ended.
        waitUntil(() -> list.adapter.getCount() == 13 && list.footerView.getText().toString().equals("没有更多了"));

        // pulling down asks for page 1 again, which replaces the list
        // (after the header has closed: page 1 queued a refreshComplete 500 ms after it came, and
        // the header then takes 1000 ms to close; a pull before that is ignored)
        list.lv.setSelection(0);
        pump(1600);
        list.ptrFrameLayout.autoRefresh();
        waitUntil(() -> list.adapter.getCount() == 10 && texts(list.ptrFrameLayout).contains("刷新成功"));
        // A refresh starts paging over, so the footer returns to its loading text.
        assertEquals("正在加载...", list.footerView.getText().toString());

        // a failed page shows the footer's error; tapping it asks for that page again
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
        server.stop();
        scrollToEnd(list);
        waitUntil(() -> list.footerView.getText().toString().equals("加载失败,点击重试"));
        // A failed page leaves the rows already shown.
        assertEquals(10, list.adapter.getCount());
        server = new NewsServer();
        server.start(port);
        list.footerView.performClick();
        waitUntil(() -> list.adapter.getCount() == 13 && list.footerView.getText().toString().equals("没有更多了"));

        // the footer row, clicked as a list item, opens nothing
        list.lv.performItemClick(list.footerView, 13, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        list.lv.setSelection(0);
        pump(100);
        // Row 2 is item 3 in category 1.
        list.lv.performItemClick(list.lv.getChildAt(2), 2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "news/page/3", intent.getStringExtra("url"));
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("cid"));
    }

    private static void scrollToEnd(NewsListFragment list) {
        // The last position is the footer, whose display asks for the next page.
        list.lv.setSelection(list.lv.getCount() - 1);
        pump(100);
    }

    /** The ids of the visible image views in a row. */
    private static List<Integer> images(View row) {
        // Depth-first, in layout order.
        List<Integer> ids = new java.util.ArrayList<>();
        if (row.getVisibility() == View.VISIBLE && row instanceof ImageView) {
            ids.add(row.getId());
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                ids.addAll(images(((ViewGroup) row).getChildAt(i)));
            }
        }
        return ids;
    }
}
