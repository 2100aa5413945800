/*
 * Assigns a RemoveLBSDialog's btnSure from the view with id btn_sure under a given root and nulls
 * it again on unbind, which throws if called a second time.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class RemoveLBSDialog_ViewBinding implements Unbinder {
    public RemoveLBSDialog target;

    @UiThread
    public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target, View source) {
        this.target = target;

        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemoveLBSDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSure = null;
    }
    @UiThread
    public RemoveLBSDialog_ViewBinding(RemoveLBSDialog dialog) {
        // Uses the decor view as root, so the dialog's content must be set before this constructor
        // runs, or btn_sure will not be found.
        this(dialog, dialog.getWindow().getDecorView());
    }
}
