// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent (a page hides (1) or shows sharing).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_SetSharableEvent extends BaseJsEvent {
    private final int hide;

    public QfH5_SetSharableEvent(int hide, String tag) {
        this.hide = hide;
        setTag(tag);
    }

    public int getHide() {
        return hide;
    }
}
