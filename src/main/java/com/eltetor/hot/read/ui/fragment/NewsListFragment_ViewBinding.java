/*
 * Binds the list, pull-to-refresh layout and loading view of a NewsListFragment from its root
 * view, and clears them on unbind. Each lookup throws IllegalStateException if the id is missing
 * or the view has another type. A second unbind also throws, because the first one sets target to
 * null.
 */
package com.eltetor.hot.read.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.view.LoadingFlashView;
import com.eltetor.hot.read.ui.view.NewsPtrFrameLayout;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
  protected T target;

  public NewsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_news_list, "field 'ptrFrameLayout'", NewsPtrFrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingFlashView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.ptrFrameLayout = null;
    target.loadingView = null;

    this.target = null;
  }
}
