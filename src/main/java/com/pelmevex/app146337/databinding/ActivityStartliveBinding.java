/*
 * Binds activity_startlive, whose root is a FrameLayout, to a holder that mixes plain views with
 * three nested bindings for included layouts. bind walks seven ids in order. For each include, it
 * finds the included root by the include's id and runs that layout's own bind at once, so a nested
 * layout missing one of its children fails there with that child's id. top_panel and bottom_panel
 * both use LayoutStartlivePanelBinding, which gives two independent holders of the same layout
 * type.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_startlive (the streamer's screen: preview, panels, live info, music).
 */
public final class ActivityStartliveBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot; both give the same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutStartlivePanelBinding bottomPanel;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final LayoutStartliveInfoBinding liveInfo;

  @NonNull
  public final TextView musicControl;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final LayoutStartlivePanelBinding topPanel;

  @NonNull
  public final TextView tvMusicName;

  /**
   * The constructor is public, so an instance can also be assembled directly, skipping the id
   * checks in bind.
   */
  public ActivityStartliveBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStartlivePanelBinding bottomPanel, @NonNull FrameLayout flPreview,
      @NonNull LayoutStartliveInfoBinding liveInfo, @NonNull TextView musicControl,
      @NonNull LinearLayout musicLayout, @NonNull LayoutStartlivePanelBinding topPanel,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.flPreview = flPreview;
    this.liveInfo = liveInfo;
    this.musicControl = musicControl;
    this.musicLayout = musicLayout;
    this.topPanel = topPanel;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent. With both fl_preview
    // and tv_music_name missing, the exception names fl_preview.
    missingId: {
      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      // This runs before fl_preview is looked up, so an error inside the bottom panel surfaces
      // ahead of any later missing view in this layout.
      LayoutStartlivePanelBinding binding_bottomPanel = LayoutStartlivePanelBinding.bind(bottomPanel);

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.live_info;
      View liveInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveInfo == null) {
        break missingId;
      }
      // A missing child inside the live info layout throws from LayoutStartliveInfoBinding.bind
      // with that child's id, not live_info.
      LayoutStartliveInfoBinding binding_liveInfo = LayoutStartliveInfoBinding.bind(liveInfo);

      id = R.id.music_control;
      TextView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      // Uses the same binding class as bottom_panel, applied to a different included root, so each
      // panel's views are reached through its own holder.
      LayoutStartlivePanelBinding binding_topPanel = LayoutStartlivePanelBinding.bind(topPanel);

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups and the three nested binds have
      // succeeded.
      return new ActivityStartliveBinding((FrameLayout) rootView, binding_bottomPanel, flPreview, binding_liveInfo, musicControl, musicLayout, binding_topPanel, tvMusicName);
    }
    // getResourceName gives the full name of the id that ended the block, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
