/*
 * Binds the activity_reset_young_password layout to a holder with typed references to its back
 * button container, toolbar and PasswordInputView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order. It either builds the
 * holder or throws on the first view it cannot find.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.PasswordInputView;

public final class ActivityResetYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PasswordInputView passwordView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityResetYoungPasswordBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack, @NonNull Toolbar toolbar, @NonNull PasswordInputView passwordView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching
    // happens just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so leaving the block early leaves it on the view that was not
    // found. For example, if btn_back is present but toolbar is not, the block exits with id set
    // to R.id.toolbar.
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

      id = R.id.password_view;
      PasswordInputView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and it runs only once all three
      // lookups have returned non-null.
      return new ActivityResetYoungPasswordBinding((LinearLayout) rootView, btnBack, toolbar, passwordView);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, so the
    // exception message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
