/*
 * Channel editor grid with an own section of type 3 items and an other section of type 4 items.
 * Tapping an other channel, or the delete icon of an own channel, changes that item's type and
 * reports a move to the ItemDragListener while a snapshot of the cell slides to its new slot. Edit
 * mode is toggled by the title's edit button or turned on by a long press; it shows the delete
 * icons and lets a move gesture start a drag. The RecyclerView is captured when view holders are
 * created, and the handlers rely on it and on its GridLayoutManager. editMode, editHolder and
 * pressTime are shared by all rows.
 */
package com.eltetor.hot.read.ui.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.listener.ItemDragListener;
import com.eltetor.hot.read.model.Channel;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<Channel> {
    private ItemDragListener listener;
    private RecyclerView recyclerView;
    /**
     * Length of the sliding animation in milliseconds.
     */
    private int animDuration = 360;
    private boolean editMode = false;
    /**
     * Holder of the own-section title, kept so that a long press on a channel can change its edit
     * button text.
     */
    private BaseViewHolder editHolder;
    /**
     * Time of the last ACTION_DOWN on an own channel in edit mode, reset to 0 on up or cancel.
     */
    private long pressTime;

    public ChannelAdapter(List<Channel> data) {
        super(data);
        // 1: own channels title, 3: own channel, 2: other channels title, 4: other channel
        addItemType(1, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel);
        addItemType(2, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Channel item) {
        switch (helper.getItemViewType()){
            case 1:
                editHolder = helper;
                helper.setText(R.id.tvTitle, item.Title)
                .setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips edit mode and changes the button label to match the new
                        // state.
                        if (!editMode){
                            setEditMode(true);
                            helper.setText(R.id.tvEdit, "完成");
                        }else{
                            setEditMode(false);
                            helper.setText(R.id.tvEdit, "编辑");
                        }
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tvTitle,item.Title).setVisible(R.id.tvEdit, false);
                break;
            case 3:
                // The delete icon follows editMode at bind time; its true tag marks it as one that
                // setEditMode may show later.
                helper.setVisible(R.id.ivDelete, editMode)
                        .setOnLongClickListener(R.id.rlItemView, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // A long press also turns on edit mode and hands the row to the
                                // listener to start a drag; returning true consumes the press.
                                if (!editMode) {
                                    setEditMode(true);
                                    editHolder.setText(R.id.tvEdit, "完成");
                                }
                                if (listener!=null){
                                    listener.onItemSelected(helper);
                                }
                                return true;
                            }
                        })
                        .setOnTouchListener(R.id.tvChannel, new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // In edit mode a move starts a drag once more than 100 ms have
                                // passed since the touch went down: with DOWN at 1000 and MOVE at
                                // 1050 the test (50 <= 100) returns false, while a MOVE at 1150
                                // calls onItemSelected. Returning false lets other handlers also
                                // see the event.
                                if (editMode){
                                    switch (motionEvent.getAction()){
                                        case MotionEvent.ACTION_DOWN:
                                            pressTime = System.currentTimeMillis();
                                            break;
                                        case MotionEvent.ACTION_CANCEL:
                                        case MotionEvent.ACTION_UP:
                                            pressTime = 0;
                                            break;
                                        case MotionEvent.ACTION_MOVE:
                                            if (System.currentTimeMillis()-pressTime<=100||listener==null)
                                                return false;
                                            listener.onItemSelected(helper);
                                            break;
                                    }
                                }
                                return false;
                            }
                        })
                        .getView(R.id.ivDelete).setTag(true);
                helper.setText(R.id.tvChannel, item.Title)
                        .setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Delete taps count only in edit mode.
                                if (!editMode) return;
                                // The removed item lands just before the first other channel. With
                                // [title1, A, B, C, title2, X], tapping B gives from=2 and
                                // position=5, and onItemMove(2, 4) leaves [title1, A, C, title2,
                                // B, X].
                                int position = findFirstType4Position();
                                int from = helper.getAdapterPosition();
                                View viewFrom = recyclerView.getLayoutManager().findViewByPosition(position);
                                View viewTo = recyclerView.getLayoutManager().findViewByPosition(from);
                                // An animation is played only when the target cell is laid out; if
                                // it is not, or there are no other channels, the item is just
                                // moved.
                                if (recyclerView.indexOfChild(viewFrom)>=0&&position!=-1) {
                                    int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                                    int tox = viewFrom.getLeft();
                                    int toy = viewFrom.getTop();

                                    // The count still includes the removed item. With 4 columns
                                    // and 5 own items, the last own row holds one item and
                                    // disappears, so every cell below moves up one row and the
                                    // target point is raised by one cell height.
                                    if (countNormalItems()%spanCount==1){
                                        toy-=viewFrom.getHeight();
                                    }
                                    item.setItemType(4);
                                    if (listener!=null)
                                        listener.onItemMove(from,position-1);
                                    // viewTo was looked up before the move, so the snapshot is of
                                    // the tapped cell.
                                    animateToPosition(viewTo, tox, toy);
                                }else{
                                    item.setItemType(4);
                                    if (position==-1){
                                        // With no other channels, position becomes the list size,
                                        // so position-1 moves the item to the last index.
                                        position = mData.size();
                                    }
                                    if (listener!=null)
                                        listener.onItemMove(from,position-1);
                                }
                            }
                        });
                break;
            case 4:
                helper.setText(R.id.tvChannel, item.Title).setVisible(R.id.ivDelete, false)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An added channel lands just after the last own channel. With
                            // [title1, A, title2, X, Y], tapping Y gives position=1 and from=4,
                            // and onItemMove(4, 2) leaves [title1, A, Y, title2, X].
                            int position = findLastType3Position();
                            int from = helper.getAdapterPosition();
                            View viewFrom = recyclerView.getLayoutManager().findViewByPosition(position);
                            View viewTo = recyclerView.getLayoutManager().findViewByPosition(from);
                            if (recyclerView.indexOfChild(viewFrom)>=0&&position!=-1) {
                                int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                                int tox = viewFrom.getLeft()+viewFrom.getWidth();
                                int toy = viewFrom.getTop();
                                // When the own rows are full, the new cell starts the next row.
                                // The cell three positions before the last own one is then that
                                // row's first cell in a 4-column grid, and the target point is its
                                // left edge one cell height lower.
                                if (countNormalItems()%spanCount==0){
                                    View view1 = recyclerView.getLayoutManager().findViewByPosition(findLastType3Position()-3);
                                    tox = view1.getLeft();
                                    toy = view1.getTop()+view1.getHeight();
                                }
                                item.setItemType(3);
                                if (listener!=null)
                                    listener.onItemMove(from,position+1);
                                animateToPosition(viewTo, tox, toy);
                            }else{
                                item.setItemType(3);
                                if (position==-1){
                                    // With no own channels, position 0 is the title, so the item
                                    // goes to index 1 right after it.
                                    position = 0;
                                }
                                if (listener!=null)
                                    listener.onItemMove(from,position+1);
                            }
                        }
                    });
                break;
        }
    }

    /**
     * Overlays a snapshot of view on the RecyclerView's parent, hides the real cell and slides the
     * snapshot by the offset from the cell's position to (tox, toy), both in RecyclerView
     * coordinates; when the animation ends the snapshot is removed and the cell is shown again.
     */
    private void animateToPosition(final View view, int tox, int toy) {
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        ImageView ivAvatar = addDragImage(parent, view);
        TranslateAnimation an = createMoveAnimation(tox-view.getLeft(), toy-view.getTop());
        view.setVisibility(View.INVISIBLE);
        ivAvatar.startAnimation(an);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(ivAvatar);
                if (view.getVisibility() == View.INVISIBLE){
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private TranslateAnimation createMoveAnimation(float tox, float toy) {
        // The start point is the snapshot's own position and the end point is an absolute pixel
        // offset; fillAfter holds the snapshot at the end until it is removed.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.ABSOLUTE,tox,
                TranslateAnimation.RELATIVE_TO_SELF,0f,
                TranslateAnimation.ABSOLUTE,toy);

        animation.setDuration(animDuration);
        animation.setFillAfter(true);
        return animation;
    }

    private ImageView addDragImage(final ViewGroup parent, final View view) {
        // Dropping the old cache makes the snapshot show the cell as it looks now.
        view.destroyDrawingCache();
        //这里是获取需要复制的控件

        view.setDrawingCacheEnabled(true);
        //这里是系统获取这个控件的图片

        ImageView avatar = new ImageView(view.getContext());
        //新建一个imageview，将系统截图成像一个bitmap，设置给imageView

        final Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        avatar.setImageBitmap(bmp);
        view.setDrawingCacheEnabled(false);

        int[] loc = new int[2];
        //存放控件的 X,Y坐标

        view.getLocationOnScreen(loc);
        //获取控件坐标 注意这是绝对坐标

        int[] loc1 = new int[2];
        // The top margin is the cell's screen y minus the RecyclerView's, so the snapshot sits at
        // the cell's height within the list.
        recyclerView.getLocationOnScreen(loc1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bmp.getWidth(), bmp.getHeight());
        //新建一个布局参数

        lp.setMargins(loc[0], loc[1]-loc1[1], 0, 0);

        //设置布局参数的位置

        parent.addView(avatar, lp);

        return avatar;
    }


    public void setListener(ItemDragListener listener) {
        this.listener = listener;
    }

    /**
     * Only attached children are updated here; cells bound later read editMode in convert. An icon
     * is shown only when it is tagged true and edit mode is on.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        int size = recyclerView.getChildCount();

        for (int i=0;i<size;i++){
            View view = recyclerView.getChildAt(i);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivDelete);
            if (imageView!=null)
                imageView.setVisibility((imageView.getTag()!=null?(boolean)imageView.getTag():false)&&editMode?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Counts own channels (type 3) in the data.
     */
    private int countNormalItems() {
        int count = 0;
        for (int i=0;i<mData.size();i++){
            if (mData.get(i).getItemType()==3)
                count++;
        }
        return count;
    }

    /**
     * 找到第一个是othet_channel
     */
    private int findFirstType4Position() {
        for (int i=0; i<mData.size(); i++){
            if (4==mData.get(i).getItemType())
                return i;
        }
        return -1;
    }

    /**
     * 找到最后一个是user_channel的位置
     */
    private int findLastType3Position() {
        // Scans from the end, so the first match is the last own channel; returns -1 when there is
        // none.
        for (int i= mData.size()-1;i>-1;i--){
            if (3==mData.get(i).getItemType())
                return i;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation goes through onCreateDefViewHolder so the RecyclerView is captured there.
        return onCreateDefViewHolder(parent,viewType);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The parent passed in is the RecyclerView itself, and the click handlers need it before
        // any tap.
        recyclerView = (RecyclerView) parent;
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
