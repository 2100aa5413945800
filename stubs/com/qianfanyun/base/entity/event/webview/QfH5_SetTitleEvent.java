// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent (a page sets its title).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_SetTitleEvent extends BaseJsEvent {
    private final String title;

    public QfH5_SetTitleEvent(String title, String tag) {
        this.title = title;
        setTag(tag);
    }

    public String getTitle() {
        return title;
    }
}
