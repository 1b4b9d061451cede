/*
 * Presenter for the home view; it only holds the view and makes no requests.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView mvpView) {
        super(mvpView);
    }
}
