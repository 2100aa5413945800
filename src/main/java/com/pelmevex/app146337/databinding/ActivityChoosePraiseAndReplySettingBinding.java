/*
 * Typed view binding for activity_choose_praise_and_reply_setting: a back image, a finish text and
 * reply and like setting rows, each with its label, under a LinearLayout root. inflate creates the
 * view tree from the layout, optionally adds it to a parent, and passes it to bind. bind finds the
 * six children by id in order and returns a binding only when all are present. The first absent
 * one stops the search and raises a NullPointerException with that id's resource name.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * All fields are final and set once in the constructor; the binding does not look views up again
 * later.
 */
public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final RelativeLayout rlReplySetting;

  @NonNull
  public final RelativeLayout rlLikeSetting;

  @NonNull
  public final TextView tvReplySetting;

  @NonNull
  public final TextView tvLikeSetting;

  public ActivityChoosePraiseAndReplySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvFinish, @NonNull RelativeLayout rlReplySetting,
      @NonNull RelativeLayout rlLikeSetting, @NonNull TextView tvReplySetting,
      @NonNull TextView tvLikeSetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvFinish = tvFinish;
    this.rlReplySetting = rlReplySetting;
    this.rlLikeSetting = rlLikeSetting;
    this.tvReplySetting = tvReplySetting;
    this.tvLikeSetting = tvLikeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; when asked, the view is added to the parent on the next
    // lines instead.
    View root = inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding bind(@NonNull View rootView) {
    int id;
    // If rl_like_setting is absent, the break leaves id equal to R.id.rl_like_setting, and the two
    // label lookups after it never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }
      id = R.id.rl_reply_setting;
      RelativeLayout rlReplySetting = ViewBindings.findChildViewById(rootView, id);
      if (rlReplySetting == null) {
        break missingId;
      }
      id = R.id.rl_like_setting;
      RelativeLayout rlLikeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeSetting == null) {
        break missingId;
      }
      id = R.id.tv_reply_setting;
      TextView tvReplySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvReplySetting == null) {
        break missingId;
      }
      id = R.id.tv_like_setting;
      TextView tvLikeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeSetting == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is another
      // type.
      return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) rootView, ivBack,
          tvFinish, rlReplySetting, rlLikeSetting, tvReplySetting, tvLikeSetting);
    }
    // Only reached through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
