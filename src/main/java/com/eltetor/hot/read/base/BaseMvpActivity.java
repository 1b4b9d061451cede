package com.eltetor.hot.read.base;

import android.os.Bundle;

/**
 * Adds a presenter to BaseActivity and detaches its view when the activity is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the base class runs the layout and logic steps, which may use it.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so a screen without a presenter is allowed.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
