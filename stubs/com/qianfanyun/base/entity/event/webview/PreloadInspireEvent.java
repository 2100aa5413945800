// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.PreloadInspireEvent (a page asks to preload a reward video).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class PreloadInspireEvent extends BaseJsEvent {
    private final int type;
    private final String jsCallbackName;

    public PreloadInspireEvent(int type, String jsCallbackName, String tag) {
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
