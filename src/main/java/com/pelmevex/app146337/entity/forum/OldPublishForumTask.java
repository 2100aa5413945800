package com.pelmevex.app146337.entity.forum;

import com.pelmevex.app146337.newforum.entity.OldPublishForumPageData;

import upload.UploadTask;

/** A forum post from the old publish page being published in the background. */
public class OldPublishForumTask extends UploadTask {
    public OldPublishForumPageData pageData;

    public OldPublishForumTask(String taskId) {
        super(taskId);
    }
}
