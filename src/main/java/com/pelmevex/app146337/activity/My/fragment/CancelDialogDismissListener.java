/*
 * Handles the negative button of the OldPublishForumTask cancel dialog. It only dismisses the
 * dialog and does not touch the task or its file uploads.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class CancelDialogDismissListener implements View.OnClickListener{

    private final ForumTaskCancelListener listener;
    private final Custom2btnDialog dialog;

    public CancelDialogDismissListener(ForumTaskCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
