/*
 * Binds the fragment_coupon layout to a holder for a filter menu list, the coupon list inside a
 * SwipeRefreshLayout, and an edit bar with select-all, cancel, delete, history and manage
 * controls. bind looks up ten ids in a fixed order under the LinearLayout root. It builds the
 * holder only when all ten are found and otherwise throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of fragment_coupon (filter menu, coupon list and the bulk-delete bar).
 */
public final class FragmentCouponBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Unlike in the collect-folder layout, the refresh layout here is a child found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvManage;

  /**
   * The constructor is public, so an instance can be assembled without the ten lookups in bind.
   */
  public FragmentCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvMenu,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDelete,
      @NonNull TextView tvHistory,
      @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.llEdit = llEdit;
    this.llSelectAll = llSelectAll;
    this.rvCoupon = rvCoupon;
    this.rvMenu = rvMenu;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvHistory = tvHistory;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater. When attachToParent is true, the root is
    // added to parent below, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookups in order, so a break leaves it on the first absent view. If rv_coupon
    // and tv_manage were both missing, rv_coupon would be reported, because it comes earlier.
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The id is swipeRefreshLayout, written in camel case unlike the underscore ids around it,
      // and a lookup only succeeds if the layout uses that exact name.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all ten views resolve. A different root type
      // throws a ClassCastException here.
      return new FragmentCouponBinding((LinearLayout) rootView, ivSelectAll, llEdit, llSelectAll, rvCoupon, rvMenu, swipeRefreshLayout, tvCancel, tvDelete, tvHistory, tvManage);
    }
    // Since only a break reaches this line, id is always the id whose lookup failed, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
