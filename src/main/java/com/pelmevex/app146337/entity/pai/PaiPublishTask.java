package com.pelmevex.app146337.entity.pai;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.util.ArrayList;

import dbhelper.NewDraftDbHelper;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import upload.UploadTask;

/**
 * A short post ("pai") being published in the background: its files not yet on the web upload
 * first, then the post (its text, the pictures' and the video's addresses) is sent; a failed one
 * is kept as a draft in the draft box's failed tab (type 2, state 3).
 */
public class PaiPublishTask extends UploadTask {
    public PaiPublishPageData uploadData;

    public PaiPublishTask(String taskId) {
        super(taskId);
    }

    public void startPublish(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
        for (FileEntity file : uploadData.fileEntityList) {
            if (file.getUploadState() != 2) addEveryUploadFileTask(file);
        }
        begin();
    }

    @Override
    protected void send() {
        Pai_Upload_Parmer_Entity params = new Pai_Upload_Parmer_Entity();
        params.content = uploadData.content;
        params.attaches = new ArrayList<>();
        for (FileEntity file : uploadData.fileEntityList) {
            // Type 0 is a picture, as the upload list shows it; any other a video.
            if (file.getType() == 0) {
                Pai_Publish_ImagesEntity image = new Pai_Publish_ImagesEntity();
                image.url = file.url;
                params.attaches.add(image);
            } else {
                params.video = new PublishVideoEntity();
                params.video.setPath(file.url);
            }
        }
        ApiClient.getInstance().create(PaiService.class).publishPai(params).enqueue(new Callback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Response<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> response) {
                end(response.body() != null && response.body().getRet() == 0 ? STATE_DONE : STATE_FAILED);
            }

            @Override
            public void onFailure(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t) {
                end(STATE_FAILED);
            }
        });
    }

    @Override
    protected void end(int state) {
        if (state == STATE_FAILED) {
            NewDraftDbHelper.saveDraft(-1L, 2, JSON.toJSONString(uploadData), 3);
        }
        super.end(state);
    }
}
