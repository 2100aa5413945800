/*
 * Assigns MyGiftActivity's four annotated view fields from its window and clears them again on
 * unbind. Each lookup requires the id to exist with the declared type, and no click handlers are
 * bound here, so rl_finish gets its listener in the activity.
 */
package com.pelmevex.app146337.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;

public class MyGiftActivity_ViewBinding implements Unbinder {
  public MyGiftActivity target;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Looks views up under the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind throws instead of
    // clearing the fields twice.
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.vp_content = null;
    target.rl_finish = null;
  }
}
