// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.PostSideEvent (a page asks to publish a pai; its function hears the result).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class PostSideEvent extends BaseJsEvent {
    private final String functionName;

    public PostSideEvent(String functionName, String tag) {
        this.functionName = functionName;
        setTag(tag);
    }

    public String getFunctionName() {
        return functionName;
    }
}
