// Stand-in for the maker's com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent (a reply of a page's own reply box was sent).
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class CustomForumReplyEvent extends BaseJsEvent {
    private final String callbackParams;
    private final int anonymous;
    private final String callbackName;

    public CustomForumReplyEvent(String callbackParams, int anonymous, String callbackName, String tag) {
        this.callbackParams = callbackParams;
        this.anonymous = anonymous;
        this.callbackName = callbackName;
        setTag(tag);
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
