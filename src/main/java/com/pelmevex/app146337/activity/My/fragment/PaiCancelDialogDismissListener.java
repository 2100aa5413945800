/*
 * Handles the negative button of the PaiPublishTask cancel dialog. Clicking it only dismisses the
 * dialog, leaving the task and its file uploads untouched.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class PaiCancelDialogDismissListener implements View.OnClickListener {

    private final PaiUploadCancelListener listener;
    private final Custom2btnDialog dialog;

    public PaiCancelDialogDismissListener(PaiUploadCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
