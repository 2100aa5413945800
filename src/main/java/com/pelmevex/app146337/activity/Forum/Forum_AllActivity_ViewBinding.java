/*
 * Binds a Forum_AllActivity's two recycler views and its publish button, and routes clicks on the
 * publish and finish views to the activity's onClick. Both listeners are debounced and pass the
 * clicked view, so onClick has to branch on the view id. unbind nulls the fields and detaches both
 * listeners, so it must be called exactly once.
 */
package com.pelmevex.app146337.activity.Forum;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class Forum_AllActivity_ViewBinding implements Unbinder {
  private Forum_AllActivity target;

  /**
   * Kept only so that unbind can remove the listener. The activity's own iv_publish field is
   * nulled separately.
   */
  private View publishView;

  /**
   * btn_finish has no field on the activity, so this is the only reference to it.
   */
  private View finishView;

  public Forum_AllActivity_ViewBinding(final Forum_AllActivity target, View source) {
    this.target = target;

    View view;
    target.parent_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.parent_fourm_recyclerview, "field 'parent_forum_recyclerview'", RecyclerView.class);
    target.child_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_forum_recyclerview, "field 'child_forum_recyclerview'", RecyclerView.class);
    // The message names both the field and the method, since a missing view breaks both bindings.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onClick'");
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up only to attach the click handler, with no cast and no field
    // assignment.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Forum_AllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_forum_recyclerview = null;
    target.child_forum_recyclerview = null;
    target.iv_publish = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    publishView.setOnClickListener(null);
    publishView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
