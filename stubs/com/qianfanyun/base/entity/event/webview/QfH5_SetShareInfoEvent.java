// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent (a page sets what its share carries, and the function that hears the share result).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_SetShareInfoEvent extends BaseJsEvent {
    private final String title;
    private final String url;
    private final String image;
    private final String description;
    private final int shareType;
    private final String shareAppLink;
    private final boolean fromNewJS;
    private final String functionName;

    public QfH5_SetShareInfoEvent(String title, String url, String image, String description, int shareType, String shareAppLink, boolean fromNewJS, String functionName, String tag) {
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.fromNewJS = fromNewJS;
        this.functionName = functionName;
        setTag(tag);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }
}
