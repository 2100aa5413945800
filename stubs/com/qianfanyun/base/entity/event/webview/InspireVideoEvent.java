// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.InspireVideoEvent (a page asks to play a reward video).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class InspireVideoEvent extends BaseJsEvent {
    private final int type;
    private final String jsCallbackName;

    public InspireVideoEvent(int type, String jsCallbackName, String tag) {
        this.type = type;
        this.jsCallbackName = jsCallbackName;
        setTag(tag);
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
