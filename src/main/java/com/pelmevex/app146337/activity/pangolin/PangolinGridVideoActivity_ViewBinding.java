/*
 * Fills the toolbar, close-area and title fields of PangolinGridVideoActivity with views found by
 * id, and clears them on unbind. The one-argument constructor searches the activity's decor view,
 * and the other searches any given root. A missing id or a view of another type makes
 * findRequiredViewAsType throw while binding.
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

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
  public PangolinGridVideoActivity target;

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PangolinGridVideoActivity target = this.target;
    // Only one unbind is allowed: target is cleared next, so calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
