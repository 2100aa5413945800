/*
 * Looks up each view of PersonHomeActivity's layout by id under source, stores it in the matching
 * field of target, and gives six of the views a click listener that calls target.onClick. The
 * constructor must run after the layout is inflated: every lookup is required and throws when an
 * id is missing or has the wrong type. unbind() undoes both steps, nulling the fields and removing
 * the listeners. It may be called once per binding object.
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
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binds the views and click handler of PersonHomeActivity's layout, and releases them in unbind(). Written by hand in the
 * style of the generated bindings (no annotation processor runs in this build).
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * The target whose fields are filled; unbind() sets it to null, and a null target is how a
   * second unbind is detected.
   */
  private PersonHomeActivity target;
  /**
   * The clickable views are kept here so unbind() can take their listeners off. rl_finish has no
   * field on the activity, so this is its only reference.
   */
  private View viewrlfinish;
  private View viewrlshare;
  private View viewbtcaretop;
  private View viewivactivecompany;
  private View viewivsayhicompany;
  private View viewivgiftcompany;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text names the field in the
    // exception thrown when the view is missing or of another class.
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    // Views that are both a field and a click source are looked up once and then cast separately.
    // The same View object then serves as the field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    viewrlshare = view;
    // All six listeners forward to the one target.onClick(View), which has to tell the views apart
    // by the view passed in. DebouncingOnClickListener filters repeated quick taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
    target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
    viewbtcaretop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
    viewivactivecompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
    target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
    viewivsayhicompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
    viewivgiftcompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is only wired for clicks; no field on target receives it.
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
    PersonHomeActivity target = this.target;
    // A second unbind() fails here instead of dereferencing nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity even if a later step throws.
    this.target = null;

    target.rv_header = null;
    target.rl_share = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.divider_bottom = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.btTopFollow = null;
    target.ivTopAvatar = null;
    target.iv_black_msg = null;
    target.rl_title = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.tv_black_msg = null;
    target.ll_blacklist = null;
    target.scrollableLayout = null;
    target.cl_root = null;
    target.flShopContainer = null;
    target.activeView = null;
    target.ivActive = null;
    target.topSpace = null;
    target.ivSayhi = null;
    target.ivGift = null;

    // Each listener is an anonymous class holding target. Removing it stops the views from keeping
    // the activity alive through their listeners.
    viewrlfinish.setOnClickListener(null);
    viewrlfinish = null;
    viewrlshare.setOnClickListener(null);
    viewrlshare = null;
    viewbtcaretop.setOnClickListener(null);
    viewbtcaretop = null;
    viewivactivecompany.setOnClickListener(null);
    viewivactivecompany = null;
    viewivsayhicompany.setOnClickListener(null);
    viewivsayhicompany = null;
    viewivgiftcompany.setOnClickListener(null);
    viewivgiftcompany = null;
  }
}
