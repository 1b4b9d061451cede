/*
 * Binds the views of a NewsListSearchActivity's search screen to its fields and sends clicks on
 * four of them to its onClick. The constructor looks up each view by id in the source view, casts
 * it into the matching target field and keeps each clickable view so unbind can later remove its
 * listener. unbind reverses the work and may run only once.
 */
package com.eltetor.hot.read.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.ui.view.ClearEditText;

public class NewsListSearchActivity_ViewBinding<T extends NewsListSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The four stored views, together with searchButtonView declared below the constructor, exist
   * only so unbind can remove their click listeners.
   */
  private View backView;

  private View searchLayoutView;

  private View searchContentView;

  public NewsListSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, putting the description text in its message, when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.search_iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.search_iv_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayoutEdit' and method 'onClick'");
    target.searchLayoutEdit = Utils.castView(view, R.id.search_layout, "field 'searchLayoutEdit'", RelativeLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_content, "field 'search_content' and method 'onClick'");
    target.search_content = Utils.castView(view, R.id.search_edit_content, "field 'search_content'", ClearEditText.class);
    searchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search_tv_search, "field 'search'", TextView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list takes no click listener, so it is only assigned and no view is kept for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  private View searchButtonView;

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks a binding that was already undone, so a second call fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.back = null;
    target.searchLayoutEdit = null;
    target.search_content = null;
    target.search = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchContentView.setOnClickListener(null);
    searchContentView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    this.target = null;
  }
}
