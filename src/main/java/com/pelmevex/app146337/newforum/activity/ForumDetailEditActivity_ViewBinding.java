/*
 * Binds the views of ForumDetailEditActivity's layout into the activity's fields and sends clicks
 * on nine of them to its single onViewClicked handler, using ButterKnife's Utils lookups under a
 * given root view. Every lookup is required, so the constructor throws if an id is missing from
 * the root or a view has another type than the field expects. unbind undoes the work: it nulls the
 * fourteen activity fields and detaches the nine click listeners. It may run only once per
 * binding, because a second call throws IllegalStateException.
 */
package com.pelmevex.app146337.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app146337.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app146337.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind's null check uses
   * it to detect a repeated call.
   */
  private ForumDetailEditActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity field is nulled;
   * the eight View fields below do the same for the other clickable views.
   */
  private View ivBackView;

  private View ivGoView;

  private View tvFinishView;

  private View ivBiaoqingView;

  private View ivAtView;

  private View ivHuatiView;

  private View ivDashangTipView;

  private View tvDashangPermissionView;

  private View rlGoToDashangView;

  @UiThread
  public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is absent from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once. All nine listeners call the same handler, which
    // tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no extra reference is kept here;
    // unbind only nulls their activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
    target.ivBiaoqing = Utils.castView(view, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
    ivBiaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
    target.ivDashangTip = Utils.castView(view, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
    ivDashangTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
    target.tvDashangPermission = Utils.castView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
    tvDashangPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
    target.rlGoToDashang = Utils.castView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
    rlGoToDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
    target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailEditActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so the binding holds no reference to the activity from
    // this point on.
    this.target = null;

    target.ivBack = null;
    target.ivGo = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.rlTitleBar = null;
    target.mEditor = null;
    target.ivBiaoqing = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivDashangTip = null;
    target.tvDashangPermission = null;
    target.rlGoToDashang = null;
    target.choosePic = null;
    target.llBottomNav = null;

    // Each listener captured the final target from the constructor, so removing it stops clicks
    // from reaching the activity after unbind and drops that reference from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivBiaoqingView.setOnClickListener(null);
    ivBiaoqingView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivDashangTipView.setOnClickListener(null);
    ivDashangTipView = null;
    tvDashangPermissionView.setOnClickListener(null);
    tvDashangPermissionView = null;
    rlGoToDashangView.setOnClickListener(null);
    rlGoToDashangView = null;
  }
}
