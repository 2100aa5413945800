// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent (a page asks to be reloaded).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_RefreshEvent extends BaseJsEvent {
    public QfH5_RefreshEvent(String tag) {
        setTag(tag);
    }
}
