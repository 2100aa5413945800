/*
 * Looks up the views of a ForumPlateActivity layout and assigns them to the activity's fields,
 * then clears those fields again on unbind. The constructor must run after the layout has been
 * inflated into source, because every lookup is required and fails if its id is absent or the view
 * has another type. The activity owns the fields. This object only keeps a reference to the
 * activity so that unbind can null them once.
 */
package com.pelmevex.app146337.activity.Forum;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.AlphaMaskLayout;
import com.pelmevex.app146337.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app146337.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app146337.wedgit.QFSwipeRefreshLayout;

public class ForumPlateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null after that marks the binding as cleared.
   */
  private ForumPlateActivity target;

  /**
   * source is the root to search. For an activity it is normally the decor view, so the content
   * view has to be set before this runs.
   */
  public ForumPlateActivity_ViewBinding(ForumPlateActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view cannot be cast. The
    // quoted field name appears only in that error message.
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    // Here the field name differs from the layout id: fl_ad fills flAd, and appBar below fills
    // barLayout.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ForumPlateActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so that any later call hits the check
    // above.
    this.target = null;

    target.tv_forum_name = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.imv_filter = null;
    target.imv_collect = null;
    target.rl_toolbar = null;
    target.iv_publish = null;
    target.aml_layout = null;
    target.iv_forward = null;
    target.rv_content = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.srf_refresh = null;
    target.icon_share = null;
    target.flAd = null;
    target.barLayout = null;
  }
}
