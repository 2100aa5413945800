/*
 * Inflates the picture editing layout, whose root is a RelativeLayout, and keeps fourteen typed
 * references. These include the app's own IMGView and IMGColorGroup, an undo image, the
 * LinearLayouts bottom_layout, clip_layout, doodle_layout and mosaic_layout, and a set of
 * TextViews plus one ImageView named tv_msk_back. The editor screen shows, hides and listens on
 * these views through the fields. Every instance comes from bind, which requires all thirteen
 * children and throws for the first one it cannot find, so no field of a returned object is null.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app146337.activity.photo.editpic.core.IMGView;

/**
 * Gives the editing screen direct, typed access to its canvas, colour picker, mode layouts and
 * controls.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to RelativeLayout, so the layout must use one as its top
   * element.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout clipLayout;

  /**
   * Typed as the app's IMGColorGroup, so the view with id color_group must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodleLayout;

  /**
   * Typed as the app's IMGView; the same exact-type rule applies to the view with id img_view.
   */
  @NonNull
  public final IMGView imgView;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  /**
   * Despite the tv prefix, this field is an ImageView, matching the view that carries tv_msk_back;
   * its declared type, not its name, decides which methods callers can use.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  public ActivityEditPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnUndo,
      @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout clipLayout,
      @NonNull IMGColorGroup colorGroup,
      @NonNull LinearLayout doodleLayout,
      @NonNull IMGView imgView,
      @NonNull LinearLayout mosaicLayout,
      @NonNull TextView tuya,
      @NonNull TextView tvClub,
      @NonNull TextView tvMask,
      @NonNull ImageView tvMskBack,
      @NonNull TextView tvMskStyleOne,
      @NonNull TextView tvMskStyleTwo) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.bottomLayout = bottomLayout;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.mosaicLayout = mosaicLayout;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by addView only when attachToParent is true; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups in fixed order, starting with btn_undo and then the layouts in alphabetical
    // order; when several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      // If img_view exists but is some other view class, the assignment here fails with a
      // ClassCastException instead of a null result, so the missing-id message does not cover that
      // case.
      id = R.id.img_view;
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the root cast to RelativeLayout is
      // the last check.
      return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, bottomLayout, clipLayout,
          colorGroup, doodleLayout, imgView, mosaicLayout, tuya, tvClub, tvMask, tvMskBack,
          tvMskStyleOne, tvMskStyleTwo);
    }
    // Converts the remaining id to its full name, e.g. a missing tv_msk_style_two gives a message
    // ending in ":id/tv_msk_style_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
