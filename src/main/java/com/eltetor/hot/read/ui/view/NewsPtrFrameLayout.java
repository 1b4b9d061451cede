package com.eltetor.hot.read.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新头部FrameLayout
 *
 */

public class NewsPtrFrameLayout extends PtrFrameLayout {

    private FooterView header;
    private final int refreshDelay = 500; //刷新成功后view停留时间
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a running refresh is completed: completing at rest (after a later page arrives)
            // leaves the layout in its complete state, and the next pull then refreshes nothing.
            if (isRefreshing()) {
                refreshComplete();
            }
        }
    };

    public NewsPtrFrameLayout(Context context) {
        this(context, null);
    }

    public NewsPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        header = new FooterView(getContext());
        // The same view is set as the header and also passed to addPtrUIHandler, which registers it
        // for refresh callbacks.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * 显示刷新成功
     */
    public void showRefreshSuccess() {
        header.onRefreshSuccess();
        // After refreshDelay (500 ms) the success or error state stays visible before refreshComplete()
        // runs. Each call posts a separate runnable, so repeated calls queue repeated refreshComplete() calls.
        postDelayed(refreshRunnable, refreshDelay);
    }

    /**
     * 显示刷新失败
     */
    public void showRefreshError() {
        header.onRefreshError();
        postDelayed(refreshRunnable, refreshDelay);
    }

    @Override
    public void autoRefresh() {
        header.onRefreshComplete(true);
        // When the refresh completes, the header is told first, and then autoRefresh(false, 300) is called.
        autoRefresh(false, 300);
    }
}
