/*
 * Connects a NewsListView to the news list endpoint. Each loadNews call goes through AppClient's
 * current ApiService, and HttpHelper reports the outcome to a callback. The callback checks that
 * the view is still attached before it touches it.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.NewsListView;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.util.HttpHelper;

import java.util.List;

/**
 * Loads one page of a category; a failed page goes to hideLoading.
 */
public class NewsListPresenter extends BasePresenter<NewsListView> {

    private HttpHelper<List<News>> requestHelper = new HttpHelper<>();

    public NewsListPresenter(NewsListView mvpView) {
        super(mvpView);
    }

    public void loadNews(String cid, int page) {
        requestHelper.request(AppClient.getApiService().getNews(cid, page), new HttpHelper.ResultCallback<List<News>>() {
            @Override
            public void onSuccess(List<News> news) {
                // mvpView becomes null after detachView, so a page that arrives after the screen
                // is gone is dropped.
                if (mvpView != null) {
                    mvpView.showNews(news);
                }
            }

            @Override
            public void onError(String message) {
                if (mvpView != null) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                // Both failure callbacks end the same way, so the view stops loading however the
                // request fails.
                onError(message);
            }
        });
    }
}
