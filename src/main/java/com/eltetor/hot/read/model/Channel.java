package com.eltetor.hot.read.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 频道; the item type is 1 or 2 for a section title, 3 for the user's channels, 4 for the others.
 */
public class Channel implements MultiItemEntity {
    /**
     * Shown as the label of the cell.
     */
    public String Title;
    private int itemType;

    public Channel(int itemType, String title) {
        this.itemType = itemType;
        this.Title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * ChannelActivity.onItemMove compares this type with the holder's view type to rebind a
     * channel that changed section.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
