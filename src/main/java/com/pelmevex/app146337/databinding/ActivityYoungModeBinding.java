/*
 * Binds the activity_young_mode layout to a holder for its back container, toolbar, a
 * RelativeLayout acting as the mode button, and the mode text view. inflate produces the root and
 * hands it to bind. bind looks up the four ids in sequence and throws on the first one the layout
 * lacks.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

public final class ActivityYoungModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout youngModeButton;

  @NonNull
  public final TextView tvYoungMode;

  /**
   * The constructor is private, so a holder is only obtained through bind, with all four views
   * present.
   */
  private ActivityYoungModeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back, @NonNull Toolbar toolbar, @NonNull RelativeLayout youngModeButton, @NonNull TextView tvYoungMode) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.youngModeButton = youngModeButton;
    this.tvYoungMode = tvYoungMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater gets false, and the addView below attaches
    // only when requested. A null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.activity_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup sequence fixes which id is reported. With toolbar and young_mode_button both
    // missing, the exception names toolbar.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.young_mode_button;
      RelativeLayout youngModeButton = ViewBindings.findChildViewById(rootView, id);
      if (youngModeButton == null) {
        break missingId;
      }

      id = R.id.tv_young_mode;
      TextView tvYoungMode = ViewBindings.findChildViewById(rootView, id);
      if (tvYoungMode == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, after every view has been found.
      return new ActivityYoungModeBinding((LinearLayout) rootView, back, toolbar, youngModeButton, tvYoungMode);
    }
    // The resource name of the failing id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
