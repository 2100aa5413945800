package com.pelmevex.app146337.entity.draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/** One row of the draft box: a draft saved on this device, or a post the server failed to publish. */
public class NewDraftDelegateEntity {
    public NewDraftEntity localDraft;
    public PublishFailDraftEntity failDraft;

    public NewDraftDelegateEntity(NewDraftEntity localDraft) {
        this.localDraft = localDraft;
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity failDraft) {
        this.failDraft = failDraft;
    }

    /** The post's title: the server's, or the one in the saved publish page (a short post's: its text). */
    public String getTitle() {
        if (failDraft != null) {
            return failDraft.title;
        }
        String json = localDraft.getPublishJson();
        if (json == null || json.isEmpty()) {
            return "";
        }
        JSONObject page = JSON.parseObject(json);
        return page.containsKey("title") ? page.getString("title") : page.getString("content");
    }
}
