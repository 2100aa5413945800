/*
 * Holds the activity_pairsuccess views as typed fields. inflate loads the layout unattached, and
 * bind looks up the back image, the two avatar images, the text view and the chat and close
 * buttons by id, in that order. The first lookup that returns null ends the search, and bind
 * throws with that view's resource name. Otherwise the constructor stores all six views with the
 * root.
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
 * Holds typed references to the views of activity_pairsuccess (a pair made: both avatars, the text, chat and close).
 */
public final class ActivityPairsuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named like a button but typed ImageView, so the layout's btn_back must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivMyPairsuccess;

  @NonNull
  public final ImageView ivOtherPairsuccess;

  @NonNull
  public final TextView tvDoubleLike;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnClose;

  public ActivityPairsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView ivMyPairsuccess,
      @NonNull ImageView ivOtherPairsuccess,
      @NonNull TextView tvDoubleLike,
      @NonNull Button btnChat,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.tvDoubleLike = tvDoubleLike;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the caller passed, so the root is never added
    // twice. The explicit addView below is the only place where the root joins the parent.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups follow the same pattern: set id, look up, break on null. For example, if only
    // btn_close is missing, the first five succeed and the exception names btn_close.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_my_pairsuccess;
      ImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPairsuccess == null) {
        break missingId;
      }

      id = R.id.iv_other_pairsuccess;
      ImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPairsuccess == null) {
        break missingId;
      }

      id = R.id.tv_double_like;
      TextView tvDoubleLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleLike == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new ActivityPairsuccessBinding((LinearLayout) rootView, btnBack, ivMyPairsuccess, ivOtherPairsuccess, tvDoubleLike, btnChat, btnClose);
    }
    // Resolved only on failure, so the name lookup costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
