/*
 * Binds BaseNewsActivity's annotated view fields to views found under a source view. It sends
 * clicks on five of those views to target.onClick through DebouncingOnClickListener. unbind undoes
 * this: it clears the target's fields, removes the listeners and drops the target, so a second
 * unbind throws IllegalStateException. The private View fields are read only by unbind, which uses
 * them to remove the listeners.
 */
package com.eltetor.hot.read.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.hot.read.R;

public class BaseNewsActivity_ViewBinding<T extends BaseNewsActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  protected T target;

  private View writeCommentLayoutView;

  private View actionViewCommentView;

  private View actionCommontLayoutView;

  private View actionFavorView;

  private View actionRepostView;

  public BaseNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type; the quoted
    // text names the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    View view;
    // Views that are both a field and a click target are looked up once and then cast, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.write_comment_layout, "field 'writeCommentLayout' and method 'onClick'");
    target.writeCommentLayout = Utils.castView(view, R.id.write_comment_layout, "field 'writeCommentLayout'", TextView.class);
    writeCommentLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick, which forwards
    // the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // actionViewUp, actionCommentCount and viewCommentLayout get no listener, so taps on them
    // never reach onClick.
    target.actionViewUp = Utils.findRequiredViewAsType(source, R.id.action_view_up, "field 'actionViewUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_view_comment, "field 'actionViewComment' and method 'onClick'");
    target.actionViewComment = Utils.castView(view, R.id.action_view_comment, "field 'actionViewComment'", ImageView.class);
    actionViewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionCommentCount = Utils.findRequiredViewAsType(source, R.id.action_comment_count, "field 'actionCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_commont_layout, "field 'actionCommontLayout' and method 'onClick'");
    target.actionCommontLayout = Utils.castView(view, R.id.action_commont_layout, "field 'actionCommontLayout'", FrameLayout.class);
    actionCommontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'viewCommentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.action_favor, "field 'actionFavor' and method 'onClick'");
    target.actionFavor = Utils.castView(view, R.id.action_favor, "field 'actionFavor'", ImageView.class);
    actionFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_repost, "field 'actionRepost' and method 'onClick'");
    target.actionRepost = Utils.castView(view, R.id.action_repost, "field 'actionRepost'", ImageView.class);
    actionRepostView = view;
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
    // target is set to null at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity with no references to the bound views.
    target.lv = null;
    target.writeCommentLayout = null;
    target.actionViewUp = null;
    target.actionViewComment = null;
    target.actionCommentCount = null;
    target.actionCommontLayout = null;
    target.viewCommentLayout = null;
    target.actionFavor = null;
    target.actionRepost = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    writeCommentLayoutView.setOnClickListener(null);
    writeCommentLayoutView = null;
    actionViewCommentView.setOnClickListener(null);
    actionViewCommentView = null;
    actionCommontLayoutView.setOnClickListener(null);
    actionCommontLayoutView = null;
    actionFavorView.setOnClickListener(null);
    actionFavorView = null;
    actionRepostView.setOnClickListener(null);
    actionRepostView = null;

    this.target = null;
  }
}
