/*
 * Inflates the dating home layout and holds its root FrameLayout plus nine child views: a
 * RecyclerView for the page content, a header LinearLayout with a title, a spacer View, an exit
 * icon and a home icon, and a bottom LinearLayout with hi and gift icons. The screen reads these
 * fields to fill the list and to react to the header and bottom icons. Every instance comes from
 * bind, which requires all nine children and throws for the first one it cannot find.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_datinghome (a dating user's page: the module list, the fading head with its status bar spacer, and the bottom bar: say hi, gift, chat).
 */
public final class ActivityDatinghomeBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, not a LinearLayout; bind casts to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout chatBottomTip;

  /**
   * Typed as plain View, so any kind of view carrying the chat_space id satisfies bind without a
   * cast error, while the other fields need their exact class or a subclass.
   */
  @NonNull
  public final View chatSpace;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivHome;

  /**
   * The header container; tvHeadTitle is looked up separately, so code that changes the header
   * does not need to search llHead for the title.
   */
  @NonNull
  public final LinearLayout llHead;

  /**
   * The main list of the page; bind only checks that the list exists, and the screen must attach
   * an adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rlvDatingHome;

  @NonNull
  public final TextView tvHeadTitle;

  public ActivityDatinghomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatBottomTip,
      @NonNull View chatSpace,
      @NonNull ImageView ivExit,
      @NonNull ImageView ivGift,
      @NonNull ImageView ivHi,
      @NonNull ImageView ivHome,
      @NonNull LinearLayout llHead,
      @NonNull RecyclerView rlvDatingHome,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.chatBottomTip = chatBottomTip;
    this.chatSpace = chatSpace;
    this.ivExit = ivExit;
    this.ivGift = ivGift;
    this.ivHi = ivHi;
    this.ivHome = ivHome;
    this.llHead = llHead;
    this.rlvDatingHome = rlvDatingHome;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_datinghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinghomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id, not screen order, so when several views are
    // missing, the reported one is the alphabetically first, e.g. chat_space before iv_gift.
    missingId: {
      id = R.id.chat_bottom_tip;
      LinearLayout chatBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomTip == null) {
        break missingId;
      }

      id = R.id.chat_space;
      // Because the variable is a View, no checkcast is inserted, so this lookup fails only when
      // the id is absent.
      View chatSpace = ViewBindings.findChildViewById(rootView, id);
      if (chatSpace == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rlv_dating_home;
      RecyclerView rlvDatingHome = ViewBindings.findChildViewById(rootView, id);
      if (rlvDatingHome == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast of rootView happens last, after the child
      // checks.
      return new ActivityDatinghomeBinding((FrameLayout) rootView, chatBottomTip, chatSpace, ivExit, ivGift, ivHi, ivHome, llHead, rlvDatingHome, tvHeadTitle);
    }
    // Converts the id left in id into a name such as "…:id/rlv_dating_home" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
