/*
 * Opens UploadFileDetailActivity for one PaiPublishTask when its row is clicked, passing the
 * adapter's context obtained through UploadingTaskAdapter.contextOf. The adapter sets a new
 * instance on every bind of such a row.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.pelmevex.app146337.activity.My.UploadFileDetailActivity;
import com.pelmevex.app146337.entity.pai.PaiPublishTask;

class OpenPaiUploadListener implements View.OnClickListener{

    private final PaiPublishTask paiTask;
    private final UploadingTaskAdapter adapter;

    public OpenPaiUploadListener(UploadingTaskAdapter adapter, PaiPublishTask paiTask) {
        this.adapter = adapter;
        this.paiTask = paiTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(adapter), paiTask);
    }

}
