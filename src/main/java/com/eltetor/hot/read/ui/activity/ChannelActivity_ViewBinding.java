/*
 * Binds ChannelActivity's recycler view and collapse icon from a source view into the activity's
 * fields, and clears both fields on unbind. Each required lookup throws if the id is missing or
 * the view has a different type.
 */
package com.eltetor.hot.read.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
  protected T target;

  public ChannelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.icon_collapse = Utils.findRequiredViewAsType(source, R.id.icon_collapse, "field 'icon_collapse'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.icon_collapse = null;

    this.target = null;
  }
}
