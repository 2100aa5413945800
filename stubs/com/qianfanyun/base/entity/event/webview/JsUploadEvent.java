// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.JsUploadEvent (the result of a page's upload request: its callback, page tag, the urls or error as JSON, and the state).
package com.qianfanyun.base.entity.event.webview;

public class JsUploadEvent {
    private final String functionName;
    private final String tag;
    private final String jsonUrls;
    private final int state;

    public JsUploadEvent(String functionName, String tag, String jsonUrls, int state) {
        this.functionName = functionName;
        this.tag = tag;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    public String getFunctionName() { return functionName; }
    public String getTag() { return tag; }
    public String getJsonUrls() { return jsonUrls; }
    public int getState() { return state; }
}
