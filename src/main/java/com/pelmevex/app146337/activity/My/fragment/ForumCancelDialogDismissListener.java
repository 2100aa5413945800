/*
 * Handles the negative button of the ForumUploadTask cancel dialog. Clicking it only closes the
 * dialog, so the upload task and its files are left as they were.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class ForumCancelDialogDismissListener implements View.OnClickListener {

    private final ForumUploadCancelListener listener;
    private final Custom2btnDialog dialog;

    public ForumCancelDialogDismissListener(ForumUploadCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
