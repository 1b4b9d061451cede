/*
 * Tests the favourites list and the messages screen against the local server, using accounts made
 * by logIn. Items are collected through the API before a screen opens. The list is then checked
 * through paging, pull-to-refresh, the swipe menu's uncollect action, uncollecting in the detail
 * screen, clearing, the empty view and a failed refresh after the server stops. The helpers drive
 * touch input and the looper by hand: pull and swipeOpen send raw MotionEvents, and
 * unfavouriteFirstRowInDetail plays through the detail activity and hands its result back to the
 * screen that opened it.
 */
package com.eltetor.hot.read.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.ui.fragment.CollectFragment;
import com.eltetor.hot.read.ui.fragment.NoticeFragement;
import com.eltetor.hot.read.ui.view.NewsPtrFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CollectionAndMessagesTest extends AppTestCase {

    @Test
    public void collectionPagesRefreshesUncollectsOpensDetailAndClears() throws Exception {
        String token = logIn("13800000001");
        // Collects ids 1 to 12, which is two more than the ten rows of the first page.
        collect(token, 1, 12);
        MyCollectActivity activity = fromMeTab(R.id.my_collection, MyCollectActivity.class);
        SwipeMenuListView lv = (SwipeMenuListView) activity.findViewById(R.id.swip_list_collect_list);
        // rows leaves out the footer, so ten here is one full page.
        waitUntil(() -> rows(lv) == 10);
        // The newest collected item, id 12, heads the list; later asserts tie this title to that
        // id.
        assertEquals("全民健身比赛周末开赛", title(lv, 0));
        lv.performItemClick(null, 10, 0); // the footer row, clicked as a list item, opens nothing
        // Scrolling to the last position brings the footer on screen, which loads the second page
        // with the two remaining items.
        lv.setSelection(lv.getCount() - 1);
        waitUntil(() -> rows(lv) == 12);
        pump(2000); // a new pull starts once the last refresh's header has closed

        // a pull after paging reloads page 1, now with the item collected since
        collect(token, 13, 13);
        // The list goes back to its first row before the pull.
        lv.setSelection(0);
        pump(100);
        pull(activity.findViewById(R.id.ptr_collect_list));
        // The refresh replaces the twelve paged rows with a fresh first page of ten, now led by id
        // 13.
        waitUntil(() -> rows(lv) == 10 && "跨年夜交通出行提示发布".equals(title(lv, 0)));

        // swipe the first row left and tap 取消收藏
        ViewGroup row = swipeOpen(lv, 0);
        // The swipe menu is the row's first child, and the menu's first child is the cancel
        // button.
        TextView cancel = (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        assertEquals("取消收藏", cancel.getText().toString());
        cancel.performClick();
        // Removing id 13 leaves nine of the ten loaded rows.
        waitUntil(() -> rows(lv) == 9);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("全民健身比赛周末开赛", title(lv, 0));
        // The server's own list now starts with id 12 as well.
        assertEquals("12", collected(token).get(0).id);

        // tap a row: its detail opens; unfavouriting there removes the row on return
        Intent started = unfavouriteFirstRowInDetail(activity, lv);
        // The detail opened for id 12, the top row once 13 was gone, and its URL is built from the
        // server's base URL.
        assertEquals(server.baseUrl() + "news/page/12", started.getStringExtra("url"));
        assertEquals("12", started.getStringExtra("id"));
        assertEquals("1", started.getStringExtra("cid"));
        // Returning with RESULT_OK drops that row as well, leaving eight.
        assertEquals(8, rows(lv));
        assertEquals("农产品直播带货助力增收", title(lv, 0));

        // clear empties the collection on the server and shows the empty view
        activity.findViewById(R.id.collect_tv_clean).performClick();
        // The empty view's text appears once the clear request has come back.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("暂无收藏"));
        assertEquals(0, rows(lv));
        assertTrue(collected(token).isEmpty());
    }

    @Test
    public void emptyCollectionShowsTheEmptyViewAndAServerErrorKeepsTheRows() throws Exception {
        String token = logIn("13800000002");
        MyCollectActivity activity = fromMeTab(R.id.my_collection, MyCollectActivity.class);
        SwipeMenuListView lv = (SwipeMenuListView) activity.findViewById(R.id.swip_list_collect_list);
        NewsPtrFrameLayout ptr = (NewsPtrFrameLayout) activity.findViewById(R.id.ptr_collect_list);
        View root = activity.getWindow().getDecorView();
        // A fresh account has nothing collected, so the first load ends in the empty view.
        waitUntil(() -> texts(root).contains("暂无收藏"));

        // The item is added through the API, so the open screen shows it only after a pull.
        collect(token, 1, 1);
        pump(2000);
        pull(ptr);
        waitUntil(() -> rows(lv) == 1);
        assertFalse(texts(root).contains("暂无收藏"));

        // With the server down the next refresh fails. The header shows the failure text, while
        // the one loaded row stays and no empty view appears.
        server.stop();
        pump(2000);
        pull(ptr);
        waitUntil(() -> "刷新失败".equals(((TextView) ptr.getHeaderView()).getText().toString()));
        assertEquals(1, rows(lv));
        assertFalse(texts(root).contains("暂无收藏"));
    }

    @Test
    public void messagesTabsShowCollectionOrNoticeAndCleanEmptiesTheCollection() throws Exception {
        String token = logIn("13800000003");
        collect(token, 1, 3);
        MySessionActivity activity = fromMeTab(R.id.my_iv_news, MySessionActivity.class);
        // Each tab is a group whose first child is its label and whose second child is a marker
        // that is visible only for the selected tab.
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.ll_title_session);
        ViewGroup notice = (ViewGroup) tabs.getChildAt(0);
        assertEquals("通知", ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals("公告", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getText().toString());
        // Both fragments are looked up by type: the collection list lives in CollectFragment and
        // the announcements in NoticeFragement.
        Fragment collection = fragment(activity, CollectFragment.class);
        Fragment announcements = fragment(activity, NoticeFragement.class);

        // the screen opens on 通知, whose list loads by itself after its first 400 ms
        pump(1000);
        // The 通知 tab shows the collection fragment.
        assertTrue(collection.isVisible());
        assertFalse(announcements.isVisible());
        // The selected tab's label is drawn in #ff5f3d.
        assertEquals(Color.parseColor("#ff5f3d"), ((TextView) notice.getChildAt(0)).getCurrentTextColor());
        assertEquals(View.VISIBLE, notice.getChildAt(1).getVisibility());
        SwipeMenuListView lv = (SwipeMenuListView) collection.getView().findViewById(R.id.swip_list_collect_list);
        waitUntil(() -> rows(lv) == 3);

        // Unfavouriting in the detail removes the row here as well, as on the collection screen.
        unfavouriteFirstRowInDetail(activity, lv);
        assertEquals(2, rows(lv));

        // This screen's clean button empties the same collection on the server.
        activity.findViewById(R.id.session_tv_clean).performClick();
        waitUntil(() -> rows(lv) == 0 && texts(collection.getView()).contains("暂无收藏"));
        assertTrue(collected(token).isEmpty());

        // Switching to 公告 hides the collection and the 通知 tab's marker.
        tabs.getChildAt(1).performClick();
        pump(100);
        assertTrue(announcements.isVisible());
        assertFalse(collection.isVisible());
        assertEquals(View.INVISIBLE, notice.getChildAt(1).getVisibility());

        activity.findViewById(R.id.session_iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the list's first row, unfavourites it in the detail that opens and goes back, handing the
     * detail's result to the host as the system does; returns the detail's intent.
     */
    private Intent unfavouriteFirstRowInDetail(Activity host, SwipeMenuListView lv) throws Exception {
        // The click passes position 0 with its view, and the host starts the detail for a result.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        NewsDetailActivity detail = launch(NewsDetailActivity.class, started.intent);
        // Waits until the detail has loaded and shows the item as collected, which is the state
        // the favour button then toggles.
        waitUntil(() -> detail.detailLoaded && detail.collected);
        detail.findViewById(R.id.action_favor).performClick();
        waitUntil(() -> !detail.collected);
        detail.findViewById(R.id.back_btn).performClick();
        // Back must finish the detail with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to the host here, and the looper then runs so the host's handling can finish.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        pump(100);
        return started.intent;
    }

    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of the given type; if there is none, the test fails with an
        // AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void collect(String token, int from, int to) {
        // The range is inclusive, so collect(token, 13, 13) collects exactly one item. The first
        // argument "1" is the same value the detail later receives as cid.
        for (int id = from; id <= to; id++) {
            // Blocking until the call returns makes sure the server holds the item before any
            // screen loads.
            AppClient.getApiService().postCollect("1", "" + id, token).toBlocking().first();
        }
    }

    private static List<News> collected(String token) {
        // Reads the collection straight from the server, without going through any screen.
        return AppClient.getApiService().getCollectList(token, "1").toBlocking().first().data;
    }

    /** MainActivity -> Me tab -> the entry with the given id. */
    private <T extends Activity> T fromMeTab(int entry, Class<T> opens) throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        // the news tab's first refresh must be over: launching runs the looper until idle
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("刷新成功"));
        // Two more seconds let the refresh header close before the tab switch.
        pump(2000);
        main.findViewById(R.id.rb_my).performClick();
        pump(100);
        main.findViewById(entry).performClick();
        // The entry has started the target activity, which is then launched from the recorded
        // intent.
        return next(main, opens);
    }

    /** Drags the pull-to-refresh layout down from its top and lets go. */
    private static void pull(View ptr) {
        // Sends DOWN at y 20, then 19 MOVEs 20 px apart from y 40 to 400 with a 16 ms frame each,
        // then UP at 400. That is a 380 px drag, enough for the release to refresh.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            pump(16);
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Swipes the list's child row left as a finger would; returns the row. */
    private static ViewGroup swipeOpen(SwipeMenuListView lv, int index) {
        ViewGroup row = (ViewGroup) lv.getChildAt(index);
        // Starts 20 px in from the right edge, moves 20 px and then 200 px left in 20 ms steps,
        // and lifts there, all across the middle of the row.
        float x = lv.getWidth() - 20;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 20, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        return row;
    }

    private static int rows(SwipeMenuListView lv) {
        // getCount includes the footer, so ten data rows plus the footer give ten here.
        return lv.getCount() - lv.getFooterViewsCount();
    }

    private static String title(SwipeMenuListView lv, int index) {
        // index counts children from the first row on screen, so this reads the right row only
        // while the list sits at its top.
        return ((TextView) lv.getChildAt(index).findViewById(R.id.tvTitle)).getText().toString();
    }
}
