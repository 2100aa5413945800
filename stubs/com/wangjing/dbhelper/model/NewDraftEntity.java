// Stand-in for the maker's com.wangjing.dbhelper.model.NewDraftEntity (a saved draft: its kind, its publish page as JSON and its state).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class NewDraftEntity implements Serializable {
    private Long draftId;
    /** 1: a forum post, 2: a short post (pai). */
    private int type;
    private String publishJson;
    /** 0: waiting to be published, 1: being published, 3: failed. */
    private int state;
    private long updateTime;

    public Long getDraftId() { return draftId; }
    public void setDraftId(Long draftId) { this.draftId = draftId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPublishJson() { return publishJson; }
    public void setPublishJson(String publishJson) { this.publishJson = publishJson; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
