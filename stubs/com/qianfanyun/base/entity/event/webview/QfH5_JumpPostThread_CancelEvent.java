// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent (tells the H5 page that opened the publish screen that the user left it).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_JumpPostThread_CancelEvent {
    private final String tag;
    private final String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
