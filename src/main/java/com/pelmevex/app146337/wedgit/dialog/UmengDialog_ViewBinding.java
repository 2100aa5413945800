/*
 * Fills the title, content and two button fields of the target dialog from views with matching ids
 * under a given root, and nulls all four on unbind. A missing or mistyped view makes
 * findRequiredViewAsType throw, and a second unbind throws because target is already null. The
 * one-argument constructor roots the lookup at the dialog window's decor view.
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

public class UmengDialog_ViewBinding implements Unbinder {
    public UmengDialog target;

    @UiThread
    public UmengDialog_ViewBinding(UmengDialog target, View source) {
        this.target = target;

        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
        // The button fields are named differently from their ids (btnCancel from btn_cancel,
        // btnSure from btn_sure), so a renamed id in the layout must also be changed in these
        // constants.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UmengDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_title = null;
        target.dialog_content = null;
        target.btnCancel = null;
        target.btnSure = null;
    }
    @UiThread
    public UmengDialog_ViewBinding(UmengDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }
}
