/*
 * Adds the detail screen's back button to the bindings of its base class: the button is stored in
 * backBtn and its debounced clicks call onBackClick, and unbind lets the base clean up before
 * clearing this button.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseNewsActivity_ViewBinding<T> {
  private View backBtnView;

  public NewsDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target is still in hand for clearing backBtn afterwards.
    T target = this.target;
    super.unbind();

    target.backBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
