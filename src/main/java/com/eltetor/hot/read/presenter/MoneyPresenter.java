/*
 * Holds a MoneyView, a marker interface with no methods, and makes no requests of its own.
 */
package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.callback.MoneyView;

public class MoneyPresenter extends BasePresenter<MoneyView> {

    public MoneyPresenter(MoneyView mvpView) {
        super(mvpView);
    }
}
