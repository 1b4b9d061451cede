/*
 * Adds the three center images to the fields bound by the shared news row binding.
 */
package com.eltetor.hot.read.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class NewsListAdapter$ImageViewHolder2_ViewBinding<T extends NewsListAdapter.ImageViewHolder2> extends NewsListAdapter$ViewHolder_ViewBinding<T> {
  public NewsListAdapter$ImageViewHolder2_ViewBinding(T target, View source) {
    super(target, source);
    target.iv2_1 = Utils.findRequiredViewAsType(source, R.id.ivCenterImg1, "field 'iv2_1'", ImageView.class);
    target.iv2_2 = Utils.findRequiredViewAsType(source, R.id.ivCenterImg2, "field 'iv2_2'", ImageView.class);
    target.iv2_3 = Utils.findRequiredViewAsType(source, R.id.ivCenterImg3, "field 'iv2_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read first because super.unbind clears this.target; a second call throws there
    // before these fields are touched.
    super.unbind();

    target.iv2_1 = null;
    target.iv2_2 = null;
    target.iv2_3 = null;
  }
}
