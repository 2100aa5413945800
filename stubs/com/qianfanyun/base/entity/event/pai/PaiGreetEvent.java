// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.PaiGreetEvent (a greeting picked in the say-hi dialog of the screen named by tag).
package com.qianfanyun.base.entity.event.pai;

public class PaiGreetEvent {
    public String tag;
    public int uid;
    public int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() { return tag; }
    public int getUid() { return uid; }
    public int getNotifytext_id() { return notifytext_id; }
}
