/*
 * Wires eight view fields of a PublishListDialog to views found by id under a given root, and
 * clears them again on unbind. The constructor fills the fields through Utils.f, one call per id
 * together with a description of the field. unbind drops its own reference to the dialog before
 * nulling those fields, so it can run only once per binding.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class PublishListDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here marks the binding as already
     * released.
     */
    public PublishListDialog target;

    @UiThread
    public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
        this.target = target;

        target.rlClose = Utils.f(source, R.id.rl_close, "field 'rlClose'", FrameLayout.class);
        target.rlTop = Utils.f(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvDay = Utils.f(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.f(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.f(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iv_close = Utils.f(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.relBg = Utils.f(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.mRcList = Utils.f(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishListDialog target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClose = null;
        target.rlTop = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.tvDate = null;
        target.iv_close = null;
        target.relBg = null;
        target.mRcList = null;
    }
}
