/*
 * Adds the single right-side image to the fields bound by the shared news row binding.
 */
package com.eltetor.hot.read.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class NewsListAdapter$ImageViewHolder1_ViewBinding<T extends NewsListAdapter.ImageViewHolder1> extends NewsListAdapter$ViewHolder_ViewBinding<T> {
  public NewsListAdapter$ImageViewHolder1_ViewBinding(T target, View source) {
    super(target, source);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.ivRightImg1, "field 'iv1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read first because super.unbind clears this.target and throws if the binding was
    // already undone.
    super.unbind();

    target.iv1 = null;
  }
}
