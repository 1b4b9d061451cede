/*
 * ButterKnife binding for BasePagerFragment: the constructor finds the tab indicator and the
 * ViewPager in the root view and stores them in the fragment's fields, and unbind nulls both. A
 * second unbind throws IllegalStateException.
 */
package com.eltetor.hot.read.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.view.colortrackview.ColorTrackTabViewIndicator;

public class BasePagerFragment_ViewBinding<T extends BasePagerFragment> implements Unbinder {
  protected T target;

  public BasePagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorTrackTabViewIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;

    this.target = null;
  }
}
