/*
 * Copies the activity's two view fields from views found by id under a root view, the window's
 * decor view by default, and nulls them again on unbind. findRequiredViewAsType fails, naming the
 * quoted field, when a view is missing or of the wrong type.
 */
package com.pelmevex.app146337.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
  public PaiLikeListActivity target;

  @UiThread
  public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiLikeListActivity target = this.target;
    // The first unbind sets target to null before clearing the fields, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.recyclerView = null;
  }
}
