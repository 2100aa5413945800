/*
 * Builds the binding for activity_identification_finish. inflate loads the layout without
 * attaching it and hands the root to bind, which resolves the countdown text, the confirm button
 * and the skip view by id, in that order, and throws if any is absent. The constructor is public,
 * so a caller can also assemble a binding from views it already holds, skipping the checks in
 * bind.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_identification_finish (verification done: the countdown, confirm and skip).
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnSkip;

  public ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdown,
      @NonNull Button btnConfirm,
      @NonNull TextView btnSkip) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so a caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // Typed as Button, while the skip view below is a TextView. A layout whose btn_confirm is
      // not a Button fails on this assignment with a ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new ActivityIdentificationFinishBinding((LinearLayout) rootView, tvCountdown, btnConfirm, btnSkip);
    }
    // If btn_skip were absent, id would still be R.id.btn_skip here, and the message would end
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
