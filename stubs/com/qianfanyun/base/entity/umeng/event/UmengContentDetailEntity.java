// Stand-in for the maker's com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity (the content-detail report of a page: content, user, forum, times).
package com.qianfanyun.base.entity.umeng.event;

public class UmengContentDetailEntity {
    private String contentId;
    private int userId;
    private String userLevel;
    private String contentType;
    private String contentForum;
    private long watchLength;
    private long holdDuration;

    public String getUM_Key_Content_id() { return contentId; }
    public void setUM_Key_Content_id(String contentId) { this.contentId = contentId; }
    public void setUM_Key_User_ID(int userId) { this.userId = userId; }
    public void setUM_Key_User_Level(String userLevel) { this.userLevel = userLevel; }
    public void setUM_Key_Content_Type(String contentType) { this.contentType = contentType; }
    public String getUM_Key_Content_forum() { return contentForum; }
    public void setUM_Key_Content_forum(String contentForum) { this.contentForum = contentForum; }
    public void setUM_Key_Content_Video_Watch_Length(long watchLength) { this.watchLength = watchLength; }
    public void setUM_Key_Hold_Duration(long holdDuration) { this.holdDuration = holdDuration; }
}
