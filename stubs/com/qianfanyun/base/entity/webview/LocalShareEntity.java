// Stand-in for the maker's com.qianfanyun.base.entity.webview.LocalShareEntity (what the share menu's own options act on: report, blacklist, remark).
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

public class LocalShareEntity implements Serializable {
    public String url;
    public int from;
    public String tid;
    public boolean intoBlackList;
    public String remarkName;
    public String userName;
    public String videoUrl;
    public int reportBelongId;
    public int reportType;
    public int reportUid;
    public int authorId;

    public LocalShareEntity(String url, int from, String tid, boolean intoBlackList, String remarkName, String userName, String videoUrl) {
        this.url = url;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.userName = userName;
        this.videoUrl = videoUrl;
    }

    /** A board's share: its fid, whether it is collected, and the board record. */
    public int isCollect;
    public boolean fromAllPlat;
    public int childPlatIndex;
    public Object forumInfo;

    public LocalShareEntity(String fid, String url, int from, int isCollect, boolean fromAllPlat, int childPlatIndex, Object forumInfo) {
        this.tid = fid;
        this.url = url;
        this.from = from;
        this.isCollect = isCollect;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forumInfo = forumInfo;
    }

    public LocalShareEntity(String url, String videoUrl) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public String getUrl() { return url; }
    public int getFrom() { return from; }
    public String getTid() { return tid; }
    public boolean isIntoBlackList() { return intoBlackList; }
    public String getRemarkName() { return remarkName; }
    public String getUserName() { return userName; }
    public String getVideoUrl() { return videoUrl; }
    public int getReportBelongId() { return reportBelongId; }
    public void setReportBelongId(int reportBelongId) { this.reportBelongId = reportBelongId; }
    public int getReportType() { return reportType; }
    public void setReportType(int reportType) { this.reportType = reportType; }
    public int getReportUid() { return reportUid; }
    public void setReportUid(int reportUid) { this.reportUid = reportUid; }
    public int getAuthorId() { return authorId; }
    public void setAuthorId(int authorId) { this.authorId = authorId; }

    /** A thread's in-app share entries: its title, board, page and order state, and its author. */
    public String title;
    public int fid;
    public int page;
    public int forumType;
    public int totalPage;
    public boolean firstPage;
    public boolean orderDesc;

    public LocalShareEntity(String tid, String title, int from, int fid, int page, int forumType, String url, int totalPage, int authorId,
                            boolean firstPage, boolean orderDesc, String videoUrl) {
        this.tid = tid;
        this.title = title;
        this.from = from;
        this.fid = fid;
        this.page = page;
        this.forumType = forumType;
        this.url = url;
        this.totalPage = totalPage;
        this.authorId = authorId;
        this.firstPage = firstPage;
        this.orderDesc = orderDesc;
        this.videoUrl = videoUrl;
    }

    public void settTitle(String title) {
        this.title = title;
    }

    /** What the share sheet's actions (ShareManagerAdapter) read and change. */
    public String allowEditUrl;
    public int redPacketStatus;
    public String shareWord;
    public int videoAllow = 1;
    public boolean viewMaster;
    public int pid;

    public String getAllowEditUrl() { return allowEditUrl; }
    public int getChildPlatIndex() { return childPlatIndex; }
    public boolean isFromSourceByAllPlat() { return fromAllPlat; }
    public com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity getHeadForumInfo() { return (com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity) forumInfo; }
    public int getFid() { return fid; }
    public int getIsCollect() { return isCollect; }
    public void setIsCollect(int isCollect) { this.isCollect = isCollect; }
    public String getLink() { return url; }
    public String getOtherName() { return userName; }
    public int getPid() { return pid; }
    public int getRedPacketStatus() { return redPacketStatus; }
    public String getShareWord() { return shareWord; }
    public int getVideoAllow() { return videoAllow; }
    public String gettTitle() { return title; }
    public boolean isOrderDesc() { return orderDesc; }
    public void setOrderDesc(boolean desc) { this.orderDesc = desc; }
    public boolean isViewMaster() { return viewMaster; }
    public void setViewMaster(boolean viewMaster) { this.viewMaster = viewMaster; }
}
