package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.callback.NewsDetailHandler;

public class VideoDetailPresenter extends NewsPresenter<NewsDetailHandler> {

    public VideoDetailPresenter(NewsDetailHandler mvpView) {
        super(mvpView);
    }
}
