/*
 * Binds the tab strip, pager and search icon of a NewsFragment from its root view and clears them
 * on unbind. Each lookup throws IllegalStateException if the id is missing or the view has another
 * type, and unbind throws if it is called a second time.
 */
package com.eltetor.hot.read.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_iv_search, "field 'search'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;
    target.search = null;

    this.target = null;
  }
}
