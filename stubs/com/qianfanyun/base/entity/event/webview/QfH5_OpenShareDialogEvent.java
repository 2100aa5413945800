// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent (a page asks for the share menu).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_OpenShareDialogEvent extends BaseJsEvent {
    public QfH5_OpenShareDialogEvent(String tag) {
        setTag(tag);
    }
}
