package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.SearchMarker;

public class MePresenter extends BasePresenter<SearchMarker> {

    public MePresenter(SearchMarker mvpView) {
        super(mvpView);
    }
}
