/*
 * Shows one centred line of text that plays two roles. As a list footer it tracks a paging state:
 * reset, showNoMore and showError each set the state and its text together, and a tap in the error
 * state goes back to normal and asks the ReloadListener to load again. As a pull-to-refresh header
 * it takes the ultra-ptr PtrUIHandler callbacks and the onRefresh methods, which change only the
 * text and leave state as it is.
 */
package com.eltetor.hot.read.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eltetor.hot.read.util.DensityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * List footer that tells whether more pages can load, and the pull header of NewsPtrFrameLayout.
 */
public class FooterView extends TextView implements PtrUIHandler {

    /**
     * These are the paging states held in state; within this class only reset, showNoMore and
     * showError change it.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_ERROR = 2;

    /**
     * Only STATE_NORMAL lets the list ask for the next page.
     */
    public int state = STATE_NORMAL;
    private ReloadListener reloadListener;

    public FooterView(Context context) {
        super(context);
        int padding = DensityUtils.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps in the normal or no-more state do nothing. reset runs before onReload, so
                // the footer is back in the normal state with its loading text when the listener
                // is called.
                if (state == STATE_ERROR && reloadListener != null) {
                    reset();
                    reloadListener.onReload();
                }
            }
        });
        // Every footer starts in the normal state with the loading text.
        reset();
    }

    public void reset() {
        state = STATE_NORMAL;
        setText("正在加载...");
    }

    public void showNoMore() {
        state = STATE_NO_MORE;
        setText("没有更多了");
    }

    public void showError() {
        state = STATE_ERROR;
        setText("加载失败,点击重试");
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * These texts mark the end of a header refresh and leave the paging state untouched.
     */
    public void onRefreshSuccess() {
        setText("刷新成功");
    }

    public void onRefreshError() {
        setText("刷新失败");
    }

    /**
     * @param reset true puts the header back to its pull text
     */
    public void onRefreshComplete(boolean reset) {
        // With false, the success or failure text set earlier stays visible.
        if (reset) {
            setText("下拉刷新");
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The text changes only while a finger is down and the frame is still preparing. It shows
        // the release prompt once the pull passes the refresh offset, and the pull prompt before
        // that.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            setText(indicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
        }
    }

    public interface ReloadListener {
        void onReload();
    }
}
