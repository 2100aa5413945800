/*
 * Connects JoinBoardAdapter.FooterViewHolder's four footer fields to views in its inflated item,
 * and detaches them again. The constructor looks up each id under the source view and casts it,
 * failing if a required view is absent. The tv_footer_more field is filled from the
 * tv_footer_loadmore id.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class JoinBoardAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public JoinBoardAdapter.FooterViewHolder target;

  @UiThread
  public JoinBoardAdapter$FooterViewHolder_ViewBinding(JoinBoardAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tv_footer_nomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tv_footer_nomore'", TextView.class);
    target.tv_footer_again = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tv_footer_again'", TextView.class);
    target.pro_footer = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'pro_footer'", ProgressBar.class);
    target.tv_footer_more = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tv_footer_more'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JoinBoardAdapter.FooterViewHolder target = this.target;
    // Unbinding twice is rejected: target is nulled first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_nomore = null;
    target.tv_footer_again = null;
    target.pro_footer = null;
    target.tv_footer_more = null;
  }
}
