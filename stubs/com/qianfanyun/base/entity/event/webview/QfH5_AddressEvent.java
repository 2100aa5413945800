// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent (an address picked for a page, by id).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_AddressEvent extends BaseJsEvent {
    private final int id;
    private final String functionName;

    public QfH5_AddressEvent(int id, String functionName, String tag) {
        this.id = id;
        this.functionName = functionName;
        setTag(tag);
    }

    public int getId() {
        return id;
    }

    public String getFunctionName() {
        return functionName;
    }
}
