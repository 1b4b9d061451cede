package com.eltetor.hot.read.base;

/**
 * Holds the view until detachView; results arriving after that find mvpView null.
 */
public class BasePresenter<V> {

    /**
     * Public and nulled by detachView; every callback must check it before use.
     */
    public V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        mvpView = null;
    }
}
