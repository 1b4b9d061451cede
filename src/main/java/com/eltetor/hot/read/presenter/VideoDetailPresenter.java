package com.eltetor.hot.read.presenter;

import com.eltetor.hot.read.callback.VideoDetailView;

/**
 * All loading comes from NewsPresenter; this only fixes the view type.
 */
public class VideoDetailPresenter extends NewsPresenter<VideoDetailView> {

    public VideoDetailPresenter(VideoDetailView mvpView) {
        super(mvpView);
    }
}
