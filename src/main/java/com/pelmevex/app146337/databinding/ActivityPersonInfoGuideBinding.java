/*
 * Binds the activity_person_info_guide layout, whose two required views are a back image and a
 * guide text. inflate loads the layout, and bind finds both views by id and wraps them with the
 * root LinearLayout.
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
 * Holds typed references to the views of activity_person_info_guide (the profile guide: back and its text).
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike most bindings here, the back control's id is back_button and the field is backButton,
   * not btn_back and btnBack.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView guideText;

  public ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView guideText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not tied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added to the parent in the next
    // step, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, backButton, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
