/*
 * Holds the activity_livefinish views as typed final fields. inflate loads the layout, and bind
 * looks up the back button, the back image, the avatar image and the five text views by id,
 * failing fast on the first one that is missing. The constructor is public, so a caller may also
 * build a binding directly from views it already has.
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

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_livefinish (a streamer's live summary: avatar, duration, heat, viewers, gifts, back).
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both this Button (btn_back) and ivBack (iv_back) must exist in the layout; bind throws if
   * either is absent.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTips;

  public ActivityLivefinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull ImageView ivAvatarLivefinish,
      @NonNull ImageView ivBack,
      @NonNull TextView tvDuration,
      @NonNull TextView tvGift,
      @NonNull TextView tvHot,
      @NonNull TextView tvLook,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBack = ivBack;
    this.tvDuration = tvDuration;
    this.tvGift = tvGift;
    this.tvHot = tvHot;
    this.tvLook = tvLook;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, so the root's layout
    // params are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root's layout params be built for that parent type;
    // adding the root to the parent is left to the next line.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds eight lookups in a fixed order. A null from any of them breaks to
    // the throw below with id left at that view's id, so a missing tv_gift is reported even if
    // tv_hot and the later views are also missing.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBack, ivAvatarLivefinish, ivBack, tvDuration, tvGift, tvHot, tvLook, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
