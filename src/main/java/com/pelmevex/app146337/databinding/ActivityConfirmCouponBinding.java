/*
 * Typed view binding for activity_confirm_coupon, built by inflate or bind over a LinearLayout
 * root. bind searches the root for six children in order: back, bt_confirm_coupon, bt_scan_coupon,
 * tv_coupon_name, tv_coupon_status, tv_user_name. Once all are found it builds the binding. At the
 * first id with no view it jumps out of the labeled block and throws a NullPointerException
 * carrying that id's resource name. Fields are final and public, so callers read the views
 * directly.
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
 * Holds typed references to the views of activity_confirm_coupon (a scanned coupon, its owner and status, confirm and scan).
 */
public final class ActivityConfirmCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btConfirmCoupon;

  @NonNull
  public final TextView btScanCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * The public constructor lets a caller build the binding from views it already has, skipping the
   * lookups in bind.
   */
  public ActivityConfirmCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView btConfirmCoupon,
      @NonNull TextView btScanCoupon,
      @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.back = back;
    this.btConfirmCoupon = btConfirmCoupon;
    this.btScanCoupon = btScanCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponStatus = tvCouponStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the parent is only used for sizing.
    View root = inflater.inflate(R.layout.activity_confirm_coupon, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id unchanged, so the message after the block names the
    // right view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_confirm_coupon;
      TextView btConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmCoupon == null) {
        break missingId;
      }

      id = R.id.bt_scan_coupon;
      TextView btScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btScanCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_status;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root has another type.
      return new ActivityConfirmCouponBinding((LinearLayout) rootView, back, btConfirmCoupon, btScanCoupon, tvCouponName, tvCouponStatus, tvUserName);
    }
    // Converts the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
