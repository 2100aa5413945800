// Stand-in for the maker's com.qianfanyun.base.entity.event.BaseJsEvent (an event a page's JS bridge posts; tag names the page it came from).
package com.qianfanyun.base.entity.event;

public class BaseJsEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
