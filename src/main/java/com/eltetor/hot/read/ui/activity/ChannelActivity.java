/*
 * Builds the channel editor list from the titles passed in the intent and lays it out on a
 * four-column grid where section titles span a whole row. The adapter calls onItemSelected to
 * start a drag through ItemTouchHelper. The drag callback, which is given this activity as its
 * listener, reports each step to onItemMove. onItemMove keeps the channels list in the same order
 * as the screen shows.
 */
package com.eltetor.hot.read.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.listener.ItemDragHelperCallBack;
import com.eltetor.hot.read.listener.ItemDragListener;
import com.eltetor.hot.read.model.Channel;
import com.eltetor.hot.read.ui.adapter.ChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理: the news tab's categories under "my channels", then the other channels; channels are
 * dragged, deleted and added through ChannelAdapter.
 */
public class ChannelActivity extends BaseActivity implements ItemDragListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.icon_collapse)
    ImageView icon_collapse;

    private List<Channel> channels = new ArrayList<>();
    private ChannelAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_channel);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The type 1 title comes first, then the user's channels as type 3, then the type 2 title.
        // No type 4 channel is added here, so the other section starts empty.
        channels.add(new Channel(1, "我的频道"));
        // A "titles" string array extra is required; without it the loop throws on the null array.
        for (String title : getIntent().getStringArrayExtra("titles")) {
            channels.add(new Channel(3, title));
        }
        channels.add(new Channel(2, "其他频道"));
        adapter = new ChannelAdapter(channels);
        adapter.setListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Titles take the whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // For example, position 0 has type 1 and spans all 4 columns, while each channel
                // takes 1 column, so four channels fill one row.
                return type == 1 || type == 2 ? 4 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // The callback receives this activity as its ItemDragListener, which is how drag steps
        // reach onItemMove.
        itemTouchHelper = new ItemTouchHelper(new ItemDragHelperCallBack(this));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void setListener() {
        icon_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onItemSelected(BaseViewHolder itemViewHolder) {
        itemTouchHelper.startDrag(itemViewHolder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The holder is fetched before the move, while it still sits at fromPosition, so its bound
        // type can be compared afterwards.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(fromPosition);
        // Removing and then inserting shifts the items in between: moving 2 to 5 leaves the old
        // items 3 to 5 at 2 to 4.
        Channel channel = channels.remove(fromPosition);
        channels.add(toPosition, channel);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // A channel that changed section is bound again as its new type.
        if (holder != null && holder.getItemViewType() != channel.getItemType()) {
            adapter.notifyItemChanged(toPosition);
        }
    }
}
