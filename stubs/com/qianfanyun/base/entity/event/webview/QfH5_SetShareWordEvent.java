// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent (a page sets its share word (password)).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_SetShareWordEvent extends BaseJsEvent {
    private final String word;
    private final String jsCallbackName;

    public QfH5_SetShareWordEvent(String word, String jsCallbackName, String tag) {
        this.word = word;
        this.jsCallbackName = jsCallbackName;
        setTag(tag);
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
