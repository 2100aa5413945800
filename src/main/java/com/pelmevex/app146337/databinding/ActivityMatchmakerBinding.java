/*
 * Binds the activity_matchmaker layout. inflate loads the layout and hands its root to bind, which
 * requires the finish view, the code image and the account text, in that order, and wraps them
 * with the root. A missing view surfaces as a NullPointerException carrying its resource name,
 * raised on the first one absent.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_matchmaker (the matchmaker's WeChat account, QR code and the close button).
 */
public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so btn_finish may be any TextView subclass in the layout, including a
   * Button.
   */
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final TextView tvWxAccount;

  public ActivityMatchmakerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFinish,
      @NonNull ImageView ivCodeMatchmaker,
      @NonNull TextView tvWxAccount) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxAccount = tvWxAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }

      id = R.id.tv_wx_account;
      TextView tvWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAccount == null) {
        break missingId;
      }

      // All three lookups returned non-null to reach here. The root itself is not looked up but
      // cast, so it must be a LinearLayout.
      return new ActivityMatchmakerBinding((LinearLayout) rootView, btnFinish, ivCodeMatchmaker, tvWxAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
