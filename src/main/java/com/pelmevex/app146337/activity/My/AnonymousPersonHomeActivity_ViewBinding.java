/*
 * Looks up each view of AnonymousPersonHomeActivity's layout by id, stores it in the activity's
 * matching field, and wires the share and close views to the activity's onClick; unbind() undoes
 * all of it. The one-argument constructor passes the window's decor view to the two-argument one,
 * so binding has to come after setContentView or the lookups find nothing. Every lookup is a
 * required one, so a layout missing any of these ids fails while binding instead of leaving a null
 * field. unbind() may run only once; a second call throws.
 */
package com.pelmevex.app146337.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

/**
 * Binds the views and click handler of AnonymousPersonHomeActivity's layout, and releases them in unbind(). Written by
 * hand in the style of the generated bindings (no annotation processor runs in this build).
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AnonymousPersonHomeActivity target;
  /**
   * The two clickable views are kept so unbind() can remove their listeners; rl_finish has no
   * field in the activity through which it could be reached later.
   */
  private View viewrlfinish;
  private View viewrlshare;

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
    // The decor view holds the whole window's content tree, so every id below is searched from the
    // top of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used only in the exception message raised when the id is absent
    // or the view has another class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    // rl_share is both a field and a click target, so it is found once as a plain View, cast into
    // the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    viewrlshare = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    // Both listeners pass the clicked view, so the activity's single onClick receives either
    // rl_share or rl_finish.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewrlfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnonymousPersonHomeActivity target = this.target;
    // Because target is cleared right after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerSlidingTabStrip = null;
    target.ll_sayhi = null;
    target.rl_title = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.divider_bottom = null;
    target.cl_root = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.scrollableLayout = null;
    target.rl_share = null;
    target.rv_header = null;
    target.topSpace = null;
    target.flShopContainer = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    viewrlfinish.setOnClickListener(null);
    viewrlfinish = null;
    viewrlshare.setOnClickListener(null);
    viewrlshare = null;
  }
}
