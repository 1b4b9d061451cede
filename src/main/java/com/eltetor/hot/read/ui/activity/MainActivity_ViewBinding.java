/*
 * Fills MainActivity's six view fields from a source view: the bottom bar, the tab group and four
 * radio buttons. Each lookup throws if the id is missing or the view has a different type. unbind
 * nulls all six fields and the target.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.hometab_radio, "field 'mRadioGroup'", RadioGroup.class);
    target.rb_news = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'rb_news'", RadioButton.class);
    target.rbt_money = Utils.findRequiredViewAsType(source, R.id.rbt_money, "field 'rbt_money'", RadioButton.class);
    // rb_money and rbt_money are bound from different ids; the activity's tab listener reacts only
    // to rbt_money.
    target.rb_money = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rb_money'", RadioButton.class);
    target.rb_my = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_my'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBottom = null;
    target.mRadioGroup = null;
    target.rb_news = null;
    target.rbt_money = null;
    target.rb_money = null;
    target.rb_my = null;

    this.target = null;
  }
}
