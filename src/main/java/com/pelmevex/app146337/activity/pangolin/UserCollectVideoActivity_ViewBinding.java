/*
 * Fills the toolbar, close-area and title fields of UserCollectVideoActivity with views found by
 * id, and clears them on unbind. The one-argument constructor searches the activity's decor view,
 * and the other searches any given root. findRequiredViewAsType throws if an id is not found or
 * has the wrong view type.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
  public UserCollectVideoActivity target;

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectVideoActivity target = this.target;
    // Only one unbind is allowed, because target is nulled just below and a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
