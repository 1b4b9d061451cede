/*
 * ButterKnife binding for CollectFragment: the constructor finds the pull-to-refresh frame, the
 * swipe-menu list, the empty-view stub and the loading view by id in the root view, then stores
 * them in the fragment's fields. unbind nulls the four fields and the target. A missing or wrongly
 * typed view makes construction throw, and a second unbind throws IllegalStateException.
 */
package com.eltetor.hot.read.ui.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.view.LoadingFlashView;
import com.eltetor.hot.read.ui.view.NewsPtrFrameLayout;

public class CollectFragment_ViewBinding<T extends CollectFragment> implements Unbinder {
  /**
   * Null after unbind, which marks this binding as spent.
   */
  protected T target;

  public CollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr_collect_list, "field 'ptr'", NewsPtrFrameLayout.class);
    target.menuListView = Utils.findRequiredViewAsType(source, R.id.swip_list_collect_list, "field 'menuListView'", SwipeMenuListView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.vsb_collect_list, "field 'viewStub'", ViewStub.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_collect_list, "field 'loadingView'", LoadingFlashView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptr = null;
    target.menuListView = null;
    target.viewStub = null;
    target.loadingView = null;

    this.target = null;
  }
}
