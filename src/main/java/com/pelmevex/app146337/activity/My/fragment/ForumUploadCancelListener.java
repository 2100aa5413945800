/*
 * When the cancel view of a ForumUploadTask row is clicked, builds a two-button confirmation
 * dialog and styles its text. It wires the negative button to ForumCancelDialogDismissListener and
 * the positive button to ForumCancelDialogConfirmListener, which cancels the uploads.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.ForumUploadTask;

class ForumUploadCancelListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    /**
     * Package-private, and read by ForumCancelDialogConfirmListener when the user confirms.
     */
    final ForumUploadTask forumTask;

    public ForumUploadCancelListener(UploadingTaskAdapter adapter, ForumUploadTask forumTask) {
        this.adapter = adapter;
        this.forumTask = forumTask;
    }

    @Override
    public void onClick(View view) {
        // A fresh dialog is created on every click. Its context is taken from the adapter via
        // contextOf.
        Custom2btnDialog dialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(adapter));
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_content));
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_confirm));
        dialog.getNegativeButton().setOnClickListener(new ForumCancelDialogDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new ForumCancelDialogConfirmListener(this, dialog));
    }

}
