/*
 * Connects a MySettingActivity to its layout: the back image and title text go into the activity's
 * fields, and the back button plus six settings rows each get a debounced listener that calls the
 * activity's onClick with the tapped view. The clickable views are kept in private fields because
 * only this class holds the rows, and unbind needs them to remove the listeners. unbind clears the
 * fields, then the listeners, then target, and refuses a second call.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class MySettingActivity_ViewBinding<T extends MySettingActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which is how a repeat call is detected.
   */
  protected T target;

  private View backView;

  private View holdView;

  private View signOutView;

  private View cleanView;

  private View userView;

  private View updateView;

  private View aboutView;

  public MySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is looked up once and then cast,
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_title_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'title'", TextView.class);
    // Rows bound only for clicks have no activity field; this private reference is all that keeps
    // them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.setting_layout_hold, "method 'onClick'");
    holdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_clean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_sigout, "method 'onClick'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_about, "method 'onClick'");
    aboutView = view;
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
    // A second unbind throws here instead of reaching the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;

    // Each listener captures target, so removing it releases the activity from the view tree.
    backView.setOnClickListener(null);
    backView = null;
    holdView.setOnClickListener(null);
    holdView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    userView.setOnClickListener(null);
    userView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
