/*
 * Lists comments as rows of avatar, user name and text, loading each avatar from its URL. Tapping
 * an avatar shows a toast with that avatar's image URL.
 */
package com.eltetor.hot.read.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseApplication;
import com.eltetor.hot.read.model.NewsDetil;
import com.eltetor.hot.read.util.ImageLoader;
import com.eltetor.hot.read.util.ToastUtil;

public class CommentAdapter extends BaseQuickAdapter<NewsDetil.CommentInfosBean> {
    protected CommentAdapter() {
        // Starts with no data; each row is item_comment.
        super(R.layout.item_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetil.CommentInfosBean item) {
        ImageLoader.loadUrlWithDefault(BaseApplication.getInstance(), (ImageView) helper.getView(R.id.ivAvatar),item.getUser_img());
        helper.setText(R.id.ss_user,item.getUser_name())
                .setText(R.id.content,item.getContents());
        // The listener is set again on every bind, so a recycled row shows the URL of its current
        // item.
        helper.setOnClickListener(R.id.ivAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show(item.getUser_img());
            }
        });
    }
}
