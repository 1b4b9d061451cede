/*
 * Binds MyEdPwdActivity's back image, title text and get-code button from a source view. Clicks on
 * the back image and the get-code button go to target.onClick through ButterKnife's
 * DebouncingOnClickListener. Both clickable views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class MyEdPwdActivity_ViewBinding<T extends MyEdPwdActivity> implements Unbinder {
  protected T target;

  private View backClickView;
  private View getCodeClickView;

  public MyEdPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same object serves as the typed field and
    // the click source. The message names both uses for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_title_back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editpwd_getcoed, "field 'get_code' and method 'onClick'");
    target.get_code = Utils.castView(view, R.id.editpwd_getcoed, "field 'get_code'", Button.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.get_code = null;

    // Clearing the listeners releases the anonymous listeners that hold target, so the views stop
    // referencing the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;

    this.target = null;
  }
}
