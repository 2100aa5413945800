/*
 * Looks up each of the activity's eight bound views in the given root and stores it on the
 * activity's field. A missing view or one of the wrong type fails with a message naming the field.
 * Four of them get a debounced listener that forwards to onViewClicked. Those views are kept in
 * clickViews so that unbind clears exactly the listeners set here. unbind nulls the fields, drops
 * the listeners and throws if called again.
 */
package com.pelmevex.app146337.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.widget.PingTuWidget;
import com.pelmevex.app146337.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds ImagePreviewAndPingTuActivity's views; delete, cancel, finish and the collage button send
 * their clicks to onViewClicked.
 */
public class ImagePreviewAndPingTuActivity_ViewBinding implements Unbinder {
  private ImagePreviewAndPingTuActivity target;

  /**
   * Only the views given listeners, in the order delete, cancel, finish, collage.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public ImagePreviewAndPingTuActivity_ViewBinding(ImagePreviewAndPingTuActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewAndPingTuActivity_ViewBinding(final ImagePreviewAndPingTuActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvPingtu = Utils.findRequiredViewAsType(source, R.id.tv_pingtu, "field 'tvPingtu'", RTextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.pingtu_model_recycle = Utils.findRequiredViewAsType(source, R.id.pingtu_model_recycle, "field 'pingtu_model_recycle'", RecyclerView.class);
    target.pingtu_widget = Utils.findRequiredViewAsType(source, R.id.pingtu_widget, "field 'pingtu_widget'", PingTuWidget.class);
    // Reads the fields filled just above, so it must stay after the lookups.
    for (View view : new View[]{target.ivDelete, target.tvCancel, target.tvFinish, target.tvPingtu}) {
      clickViews.add(view);
      // Debounced: a tap arriving before the previous click has been handled is ignored, so a
      // quick double tap reaches onViewClicked once.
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
    ImagePreviewAndPingTuActivity target = this.target;
    // Clearing target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvFinish = null;
    target.viewpager = null;
    target.ivDelete = null;
    target.tvPingtu = null;
    target.tv_tip = null;
    target.pingtu_model_recycle = null;
    target.pingtu_widget = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
