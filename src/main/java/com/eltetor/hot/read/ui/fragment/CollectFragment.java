/*
 * Shows the user's collected news in a pull-to-refresh list whose rows can be swiped left to
 * cancel, loading it page by page from the API with the session token. A refresh resets page to 1,
 * and scrolling to the bottom requests page + 1 while hasMore is set; both requests report back to
 * this fragment's onSuccess, onError and onFailure. updateEmptyState judges from each page's size
 * whether more pages exist. collects is the list the adapter shows, so each change to it is
 * followed by notifyDataSetChanged; rows leave it through a swipe cancel, clearAll, or a detail
 * screen returning RESULT_OK.
 */
package com.eltetor.hot.read.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BaseFragment;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.ui.activity.NewsDetailActivity;
import com.eltetor.hot.read.ui.adapter.NewsListAdapter;
import com.eltetor.hot.read.ui.view.FooterView;
import com.eltetor.hot.read.ui.view.LoadingFlashView;
import com.eltetor.hot.read.ui.view.NewsPtrFrameLayout;
import com.eltetor.hot.read.util.DensityUtils;
import com.eltetor.hot.read.util.HttpHelper;
import com.eltetor.hot.read.util.IntentUtil;
import com.eltetor.hot.read.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the result callback for every page request sent through requestHelper.
 */
public class CollectFragment extends BaseFragment
        implements HttpHelper.ResultCallback<List<News>> {
    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    /**
     * Footer row under the list, visible only after a full page suggests more to load.
     */
    private FooterView footerView;
    private NewsListAdapter newsAdapter;
    /**
     * Shared with newsAdapter, which reads it directly.
     */
    private List<News> collects = new ArrayList<>();
    /**
     * Set true only by updateEmptyState and cleared before each page request, so one bottom reach
     * sends at most one request until a reply arrives.
     */
    private boolean hasMore = false;
    /**
     * Page number sent as a string; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;
    private HttpHelper<List<News>> requestHelper = new HttpHelper<>();
    /**
     * Read once in processLogic and used for refresh and paging; cancelCollect reads the session
     * token again itself.
     */
    private String token;
    /**
     * Identifies the detail screen's result in onActivityResult.
     */
    private final int requestCode = 100;
    /**
     * Position of the row last opened; onActivityResult removes that row.
     */
    private int clickedPosition = -1;

    @BindView(R.id.ptr_collect_list)
    NewsPtrFrameLayout ptr;
    @BindView(R.id.swip_list_collect_list)
    SwipeMenuListView menuListView;
    @BindView(R.id.vsb_collect_list)
    ViewStub viewStub;
    @BindView(R.id.load_collect_list)
    LoadingFlashView loadingView;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fra_collect, container, false);
        // ButterKnife fills the @BindView fields from this view before it is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        loadingView.startAnimation();
        footerView = new FooterView(getActivity());
        // The footer is added before setAdapter, which older ListView versions require.
        menuListView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);

        // The adapter shows collects, so later changes to that list appear after
        // notifyDataSetChanged.
        newsAdapter = new NewsListAdapter(getActivity(), collects);
        menuListView.setMenuCreator(createMenuCreator());
        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        menuListView.setAdapter(newsAdapter);
    }


    @Override
    protected void processLogic() {
        token = UserSession.getInstance().getToken();
        // autoRefresh, run after a 400 ms delay, calls onRefreshBegin, which sends the first page
        // request.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh();
            }
        }, 400);
    }

    @Override
    protected void setListener() {
        // Horizontal drags go to the swipe menu instead of starting a pull.
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The loading animation replaces the empty view only when nothing is listed; with
                // rows present the list stays visible during the refresh.
                if (collects.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    viewStub.setVisibility(View.GONE);
                }
                footerView.reset();
                // Resetting to page 1 makes the reply replace the list; hasMore stays false until
                // that reply shows a full page, so scrolling sends nothing meanwhile.
                page = 1;
                hasMore = false;
                requestHelper.request(AppClient.getApiService().getCollectList(token, "" + page), CollectFragment.this);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, menuListView, header);
            }
        });
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has position collects.size(), past the news; it opens nothing.
                if (position >= collects.size()) {
                    return;
                }
                clickedPosition = position;
                HashMap<String, Object> params = new HashMap<>();
                params.put("url", collects.get(position).news_link);
                params.put("id", collects.get(position).id);
                params.put("cid", collects.get(position).news_cate_id);
                // The detail screen gets the row's url, id and category id, and its result comes
                // back under requestCode.
                IntentUtil.startActivityForResultWithExtras(getActivity(), NewsDetailActivity.class, requestCode, params);
            }
        });
        //点击左滑选择删除
        menuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The row is removed only after the server confirms, inside cancelCollect's
                // success callback.
                cancelCollect(position);
                return false;
            }
        });

        menuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // Pull-to-refresh is off while a row is swiped and is re-enabled when the swipe
                // ends, so the two gestures don't compete.
                ptr.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                ptr.setEnabled(true);
            }
        });

        //上拉滑动
        menuListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The sum counts the footer. Example: 10 rows plus the footer give totalItemCount
                // 11; with firstVisibleItem 3 and visibleItemCount 8 the sum is 11, so page 2 is
                // requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount && hasMore) {
                    // onScroll fires many times during one scroll, so clearing hasMore first keeps
                    // the same page from being requested repeatedly.
                    hasMore = false;
                    page += 1;
                    requestHelper.request(AppClient.getApiService().getCollectList(token, "" + page), CollectFragment.this);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The row removed is the one stored at click time in clickedPosition.
            removeItem(clickedPosition);
        }
    }

    private void removeItem(int pos) {
        // Removes by index.
        collects.remove(pos);
        newsAdapter.notifyDataSetChanged();
        // Passing an empty list shows the empty view and stops paging.
        if (collects.size() == 0) {
            updateEmptyState(new ArrayList<News>());
        }
    }

    //取消收藏
    private void cancelCollect(int position) {
        String token = UserSession.getInstance().getToken();
        // The News object is kept for the reply instead of the position.
        final News news = collects.get(position);
        new HttpHelper<String>().request(AppClient.getApiService().postCollect("0", news.id, token),
                new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String t) {
                        ToastUtil.show(getResources().getString(R.string.operate_success));
                        // The row is found again, as the list may have changed before the reply
                        // arrived; a refresh may have dropped it already.
                        int index = collects.indexOf(news);
                        if (index >= 0) {
                            removeItem(index);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On error or failure the row stays in the list.
                        ToastUtil.show(getResources().getString(R.string.operate_fail));
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.show(getResources().getString(R.string.operate_fail));
                    }
                });
    }

    /**
     * 根据本次加载结果切换空视图、底部加载视图和是否可继续加载
     */
    private boolean updateEmptyState(List<News> collects) {
        // Here collects is the page just received, while this.collects is the list on screen.
        if (collects == null || collects.size() == 0) {
            // The empty view appears only when nothing is listed; an empty later page just hides
            // the footer.
            if (this.collects.size() == 0) {
                viewStub.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
            this.hasMore = false;
            // The branch is entered only when the result is null or empty. An empty list returns
            // true, a null list false, as it has nothing to add.
            return collects != null;
        } else if (collects.size() > 0 && collects.size() < 10) {
            // 1 to 9 rows are taken as the last page, so the footer is hidden and no further page
            // is requested.
            footerView.setVisibility(View.GONE);
            this.hasMore = false;
        } else {
            // 10 or more rows count as a full page. Example: page 1 returns 10, hasMore becomes
            // true, and reaching the footer requests page 2.
            footerView.setVisibility(View.VISIBLE);
            this.hasMore = true;
        }
        return true;
    }

    private SwipeMenuCreator createMenuCreator() {
        // Every row gets the same single red cancel item, 100 dp wide, so onMenuItemClick only
        // ever sees index 0.
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem rightItem = new SwipeMenuItem(
                        getActivity());
                rightItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                rightItem.setWidth(DensityUtils.dpToPx(getActivity(), 100.0F));
                // set item title
                rightItem.setTitle(getResources().getString(R.string.collect_cancel));
                // set item title fontsize
                rightItem.setTitleSize(15);
                // set item title font color
                rightItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(rightItem);

            }
        };
    }

    /**
     * 空视图
     */
    private void showEmptyView() {
        viewStub.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Ends the refresh indicator even though nothing was loaded.
        ptr.showRefreshSuccess();
    }

    @Override
    public void onSuccess(List<News> r) {
        // The refresh indicator ends before the reply is checked.
        ptr.showRefreshSuccess();
        loadingView.setVisibility(View.GONE);
        // updateEmptyState runs before the list changes, so it sees the rows shown before this
        // reply; a false result for a null reply leaves the list as is.
        if (updateEmptyState(r)) {//处理空视图
            // Example: a refresh reply of 10 clears the list and adds 10, and page 2's 10 then
            // make 20.
            if (page <= 1) {
                collects.clear();
            }
            collects.addAll(r);
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空收藏
     */
    public void clearAll() {
        // With nothing listed, no request is sent.
        if (collects == null || collects.size() == 0) {
            return;
        }
        new HttpHelper<String>().request(AppClient.getApiService().cleanCollects(token), new HttpHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtil.show(getResources().getString(R.string.operate_success));
                // The list is emptied only after the server confirms.
                collects.clear();
                newsAdapter.notifyDataSetChanged();
                showEmptyView();
                // Clearing hasMore stops the footer from requesting another page.
                hasMore = false;
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(getResources().getString(R.string.operate_fail));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(getResources().getString(R.string.operate_fail));
            }
        });
    }

    @Override
    public void onError(String error) {
        // Both error paths keep the rows already listed, and show the empty view only when there
        // are none.
        // showEmptyView marks the refresh a success, so the error state is shown after it
        if (collects.size() == 0) {
            showEmptyView();
        }
        ptr.showRefreshError();
    }

    @Override
    public void onFailure(String msg) {
        // showEmptyView marks the refresh a success, so the error state is shown after it
        if (collects.size() == 0) {
            showEmptyView();
        }
        ptr.showRefreshError();
    }
}
