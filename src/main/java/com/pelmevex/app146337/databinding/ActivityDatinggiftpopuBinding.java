/*
 * Inflates the gift popularity layout and holds nine typed references: the root, the header (back
 * and title), the tab strip with its pager, and a bottom strip made of a rank text, an avatar
 * image, a name text and a button. The screen fills the bottom strip through these fields while
 * the pager shows the tabbed lists. Creation always runs through bind, either directly or via the
 * inflate overloads; bind requires all eight child views and stops at the first that is missing.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Holds typed references to the views of activity_datinggiftpopu (the gift popularity ranking: back, title, the week / total tabs and their pages, the viewer's own place and the bottom button).
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout, so the layout must start with one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as TextView, so setText and similar calls need no cast; the bottom strip's views are
   * found by ids ending in _bottom_datingpopu.
   */
  @NonNull
  public final TextView tvRankBottomDatingpopu;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView tvNameBottomDatingpopu;

  /**
   * Declared as Button; if the layout gave btn_bottom a view that is not a Button, the assignment
   * in bind would fail with a ClassCastException rather than return null.
   */
  @NonNull
  public final Button btnBottom;

  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull QFSlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager,
      @NonNull TextView tvRankBottomDatingpopu,
      @NonNull ImageView ivavatarBottomDatingpopu,
      @NonNull TextView tvNameBottomDatingpopu,
      @NonNull Button btnBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tvRankBottomDatingpopu = tvRankBottomDatingpopu;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tvNameBottomDatingpopu = tvNameBottomDatingpopu;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by addView only when asked; a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in layout order: header, tabs, pager, then the four bottom strip views. With
    // tv_title and btn_bottom both missing, the message names only tv_title, since the block is
    // left at the first null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_rank_bottom_datingpopu;
      TextView tvRankBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_datingpopu;
      TextView tvNameBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view; the root is cast here, after the
      // children are checked.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, ivBack, tvTitle, tabLayout, viewPager, tvRankBottomDatingpopu, ivavatarBottomDatingpopu, tvNameBottomDatingpopu, btnBottom);
    }
    // getResourceName yields the full name, e.g. "Missing required view with ID:
    // …:id/ivavatar_bottom_datingpopu" when the avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
