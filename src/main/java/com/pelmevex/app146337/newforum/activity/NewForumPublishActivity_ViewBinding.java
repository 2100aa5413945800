/*
 * Looks up seventeen views of NewForumPublishActivity's layout in a root view and stores them on
 * the activity. A missing view or one of another type fails with the field name. Thirteen ids then
 * get a debounced listener that forwards to onViewClicked. Cancel alone among them has no field on
 * the activity and is looked up only for its click. Every view given a listener is kept in
 * clickViews so that unbind can remove the listeners after nulling the fields. unbind throws if
 * called twice.
 */
package com.pelmevex.app146337.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.widget.ExpressionView;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds NewForumPublishActivity's views; the views of its @OnClick list send their clicks to
 * onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  private NewForumPublishActivity target;

  /**
   * Views found for the click ids, in the order of the clicks array, whether or not the activity
   * also has a field for them.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
    target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Adding an id here is enough to route its clicks to onViewClicked; it needs no field. Ids
    // that also have fields resolve to the same views found above.
    int[] clicks = {R.id.tv_cancel, R.id.iv_huati, R.id.publish_forum_title, R.id.iv_zaiyao, R.id.iv_fengmian,
        R.id.iv_at, R.id.tv_choose_address, R.id.iv_delete_address, R.id.iv_yingyue, R.id.tv_choose_watch_limit,
        R.id.tv_forum_preview, R.id.iv_emoje, R.id.iv_dashang};
    for (int id : clicks) {
      // Fails with the method name if an id is absent, so every listed id must exist in the
      // layout.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      // Debounced: a tap arriving before the previous click has been handled is ignored.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // Clearing target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishForumTitle = null;
    target.tv_forum_preview = null;
    target.ivEmoje = null;
    target.ivAt = null;
    target.ivZaiyao = null;
    target.ivFengmian = null;
    target.ivHuati = null;
    target.llBottom = null;
    target.activityPublish = null;
    target.expression_view = null;
    target.rlTitleBar = null;
    target.ivYingyue = null;
    target.tv_choose_address = null;
    target.tv_choose_watch_limit = null;
    target.iv_delete_address = null;
    target.ivDashang = null;
    target.recyclerView = null;

    // Removes the listeners from the views kept at bind time, including cancel, which has no
    // field.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list drops the binding's last references to the views.
    clickViews.clear();
  }
}
