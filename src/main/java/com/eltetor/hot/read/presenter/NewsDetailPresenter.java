/*
 * Presenter for the news detail screen; loading and showing come unchanged from
 * NewsPresenter.loadNews.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.callback.NewsDetailView;

public class NewsDetailPresenter extends NewsPresenter<NewsDetailView> {

    public NewsDetailPresenter(NewsDetailView mvpView) {
        super(mvpView);
    }
}
