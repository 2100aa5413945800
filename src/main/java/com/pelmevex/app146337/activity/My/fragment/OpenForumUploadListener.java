/*
 * Opens UploadFileDetailActivity for one ForumUploadTask when its row is clicked, using the
 * adapter's context from UploadingTaskAdapter.contextOf. The adapter sets a new instance on each
 * forum row it binds.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import com.pelmevex.app146337.activity.My.UploadFileDetailActivity;

import upload.ForumUploadTask;

class OpenForumUploadListener implements View.OnClickListener{

    private final ForumUploadTask forumTask;
    private final UploadingTaskAdapter adapter;

    public OpenForumUploadListener(UploadingTaskAdapter adapter, ForumUploadTask forumTask) {
        this.adapter = adapter;
        this.forumTask = forumTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(adapter), forumTask);
    }

}
