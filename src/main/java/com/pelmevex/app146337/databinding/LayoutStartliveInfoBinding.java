/*
 * Binds layout_startlive_info, a LinearLayout root holding an included heat layout and a
 * viewer-count text view. bind finds the include by hot_layout and binds it at once with
 * LayoutStartliveHotBinding, then looks up tv_look. A missing child inside the included layout
 * therefore fails with that child's id before tv_look is checked.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of layout_startlive_info (the live's heat and viewers).
 */
public final class LayoutStartliveInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested holder, so the heat text is reached as hotLayout.tvHot rather than as a field of this
   * class.
   */
  @NonNull
  public final LayoutStartliveHotBinding hotLayout;

  @NonNull
  public final TextView tvLook;

  public LayoutStartliveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStartliveHotBinding hotLayout, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.hotLayout = hotLayout;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_layout;
      // The found view is the include's root, which must be the LinearLayout expected by
      // LayoutStartliveHotBinding.bind.
      View hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }
      // Throws from the nested bind if tv_hot is absent, with tv_hot's name, not hot_layout's.
      LayoutStartliveHotBinding binding_hotLayout = LayoutStartliveHotBinding.bind(hotLayout);

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      // The root cast runs only after both the nested bind and the tv_look lookup have succeeded.
      return new LayoutStartliveInfoBinding((LinearLayout) rootView, binding_hotLayout, tvLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
