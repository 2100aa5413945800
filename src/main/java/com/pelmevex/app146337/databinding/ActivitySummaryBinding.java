/*
 * Binds the activity_summary layout to a holder for its back container, confirm and delete text
 * views, and the summary EditText. inflate creates the layout and forwards the root to bind. bind
 * resolves the four ids in order and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final EditText etSummary;

  /**
   * The constructor is public, so a holder can be built directly, without the lookups bind
   * performs.
   */
  public ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull TextView btnConfirm, @NonNull TextView btnDelete, @NonNull EditText etSummary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.etSummary = etSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attaching here. A true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // id records the id currently being looked up. A break leaves it on the missing one; for
    // example, if btn_confirm is found but btn_delete is not, id ends as R.id.btn_delete.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_summary;
      EditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root of any type other than LinearLayout
      // throws a ClassCastException here.
      return new ActivitySummaryBinding((LinearLayout) rootView, btnBack, btnConfirm, btnDelete,
          etSummary);
    }
    // The numeric id is resolved to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
