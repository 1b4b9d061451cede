/*
 * Wires the profile screen's views into a MyInfromationActivity. The constructor looks up each
 * required view in the source hierarchy, casts it and stores it in the activity's fields. Clicks
 * on six rows are routed through debounced listeners to the activity's single onClick. The binding
 * keeps its own references to those six clickable views so unbind can detach their listeners. The
 * constructor must run before the activity touches its bound fields, and unbind works only once,
 * since a second call finds target null and throws.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfromationActivity_ViewBinding<T extends MyInfromationActivity> implements Unbinder {
  /**
   * Null after unbind; this doubles as the already-unbound flag checked there.
   */
  protected T target;

  private View backView;

  private View cityView;

  private View changeSexView;

  private View editPwdView;

  private View ageView;

  private View unameView;

  public MyInfromationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so no view reference
    // is kept here for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'title'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.act_info_nick, "field 'nickName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'avatar'", CircleImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.act_info_pb, "field 'pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.information_layout_edpwd, "field 'edit_pwd' and method 'onClick'");
    target.edit_pwd = Utils.castView(view, R.id.information_layout_edpwd, "field 'edit_pwd'", LinearLayout.class);
    editPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_layout_sex, "field 'change_sex' and method 'onClick'");
    target.change_sex = Utils.castView(view, R.id.information_layout_sex, "field 'change_sex'", LinearLayout.class);
    changeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.information_tv_loaction, "field 'locationTextView'", TextView.class);
    target.SexTv = Utils.findRequiredViewAsType(source, R.id.infromation_tvsex, "field 'SexTv'", TextView.class);
    target.AgeTv = Utils.findRequiredViewAsType(source, R.id.infromation_tv_age, "field 'AgeTv'", TextView.class);
    // The age, city and user-name rows are bound for clicks only and have no activity field, so
    // these private references are what let unbind reach them.
    view = Utils.findRequiredView(source, R.id.information_layout_age, "method 'onClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_layout_city, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_layout_uname, "method 'onClick'");
    unameView = view;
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
    // Guards against a second unbind: target is nulled at the end, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the old view tree be collected even if the activity
    // instance lives on.
    target.back = null;
    target.title = null;
    target.nickName = null;
    target.avatar = null;
    target.pb = null;
    target.edit_pwd = null;
    target.change_sex = null;
    target.locationTextView = null;
    target.SexTv = null;
    target.AgeTv = null;

    // Each anonymous listener captures target, so detaching them drops the views' hold on the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    editPwdView.setOnClickListener(null);
    editPwdView = null;
    changeSexView.setOnClickListener(null);
    changeSexView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    unameView.setOnClickListener(null);
    unameView = null;

    this.target = null;
  }
}
