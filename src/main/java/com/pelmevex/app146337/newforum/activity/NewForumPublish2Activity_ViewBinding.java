/*
 * Looks up twenty-three views of NewForumPublish2Activity's layout inside a root view and writes
 * them to the activity's fields. A missing id or wrong type fails with a message naming the field.
 * Four views (cancel, draft, publish and the centre title) get debounced listeners that all
 * forward to onViewClicked. Each of these is also kept in its own field here so unbind can remove
 * its listener. The centre title is bound only for its click and is never stored on the activity.
 * unbind clears fields and listeners and throws on a second call.
 */
package com.pelmevex.app146337.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app146337.newforum.widget.RichEditor;
import com.pelmevex.app146337.wedgit.DeclarationBarView;

/**
 * Binds the views and click handlers of NewForumPublish2Activity's layout, and releases them in
 * unbind().
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private NewForumPublish2Activity target;

  /**
   * Held apart from the activity's field, so unbind can still remove the listener after that field
   * is nulled.
   */
  private View tvCancelView;

  private View tvDraftView;

  private View tvForumPublishView;

  /**
   * Only the binding holds this view; the activity has no field for it.
   */
  private View llCenterTitleView;

  @UiThread
  public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
    // Uses the window's decor view as root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The field named recyclerView is bound to rv_biao_qian; the id decides which view it gets.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
    // Plain View lookup, so no type check is made for this field or v_zhe_zhao.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
    target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
    // The description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // Checks that the found view is a TextView before storing it.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced: a tap arriving before the previous click has been handled is dropped, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
    target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
    target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
    tvForumPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
    target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
    target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
    target.rl_advance_setting = Utils.findRequiredViewAsType(source, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.declarationBarView = Utils.findRequiredViewAsType(source, R.id.declarationBarView, "field 'declarationBarView'", DeclarationBarView.class);
    // Bound only for its click; the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
    llCenterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublish2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.rlTitleBar = null;
    target.recyclerView = null;
    target.publishForumTitle = null;
    target.tvTextNumber = null;
    target.bottomNav = null;
    target.mEditor = null;
    target.line = null;
    target.zhifuTipMessage = null;
    target.v_zhe_zhao = null;
    target.tvCancel = null;
    target.tvDraft = null;
    target.tvForumPublish = null;
    target.web_top_view = null;
    target.topTip = null;
    target.iv_arrow = null;
    target.tvWarnMessage = null;
    target.llTop = null;
    target.tv_draft_state = null;
    target.rl_tou_piao = null;
    target.rl_advance_setting = null;
    target.rl_bg = null;
    target.declarationBarView = null;

    // Listeners are removed through the binding's own references, since the activity's fields were
    // nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    tvForumPublishView.setOnClickListener(null);
    tvForumPublishView = null;
    llCenterTitleView.setOnClickListener(null);
    llCenterTitleView = null;
  }
}
