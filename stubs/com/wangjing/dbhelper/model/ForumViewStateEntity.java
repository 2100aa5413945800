// Stand-in for the maker's com.wangjing.dbhelper.model.ForumViewStateEntity (where the user left a thread: its id, the page's scroll position, the kind of content).
package com.wangjing.dbhelper.model;

public class ForumViewStateEntity {
    private int tid;
    private int scrollY;
    private int type;

    public ForumViewStateEntity(int tid, int scrollY, int type) {
        this.tid = tid;
        this.scrollY = scrollY;
        this.type = type;
    }

    public int getTid() { return tid; }
    public int getScrollY() { return scrollY; }
    public void setScrollY(int scrollY) { this.scrollY = scrollY; }
    public int getType() { return type; }
}
