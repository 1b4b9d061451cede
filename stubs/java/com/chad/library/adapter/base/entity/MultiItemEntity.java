// Stand-in for com.chad BaseRecyclerViewAdapterHelper's MultiItemEntity, which the registry does not serve: only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells BaseMultiItemQuickAdapter which layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
