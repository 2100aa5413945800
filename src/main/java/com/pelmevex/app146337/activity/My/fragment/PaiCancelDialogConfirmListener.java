/*
 * Handles the confirm button of the cancel dialog for a PaiPublishTask row. It cancels each of the
 * task's file uploads, then the task, and closes the dialog.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.FileUploadTask;

import listener.NoDoubleClickListener;

class PaiCancelDialogConfirmListener extends NoDoubleClickListener {

    private final PaiUploadCancelListener listener;
    private final Custom2btnDialog dialog;

    public PaiCancelDialogConfirmListener(PaiUploadCancelListener listener, Custom2btnDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // paiTask is the package-private field of the opening PaiUploadCancelListener. Child
        // uploads are cancelled before the parent task.
        for (FileUploadTask t : listener.paiTask.getFileUploadTasks()) {
            t.cancel();
        }
        listener.paiTask.cancel();
        dialog.dismiss();
    }
}
