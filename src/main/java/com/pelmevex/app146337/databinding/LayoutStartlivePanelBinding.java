/*
 * Wraps the start and close panel layout. inflate builds the views from
 * R.layout.layout_startlive_panel and hands the root to bind. bind looks up both buttons by id and
 * returns them together with the root. Both paths end in bind, so a missing button fails the same
 * way either way.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of layout_startlive_panel (start and close of a live).
 */
public final class LayoutStartlivePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnStart;

  public LayoutStartlivePanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnStart) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only the layout params, and addView
    // below does the attaching. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_startlive_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlivePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id set to the first
    // button not found. For example, with btn_close present and btn_start absent, the message
    // names btn_start.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new LayoutStartlivePanelBinding((LinearLayout) rootView, btnClose, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
