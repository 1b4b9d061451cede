package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.ContentMarker;

public class NewsPresenter2 extends BasePresenter<ContentMarker> {

    public NewsPresenter2(ContentMarker mvpView) {
        super(mvpView);
    }
}
