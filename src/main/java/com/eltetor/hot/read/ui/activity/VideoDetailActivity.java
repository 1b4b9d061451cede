/*
 * Video detail screen built on BaseNewsActivity: it supplies a VideoDetailPresenter through
 * createPresenter, passes the details the presenter delivers to onDetailLoaded and logs each URI
 * the base reports as clicked. loadViewLayout sets this screen's own layout first and then runs
 * the base step.
 */
package com.eltetor.hot.read.ui.activity;

import android.net.Uri;

import com.common.log.UriLogger;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.presenter.VideoDetailPresenter;
import com.eltetor.hot.read.callback.VideoDetailView;
import com.eltetor.hot.read.model.NewsDetil;

public class VideoDetailActivity extends BaseNewsActivity implements VideoDetailView {
    protected VideoDetailPresenter newPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    protected void onUriClicked(Uri uri) {
        UriLogger.log(uri.toString());
    }

    @Override
    public void showDetail(NewsDetil detil) {
        onDetailLoaded(detil);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_detail);
        // The base step runs only after this layout is in place.
        super.loadViewLayout();
    }
}
