// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent (a page hides (1) or shows "open in browser").
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {
    private final int hideOut;

    public QfH5_SetOutOpenEvent(int hideOut, String tag) {
        this.hideOut = hideOut;
        setTag(tag);
    }

    public int getHideOut() {
        return hideOut;
    }
}
