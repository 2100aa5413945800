/*
 * Handles the confirm button of the cancel dialog for a ForumUploadTask row. It cancels every
 * FileUploadTask the task returns, then the task itself, then dismisses the dialog.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.FileUploadTask;

import listener.NoDoubleClickListener;

class ForumCancelDialogConfirmListener extends NoDoubleClickListener {

    private final ForumUploadCancelListener listener;
    private final Custom2btnDialog dialog;

    public ForumCancelDialogConfirmListener(ForumUploadCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The task comes from the package-private forumTask field of the opening
        // ForumUploadCancelListener.
        for (FileUploadTask t : listener.forumTask.getFileUploadTasks()) {
            t.cancel();
        }
        listener.forumTask.cancel();
        dialog.dismiss();
    }
}
