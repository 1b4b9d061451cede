/*
 * Binds the back image of a MyProfitActivity to its back field and forwards its debounced clicks
 * to the activity's onClick; unbind reverses both and throws if called a second time.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class MyProfitActivity_ViewBinding<T extends MyProfitActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyProfitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, rather than failing later on first use.
    view = Utils.findRequiredView(source, R.id.profit_iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.profit_iv_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
