/*
 * When the cancel view of a PaiPublishTask row is clicked, builds a two-button confirmation dialog
 * and sets its text colours. It hands the negative button to PaiCancelDialogDismissListener and
 * the positive button to PaiCancelDialogConfirmListener, which performs the cancel.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.pai.PaiPublishTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class PaiUploadCancelListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    /**
     * Package-private, and read by PaiCancelDialogConfirmListener when the user confirms.
     */
    final PaiPublishTask paiTask;

    public PaiUploadCancelListener(UploadingTaskAdapter adapter, PaiPublishTask paiTask) {
        this.adapter = adapter;
        this.paiTask = paiTask;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is made on every click. The context for it and for both colours comes from
        // the adapter through contextOf.
        Custom2btnDialog dialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(adapter));
        dialog.showInfo("确定取消", "确定", "取消");
        dialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_content));
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(adapter), R.color.color_account_dialog_confirm));
        dialog.getNegativeButton().setOnClickListener(new PaiCancelDialogDismissListener(this, dialog));
        dialog.getPositiveButton().setOnClickListener(new PaiCancelDialogConfirmListener(this, dialog));
    }

}
