/*
 * Inflates the dating gift layout and keeps references to its back button, tab strip and view
 * pager, so the screen can wire tabs to pages without finding views by id. The inflate overloads
 * differ only in parent and attachment; both delegate to bind. bind checks that each required view
 * exists and throws a NullPointerException naming the first one that does not.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Holds typed references to the views of activity_datinggift (dating gifts: back, the received / sent tabs and their pages).
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  /**
   * Root view of the layout; it must be a LinearLayout because bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDatinggiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull QFSlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is always inflated
    // detached; only a true attachToParent adds it, and that path needs a parent.
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups go through this block; leaving it early by break skips the constructor and
    // lands on the exception below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookup order is back button, tab strip, pager; if both the tab strip and the pager are
      // missing, only tab_layout is named, because the search stops at the first null.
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

      return new ActivityDatinggiftBinding((LinearLayout) rootView, ivBack, tabLayout, viewPager);
    }
    // The numeric id becomes a readable name such as "…:id/tab_layout" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
