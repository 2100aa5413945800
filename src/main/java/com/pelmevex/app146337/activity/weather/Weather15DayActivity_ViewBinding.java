/*
 * Binds and clears the forecast view field of Weather15DayActivity. The constructor looks the view
 * up by id under a root view and assigns it to the activity, and unbind clears it again.
 */
package com.pelmevex.app146337.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

public class Weather15DayActivity_ViewBinding implements Unbinder {
  public Weather15DayActivity target;

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
    // The window's decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a Weather15DayView.
    target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather15DayActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weather15DayView = null;
  }
}
