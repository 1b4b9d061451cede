/*
 * ListView adapter that shows each News item in one of three row layouts: text only, one image or
 * three images. getItemViewType picks the layout from the item's type and image count. getView
 * inflates a row and builds the matching holder only when no recycled view is given, and keeps
 * that holder as the view's tag for reuse. bindViewHolder then fills the shared text fields and
 * loads the images the layout has.
 */
package com.eltetor.hot.read.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.util.ImageLoader;

import java.util.List;

public class NewsListAdapter extends BaseAdapter{

    private final int TYPE_TEXT = 0;
    private final int TYPE_IMAGE1 = 1;
    private final int TYPE_IMAGE2 = 2;
    private final int spareType = 3;

    private List<News> newsList;
    private Context context;
    public NewsListAdapter(Context context,List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    /**
     * getItemViewType returns only 0, 1 or 2, so one of these cases always inflates a view.
     */
    private View createItemView(int position,ViewGroup parent){
        View view = null;
        switch (getItemViewType(position)){
            case TYPE_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.item_text_news_list,parent,false);
                break;
            case TYPE_IMAGE1:
                view = LayoutInflater.from(context).inflate(R.layout.item_image1_news_list,parent,false);
                break;
            case TYPE_IMAGE2:
                view = LayoutInflater.from(context).inflate(R.layout.item_iamge2_news_list,parent,false);
                break;
        }

        return view;
    }

    class ViewHolder{
        @BindView(R.id.tvTitle)TextView tvTitle;
        @BindView(R.id.tvTime)TextView tvTime;
        @BindView(R.id.tvHot)TextView tvHot;
        @BindView(R.id.tvCommentCount)TextView tvCommentCount;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    class ImageViewHolder1 extends ViewHolder{
        @BindView(R.id.ivRightImg1)ImageView iv1;

        ImageViewHolder1(View view) {
            super(view);
        }
    }

    class ImageViewHolder2 extends ViewHolder{
        @BindView(R.id.ivCenterImg1)ImageView iv2_1;
        @BindView(R.id.ivCenterImg2)ImageView iv2_2;
        @BindView(R.id.ivCenterImg3)ImageView iv2_3;

        ImageViewHolder2(View view) {
            super(view);
        }
    }

    /**
     * The holder class matches the layout chosen for the same position, so the casts in bindImage1
     * and bindImage2 hold.
     */
    private ViewHolder createViewHolder(View view,int position){
        ViewHolder holder = null;
        switch (getItemViewType(position)){
            case TYPE_TEXT:
                holder = new ViewHolder(view);
                break;
            case TYPE_IMAGE1:
                holder = new ImageViewHolder1(view);
                break;
            case TYPE_IMAGE2:
                holder = new ImageViewHolder2(view);
                break;
        }

        return holder;
    }

    private void bindViewHolder(ViewHolder holder,int position){
        switch (getItemViewType(position)){
            case TYPE_TEXT:
                bindCommonFields(holder,newsList.get(position));
                break;
            case TYPE_IMAGE1:
                bindCommonFields(holder,newsList.get(position));
                bindImage1(holder,newsList.get(position));
                break;
            case TYPE_IMAGE2:
                bindCommonFields(holder,newsList.get(position));
                bindImage2(holder,newsList.get(position));
                break;
        }
    }

    private void bindCommonFields(ViewHolder holder,News item){
        holder.tvTitle.setText(item.news_title);
        holder.tvTime.setText(item.time_desc);
        holder.tvCommentCount.setText("评论:"+item.comment_desc);
        holder.tvHot.setText("热度:"+item.read_desc);
    }

    private void bindImage1(ViewHolder holder,News item){
        ImageViewHolder1 holder1 = (ImageViewHolder1) holder;
        // getItemViewType picks this type only when there is at least one image URL.
        ImageLoader.loadUrl(context,holder1.iv1,item.imgs_url.get(0).img_url);
    }

    /**
     * This type is picked only when there are three or more image URLs, so indexes 0 to 2 exist;
     * any further images are not shown.
     */
    private void bindImage2(ViewHolder holder,News item){
        ImageViewHolder2 holder2 = (ImageViewHolder2) holder;
        ImageLoader.loadUrl(context,holder2.iv2_1,item.imgs_url.get(0).img_url);
        ImageLoader.loadUrl(context,holder2.iv2_2,item.imgs_url.get(1).img_url);
        ImageLoader.loadUrl(context,holder2.iv2_3,item.imgs_url.get(2).img_url);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        News news = newsList.get(position);

        // Type "1" means a news item with images: up to two picks the single image layout, three
        // or more the three image layout; any other type, or none listed, is text only.
        if (news.news_type.equals("1") && !news.imgs_url.isEmpty()){
            if (news.imgs_url.size()<=2){
                return TYPE_IMAGE1;
            }else{
                return TYPE_IMAGE2;
            }
        }else{
            return TYPE_TEXT;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the returned types 0 to 2, so ListView recycles a view only into a row of the
        // same type.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries a holder of this position's type, because recycling is
        // done per view type.
        if (convertView == null){
            convertView = createItemView(position,parent);
            holder = createViewHolder(convertView,position);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, because a recycled view still shows the data of its previous
        // row.
        bindViewHolder(holder,position);

        return convertView;
    }
}
