/*
 * Fills the four @BindView fields of NovelReadRecordActivity with views found by id, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. findRequiredViewAsType throws if an id is not
 * found or the view has another type, so a layout change that drops an id fails right at bind
 * time.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
  public NovelReadRecordActivity target;

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelReadRecordActivity target = this.target;
    // Only one unbind is allowed: target is cleared below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
    target.rv = null;
  }
}
