/*
 * Wires five views of the finished-live screen to the activity's single onClick(View) using
 * ButterKnife helpers. It keeps each view only so unbind() can detach its listener. The binding
 * must be unbound exactly once; a second call throws.
 */
package com.pelmevex.app146337.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

/**
 * Binds the click handler of LiveLookFinishActivity's layout (back, host profile, follow, replay list, live list), and releases it in
 * unbind().
 */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
  private LiveLookFinishActivity target;

  private View viewIvBackLivelookfinish;

  private View viewBtnUserLivelookfinish;

  private View viewBtnFollowLivelookfinish;

  private View viewBtnGoReservetlist;

  private View viewBtnBackLivelookfinish;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, so a layout lacking any of these
    // five ids fails here rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    viewIvBackLivelookfinish = view;
    // DebouncingOnClickListener drops a click that arrives right after one it accepted, so a
    // double tap runs onClick once. onClick must tell the five views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    viewBtnUserLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    viewBtnFollowLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    viewBtnGoReservetlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    viewBtnBackLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag; it is cleared right after this check, so a repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the activity reachable.
    viewIvBackLivelookfinish.setOnClickListener(null);
    viewIvBackLivelookfinish = null;
    viewBtnUserLivelookfinish.setOnClickListener(null);
    viewBtnUserLivelookfinish = null;
    viewBtnFollowLivelookfinish.setOnClickListener(null);
    viewBtnFollowLivelookfinish = null;
    viewBtnGoReservetlist.setOnClickListener(null);
    viewBtnGoReservetlist = null;
    viewBtnBackLivelookfinish.setOnClickListener(null);
    viewBtnBackLivelookfinish = null;
  }
}
