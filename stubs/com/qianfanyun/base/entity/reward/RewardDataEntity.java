// Stand-in for the maker's com.qianfanyun.base.entity.reward.RewardDataEntity (what a reward is for: whom, which content).
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {
    public int toUid;
    /** 1 a thread, 2 a pai. */
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    public boolean needUrl;

    public int getToUid() { return toUid; }
    public void setToUid(int toUid) { this.toUid = toUid; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public String getTargetLink() { return targetLink; }
    public void setTargetLink(String targetLink) { this.targetLink = targetLink; }
    public int getTargetTid() { return targetTid; }
    public void setTargetTid(int targetTid) { this.targetTid = targetTid; }
    public int getTargetSource() { return targetSource; }
    public void setTargetSource(int targetSource) { this.targetSource = targetSource; }
    public boolean isNeedUrl() { return needUrl; }
    public void setNeedUrl(boolean needUrl) { this.needUrl = needUrl; }
}
