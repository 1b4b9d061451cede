/*
 * Binds the four text views shared by every news row onto a NewsListAdapter.ViewHolder. The image
 * row bindings extend this class, call its constructor first and undo their own fields after its
 * unbind. unbind clears the fields and then target, so a second call throws.
 */
package com.eltetor.hot.read.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class NewsListAdapter$ViewHolder_ViewBinding<T extends NewsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails, naming the field, when the row layout lacks that id.
   */
  public NewsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.tvTime = null;
    target.tvHot = null;
    target.tvCommentCount = null;

    this.target = null;
  }
}
