package com.pelmevex.app146337.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;

import upload.UploadTask;

/** A short post ("pai") being published in the background. */
public class PaiPublishTask extends UploadTask {
    public PaiPublishPageData uploadData;

    public PaiPublishTask(String taskId) {
        super(taskId);
    }
}
