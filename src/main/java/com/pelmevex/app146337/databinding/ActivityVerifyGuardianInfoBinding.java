/*
 * Binds the activity_verify_guardian_info layout to a holder for its back container, toolbar, the
 * name and ID-card EditTexts, the confirm text view and an error text view. Callers obtain it
 * through inflate or bind. bind checks six ids in a fixed order and throws a NullPointerException
 * naming the first one not present under the root.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

public final class ActivityVerifyGuardianInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvError;

  /**
   * The constructor is private, so every instance comes from bind with all six views resolved.
   */
  private ActivityVerifyGuardianInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack, @NonNull Toolbar toolbar, @NonNull EditText etName, @NonNull EditText etIdCard, @NonNull TextView btnConfirm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.btnConfirm = btnConfirm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflated root. The addView
    // below attaches it only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_verify_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of the six lookups matters for diagnostics. If et_name and tv_error are both
    // absent, the block exits at et_name, and that is the id reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // A missing et_id_card is reported only when btn_back, toolbar and et_name were all found
      // first.
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup. A different root type raises a
      // ClassCastException instead of the missing-id exception.
      return new ActivityVerifyGuardianInfoBinding((LinearLayout) rootView, btnBack, toolbar, etName, etIdCard, btnConfirm, tvError);
    }
    // id is always the id whose lookup failed, since a break is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
