/*
 * Receives drag events: which item was picked up, then each move from one adapter position to
 * another.
 */
package com.eltetor.hot.read.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemDragListener {
    /**
     * item选中
     */
    void onItemSelected(BaseViewHolder itemViewHolder);


    /**
     * item移动
     */
    void onItemMove(int fromPosition, int toPosition);


}
