// Stand-in for the maker's com.qianfanyun.base.entity.webview.ShareEntity (what a share carries); members come with the share screens that read them.
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    public String tid;
    public String title;
    public String link;
    public String content;
    public String imageUrl;
    public int from;
    public int isCollect;
    public int tailType;
    public int shareMode;
    public String direct;
    /** The page the share shows in a web view. */
    public String webviewUrl;
    public String userName;
    public String userAvatar;
    public int isUser;

    public ShareEntity() {
    }

    /** What one share carries: the item's id, title, link, text, picture, source type and direct link. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int isCollect, int tailType, int shareMode, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.isCollect = isCollect;
        this.tailType = tailType;
        this.shareMode = shareMode;
        this.direct = direct;
    }

    public String getTid() { return tid; }
    public String getTitle() { return title; }
    public String getLink() { return link; }
    public String getContent() { return content; }
    public String getImageUrl() { return imageUrl; }
    public int getFrom() { return from; }
    public String getDirect() { return direct; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public int getIsUser() { return isUser; }
    public void setIsUser(int isUser) { this.isUser = isUser; }

    /** The extra share parameters of a page, and its WeChat mini-program card. */
    public String extraParams;
    public com.pelmevex.app146337.entity.WxParams wxParams;

    /** A thread's share: as above, with the name shown for it (userName), the link last, the extra parameters and mini-program card. */
    public ShareEntity(String tid, String userName, String title, String content, String imageUrl, int from, int isCollect, int tailType,
                       int shareMode, String direct, String link, String extraParams, com.pelmevex.app146337.entity.WxParams wxParams) {
        this(tid, title, link, content, imageUrl, from, isCollect, tailType, shareMode, direct);
        this.userName = userName;
        this.extraParams = extraParams;
        this.wxParams = wxParams;
    }

    /** A page's own share: as above, without a link (the direct link stands for it). */
    public ShareEntity(String tid, String userName, String title, String content, String imageUrl, int from, int shareMode, String direct) {
        this(tid, title, null, content, imageUrl, from, 0, 0, shareMode, direct);
        this.userName = userName;
    }

    public String getWebviewUrl() { return webviewUrl; }
    public void setWebviewUrl(String webviewUrl) { this.webviewUrl = webviewUrl; }
}
