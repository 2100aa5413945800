// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.PostThreadEvent (a page asks to publish a thread; its function hears the result).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class PostThreadEvent extends BaseJsEvent {
    private final String functionName;

    public PostThreadEvent(String functionName, String tag) {
        this.functionName = functionName;
        setTag(tag);
    }

    public String getFunctionName() {
        return functionName;
    }
}
