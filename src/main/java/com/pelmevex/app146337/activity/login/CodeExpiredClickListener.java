/*
 * Handles the OK button of the expired-code dialog: it closes the dialog, posts a RefreshEvent on
 * the application bus, then finishes the fill-in screen so the user goes back to fetch a new code.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;

import com.pelmevex.app146337.MyApplication;

import dialog.TipDialog;

import event.RefreshEvent;

public class CodeExpiredClickListener implements View.OnClickListener {
    public final LoginCallback outer;
    public final TipDialog dialog;

    public CodeExpiredClickListener(final LoginCallback outer, final TipDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new RefreshEvent());
        this.outer.activity.finish();
    }
}
