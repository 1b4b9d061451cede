/*
 * Binds each search-result row of item_news: every image container is hidden first, then, for
 * news_type "1" items with image URLs, either the right-hand single image or the three-image
 * centre strip is shown, and four text views are filled from the item. The context from the
 * constructor is kept only for ImageLoader.
 */
package com.eltetor.hot.read.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.model.SearchNews;
import com.eltetor.hot.read.util.ImageLoader;

import java.util.List;

public class SearchNewsAdapter extends BaseQuickAdapter<SearchNews> {

    /**
     * Passed to every ImageLoader.loadUrl call in convert.
     */
    private Context context;

    /**
     * Rows use the item_news layout, and datas is handed to the base adapter as its data.
     */
    public SearchNewsAdapter(Context context, List<SearchNews> datas) {
        super(R.layout.item_news, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNews item) {
        // Image slots are filled only for news_type "1" with a non-empty URL list; any other type
        // shows text only. A null news_type throws here.
        helper.setVisible(R.id.rlRightImg, false)
                .setVisible(R.id.viewFill, false)
                .setVisible(R.id.llCenterImg, false);
        // Since the slots were hidden above, a recycled row that fails this test shows no stale
        // images.
        if(item.getImgs_url() != null && !item.getImgs_url().isEmpty() && item.getNews_type().equals("1")) {
            // With one or two images, only the first one goes in the right-hand slot.
            if(item.getImgs_url().size() <= 2) {
                ImageLoader.loadUrl(context, (ImageView) helper.getView(R.id.ivRightImg1), item.getImgs_url().get(0).img_url);
                helper.setVisible(R.id.rlRightImg, true)
                        .setVisible(R.id.viewFill, true);
            }else {
                // Three or more URLs fill the centre strip with the first three, and any further
                // URLs are ignored.
                helper.setVisible(R.id.llCenterImg, true);
                try {
                    ImageLoader.loadUrl(context, (ImageView) helper.getView(R.id.ivCenterImg1), item.getImgs_url().get(0).img_url);
                    ImageLoader.loadUrl(context, (ImageView) helper.getView(R.id.ivCenterImg2), item.getImgs_url().get(1).img_url);
                    ImageLoader.loadUrl(context, (ImageView) helper.getView(R.id.ivCenterImg3), item.getImgs_url().get(2).img_url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Texts are set on every row, so a recycled view never keeps an earlier item's text; the
        // read count gets a "浏览:" prefix.
        helper.setText(R.id.tvTitle, item.getNews_title())
                .setText(R.id.tvTime, item.getNews_source())
                .setText(R.id.tvAuthorName, "浏览:" + item.getNews_read_times())
                .setText(R.id.tvCommentCount, item.getNews_pub_time());
    }

}
