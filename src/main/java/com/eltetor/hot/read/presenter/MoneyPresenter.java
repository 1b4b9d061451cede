package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.PresenterMarker;

public class MoneyPresenter extends BasePresenter<PresenterMarker> {

    public MoneyPresenter(PresenterMarker mvpView) {
        super(mvpView);
    }
}
