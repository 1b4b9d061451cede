/*
 * Shows one page of news for a single category, with pull-to-refresh for page 1 and scroll-to-end
 * paging for later pages. The category id arrives in the arguments under "News". lazyLoad reads it
 * and triggers autoRefresh, whose handler resets page to 1 and asks the NewsListPresenter for
 * news. Results come back through showNews, which replaces the list on page 1 and appends to it
 * otherwise, while showLoading and hideLoading show an error state. requestNews sets isLoading and
 * those callbacks clear it, so scrolling cannot start a second request while one is pending.
 */
package com.eltetor.hot.read.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseMvpFragment;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.presenter.NewsListPresenter;
import com.eltetor.hot.read.callback.NewsListView;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.ui.activity.NewsDetailActivity;
import com.eltetor.hot.read.ui.adapter.NewsListAdapter;
import com.eltetor.hot.read.ui.view.FooterView;
import com.eltetor.hot.read.ui.view.LoadingFlashView;
import com.eltetor.hot.read.ui.view.NewsPtrFrameLayout;
import com.eltetor.hot.read.util.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsListFragment extends BaseMvpFragment implements NewsListView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ptr_news_list)
    NewsPtrFrameLayout ptrFrameLayout;
    @BindView(R.id.loadingView)
    LoadingFlashView loadingView;

    private String categoryId = "";
    protected NewsListAdapter adapter;
    /**
     * 1 means a refresh: showNews then replaces newsList, and errors show on the pull header.
     * Larger values mean a later page.
     */
    private int page = 1;
    /**
     * The adapter is built on this list, so the code changes the list in place and then calls
     * notifyDataSetChanged.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * True from requestNews until a result callback runs; while it is true, scrolling does not
     * request another page.
     */
    private boolean isLoading;
    FooterView footerView;

    public static NewsListFragment newInstance(String category) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle b = new Bundle();
        // The key "News" holds the category id, which processLogic and lazyLoad read back.
        b.putString("News", category);
        newsListFragment.setArguments(b);
        return newsListFragment;
    }

    private void requestNews() {
        // Set before the call so that a scroll event during the request cannot start a duplicate
        // one.
        isLoading = true;
        ((NewsListPresenter) mvpPresenter).loadNews(categoryId, page);
    }

    protected NewsListPresenter newPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    public void showNews(List<News> data) {
        if (data == null || data.size() == 0)
            return;
        loadingView.setVisibility(View.GONE);
        // A batch of fewer than 10 items, for example 7, is treated as the last page, and the
        // footer shows that there is no more.
        if (data.size() >= 0 && data.size() < 10) {
            footerView.showNoMore();
        }
        // On page 1 the old items are dropped, so a refresh replaces the list instead of extending
        // it.
        if (page <= 1) {
            newsList.clear();
        }
        newsList.addAll(data);
        adapter.notifyDataSetChanged();
        ptrFrameLayout.showRefreshSuccess();
        if (footerView.getVisibility() == View.GONE)
            footerView.setVisibility(View.VISIBLE);
        isLoading = false;
    }

    @Override
    public void showLoading() {
        // Shows the error state where the request started: the pull header for page 1, the footer
        // for later pages. hideLoading does the same.
        if (page <= 1) {
            ptrFrameLayout.showRefreshError();
        } else {
            footerView.showError();
        }
        isLoading = false;
    }

    @Override
    public void hideLoading() {
        if (page <= 1) {
            ptrFrameLayout.showRefreshError();
        } else {
            footerView.showError();
        }
        isLoading = false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = getArguments().getString("News");
        }
        // Builds a new presenter when the current one no longer has a view attached, so results
        // can still reach this fragment.
        if (((NewsListPresenter) mvpPresenter).mvpView == null)
            mvpPresenter = newPresenter();
        // autoRefresh is posted to run 80 ms later instead of being called directly; it leads to
        // onRefreshBegin, which loads page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
            }
        }, 80);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fra_news_list, null);
        // The fields must be bound here because bindViews then uses lv.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        footerView = new FooterView(getActivity()); //脚布局
        // addFooterView places the footer after the news rows, so ListView counts it in
        // totalItemCount and gives it the position after the last news item.
        lv.addFooterView(footerView);
        adapter = new NewsListAdapter(mContext, newsList);
        footerView.setVisibility(View.GONE);
        lv.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        isLoading = false;
        if (newsList.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
        // Reads the category here as well; lazyLoad reads it again only while it is still empty.
        categoryId = getArguments().getString("News");
    }

    @Override
    protected void setListener() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets the footer and starts again from page 1.
                footerView.reset();
                page = 1;
                requestNews();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when lv cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv,
                    header);
            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int
                visibleItemCount,
                                 int
                                     totalItemCount) {
                if (newsList.size() > 0 && !isLoading) {
                    // next page only while the footer is normal and the list end is visible
                    if (footerView.state == FooterView.STATE_NORMAL && firstVisibleItem + visibleItemCount == totalItemCount) {
                        // Example: with 19 news rows plus the footer, totalItemCount is 20.
                        // firstVisibleItem 12 with 8 visible rows reaches 20, so page 2 is
                        // requested after page 1.
                        page = page + 1;
                        requestNews();
                    }

                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has position newsList.size(), past the news; it opens nothing.
                if (position >= newsList.size())
                    return;
                HashMap<String, Object> params = new HashMap<>();
                params.put("url", newsList.get(position).news_link);
                params.put("id", newsList.get(position).id);
                params.put("cid", categoryId);
                IntentUtil.startActivityWithExtras(getActivity(), NewsDetailActivity.class, params);
            }
        });
        footerView.setReloadListener(new FooterView.ReloadListener() {
            @Override
            public void onReload() {
                // Retries the current page without changing it, for example page 3 again after
                // page 3 failed, because page was already incremented before the failed request.
                requestNews();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when this page becomes visible while resumed: an empty list is loaded,
        // otherwise the adapter just redraws.
        if (isVisibleToUser && isResumed()) {
            if (newsList.size() == 0) {
                lazyLoad();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
