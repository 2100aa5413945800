// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent (the page asked to bind a phone; whether it was bound, and the page's function to answer).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_JumpBindMobileEvent extends BaseJsEvent {
    private final boolean bindSuccess;
    private final String functionName;

    public QfH5_JumpBindMobileEvent(boolean bindSuccess, String functionName, String tag) {
        this.bindSuccess = bindSuccess;
        this.functionName = functionName;
        setTag(tag);
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }
}
