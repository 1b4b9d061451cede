package com.eltetor.hot.read.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.colorUi.util.ColorUiHelper;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.ui.view.EasyJCVideoPlayer;

/**
 * convert only applies the theme colours and looks up the player; it binds no data from the News
 * item.
 */
public class VideoAdapter extends BaseQuickAdapter<News> {


    @Override
    protected void convert(BaseViewHolder helper, News item) {
        ColorUiHelper.apply(helper.itemView, mContext.getTheme());
        EasyJCVideoPlayer player = (EasyJCVideoPlayer) helper.getView(R.id.videoPlayer);


    }

    protected VideoAdapter() {
        // A null data list is passed, so the base adapter owns creating its backing list; each row
        // is item_video.
        super(R.layout.item_video, null);
    }
}
