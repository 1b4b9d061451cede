package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.callback.NewsDetailRefreshCallback;

public class NewsDetailPresenter extends NewsPresenter<NewsDetailRefreshCallback> {

    public NewsDetailPresenter(NewsDetailRefreshCallback mvpView) {
        super(mvpView);
    }
}
