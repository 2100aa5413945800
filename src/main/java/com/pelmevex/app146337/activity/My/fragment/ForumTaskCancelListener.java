/*
 * When the cancel view of an OldPublishForumTask row is clicked, builds a two-button confirmation
 * dialog and styles its text. It wires the negative button to CancelDialogDismissListener and the
 * positive button to CancelDialogConfirmListener, which does the cancelling.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class ForumTaskCancelListener implements View.OnClickListener{

    private final UploadingTaskAdapter adapter;
    /**
     * Package-private, and read by CancelDialogConfirmListener when the user confirms.
     */
    final OldPublishForumTask task;

    public ForumTaskCancelListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click. Its context and both colour lookups come from the
        // adapter through contextOf.
        Custom2btnDialog dialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(adapter));
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_content));
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_confirm));
        dialog.getNegativeButton().setOnClickListener(new CancelDialogDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new CancelDialogConfirmListener(this, dialog));
    }

}
