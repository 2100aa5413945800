// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.CusShareEvent (a page sets its own share entries).
package com.qianfanyun.base.entity.event.webview;

public class CusShareEvent {
    private final java.util.List<com.qianfanyun.base.entity.CusShareEntity> list;

    public CusShareEvent(java.util.List<com.qianfanyun.base.entity.CusShareEntity> list) {
        this.list = list;
    }

    public java.util.List<com.qianfanyun.base.entity.CusShareEntity> getList() {
        return list;
    }
}
