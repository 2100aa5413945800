/*
 * Fills JoinBoardAdapter.ItemHolder's icon, title, description and collect-button fields by
 * looking up the matching ids under the row's root view and casting each to its declared type; a
 * missing or mismatched view makes construction fail.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class JoinBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
  public JoinBoardAdapter.ItemHolder target;

  @UiThread
  public JoinBoardAdapter$ItemHolder_ViewBinding(JoinBoardAdapter.ItemHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_join_board, "field 'iv'", RImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_join_board, "field 'titleTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_item_join_board, "field 'desTv'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_item_join_board, "field 'bt'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies and clears target before nulling the holder's fields, so the holder no longer points
    // at the row views and a repeat call throws instead of silently passing.
    JoinBoardAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.titleTv = null;
    target.desTv = null;
    target.bt = null;
  }
}
