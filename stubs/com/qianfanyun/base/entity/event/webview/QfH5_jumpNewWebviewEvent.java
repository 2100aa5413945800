// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent (a page opened another page (fromTag: the page it came from) and is told so).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_jumpNewWebviewEvent {
    private final String functionName;
    private final String fromTag;

    public QfH5_jumpNewWebviewEvent(String functionName, String fromTag) {
        this.functionName = functionName;
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
