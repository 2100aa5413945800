/*
 * Looks up the two buttons and the description text of a RankLowDialog by id under a root view and
 * assigns them to its fields, then clears them on unbind. findRequiredViewAsType throws when a
 * view is missing or has another type, so the layout must contain all three ids. The one-argument
 * constructor uses the dialog window's decor view as root, so the content must already be set when
 * it runs.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class RankLowDialog_ViewBinding implements Unbinder {
    public RankLowDialog target;

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankLowDialog target = this.target;
        // A null target means unbind already ran; throwing makes a double unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }
}
