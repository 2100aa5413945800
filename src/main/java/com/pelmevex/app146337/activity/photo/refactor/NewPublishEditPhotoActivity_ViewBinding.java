/*
 * Copies four views from a view tree into fields of NewPublishEditPhotoActivity, and later sets
 * them back to null. The one-argument constructor uses the activity's window decor view as the
 * tree and passes it to the two-argument constructor. The two-argument constructor does the
 * lookups, and unbind reverses them once.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class NewPublishEditPhotoActivity_ViewBinding implements Unbinder {
  public NewPublishEditPhotoActivity target;

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type.
    // The quoted text names the field in that error.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishEditPhotoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.rlBack = null;
    target.imvBack = null;
    target.imvNextStep = null;
  }
}
