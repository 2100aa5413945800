/*
 * Handles the confirm button of the cancel dialog for an OldPublishForumTask row. It cancels the
 * task's file uploads, then the task itself, then closes the dialog.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.FileUploadTask;

import listener.NoDoubleClickListener;

class CancelDialogConfirmListener extends NoDoubleClickListener{

    private final ForumTaskCancelListener listener;
    private final Custom2btnDialog dialog;

    public CancelDialogConfirmListener(ForumTaskCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The task is read from the opening ForumTaskCancelListener's package-private field. Each
        // child FileUploadTask is cancelled before the parent task.
        for(FileUploadTask t : listener.task.getFileUploadTasks()) {
            t.cancel();
        }
        listener.task.cancel();
        dialog.dismiss();
    }
}
