/*
 * Wraps the activity_livelookfinish layout in a binding. inflate loads the layout unattached, and
 * bind resolves the follow button, the viewer count, the replay list text and the username by id
 * before calling the constructor. Any absent view makes bind throw a NullPointerException naming
 * that id, so a binding returned from bind has no null field.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_livelookfinish (a viewer's "live ended": host, viewers, follow, replay list).
 * btnFollow is the follow button that the screen's click handler knows by btn_follow_livelookfinish.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvReplayList;

  @NonNull
  public final TextView tvUsername;

  public ActivityLivelookfinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFollow,
      @NonNull TextView tvLookNum,
      @NonNull TextView tvReplayList,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.tvLookNum = tvLookNum;
    this.tvReplayList = tvReplayList;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. The root is attached only if
    // attachToParent asks for it, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. If the follow button is missing, the message names
      // btn_follow_livelookfinish and none of the text views are checked.
      id = R.id.btn_follow_livelookfinish;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tv_replay_list;
      TextView tvReplayList = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayList == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnFollow, tvLookNum, tvReplayList, tvUsername);
    }
    // getResourceName maps the failing id back to its name, so the message reads as a resource
    // name, such as one ending in id/tv_look_num, rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
