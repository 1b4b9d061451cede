/*
 * Sets up RecyclerView item dragging for an ItemTouchHelper. Long-press dragging and swiping are
 * both turned off, so a drag starts only when the code calls it. Grid and staggered-grid layouts
 * allow moves in all four directions, and other layouts allow only vertical moves. Each accepted
 * move is passed to an optional ItemDragListener as a pair of adapter positions. This callback
 * does not reorder any data itself.
 */
package com.eltetor.hot.read.listener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    private ItemDragListener listener;

    public ItemDragHelperCallBack(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false means a drag starts only through ItemTouchHelper.startDrag, never from a
        // long press.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int dragFlags;

        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT
                    | ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        } else {
            // Any non-grid layout, such as a LinearLayoutManager, only drags up and down. The
            // swipe flags of 0 mean no item can be swiped in any layout.
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);

    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move between holders of different view types is refused, and ItemTouchHelper then
        // looks for another target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // With a null listener the move still returns true, but it is reported to no one.
        if (null != listener) {
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //Swipe
    }
}
