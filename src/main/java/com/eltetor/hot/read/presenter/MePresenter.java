/*
 * Presenter that holds a MeView so it can be detached, and makes no requests.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.MeView;

public class MePresenter extends BasePresenter<MeView> {

    public MePresenter(MeView mvpView) {
        super(mvpView);
    }
}
