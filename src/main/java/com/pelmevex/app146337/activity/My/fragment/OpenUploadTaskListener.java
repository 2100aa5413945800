/*
 * Opens UploadFileDetailActivity for one OldPublishForumTask when its row is clicked, taking the
 * context from the adapter through UploadingTaskAdapter.contextOf. The adapter attaches a new
 * instance on each bind of such a row.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.pelmevex.app146337.activity.My.UploadFileDetailActivity;
import com.pelmevex.app146337.entity.forum.OldPublishForumTask;

class OpenUploadTaskListener implements View.OnClickListener{

    private final UploadingTaskAdapter adapter;
    private final OldPublishForumTask task;

    public OpenUploadTaskListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(adapter), task);
    }
}
