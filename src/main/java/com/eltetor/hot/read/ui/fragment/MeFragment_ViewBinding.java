/*
 * Binds the views of the me screen to a MeFragment and routes their clicks to its onClick method.
 * The constructor looks up each view in source by id. Six views are stored in a target field and
 * made clickable, four are only stored, and five are only made clickable. Every clickable view is
 * also kept in a private field here so unbind can detach its listener. unbind clears the target's
 * fields, removes the listeners and then drops the target, and it can run only once.
 */
package com.eltetor.hot.read.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each view field keeps a clicked view only so unbind can remove its listener; views that are
   * only stored on the target have no such field.
   */
  private View viewNews;

  private View viewSetting;

  private View viewLogin;

  private View viewPersonal2;

  private View viewLayout1;

  private View viewLayout;

  private View viewExchange;

  private View viewProfit;

  private View viewMoney;

  private View viewRank;

  private View viewCollection;

  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id, and the
    // quoted text names the field and method in that message; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.my_iv_news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.my_iv_news, "field 'news'", ImageView.class);
    viewNews = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so the single
    // onClick method receives clicks from all eleven views, each time with the view that was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.my_iv_setting, "field 'setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here: the login field holds the my_layout_personal
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.my_layout_personal, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.my_layout_personal, "field 'login'", LinearLayout.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout_personal2, "field 'mMyLayoutPersonal2' and method 'onClick'");
    target.mMyLayoutPersonal2 = Utils.castView(view, R.id.my_layout_personal2, "field 'mMyLayoutPersonal2'", LinearLayout.class);
    viewPersonal2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yu1, "field 'mLayout1' and method 'onClick'");
    target.mLayout1 = Utils.castView(view, R.id.my_yu1, "field 'mLayout1'", LinearLayout.class);
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yu, "field 'mLayout' and method 'onClick'");
    target.mLayout = Utils.castView(view, R.id.my_yu, "field 'mLayout'", LinearLayout.class);
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are only assigned to the target and get no listener, so unbind only nulls
    // them.
    target.name = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.my_tv_phone, "field 'phone'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.my_layout_iv_heard2, "field 'avatar'", CircleImageView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.my_test, "field 'test'", TextView.class);
    // From here on the views are only made clickable and the target keeps no field for them, so
    // the local view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.my_layout_exchange, "method 'onClick'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout_profit, "method 'onClick'");
    viewProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout_money, "method 'onClick'");
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout_rank, "method 'onClick'");
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    viewCollection = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.news = null;
    target.setting = null;
    target.login = null;
    target.mMyLayoutPersonal2 = null;
    target.mLayout1 = null;
    target.mLayout = null;
    target.name = null;
    target.phone = null;
    target.avatar = null;
    target.test = null;

    // Removing the listeners stops the views from referencing the anonymous listeners, each of
    // which holds the target fragment.
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPersonal2.setOnClickListener(null);
    viewPersonal2 = null;
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewProfit.setOnClickListener(null);
    viewProfit = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;

    this.target = null;
  }
}
