// Stand-in for the maker's com.qianfanyun.base.entity.forum.ForumPlateFilterEntity (one sort option of a board).
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateFilterEntity implements Serializable {
    private int sortid;
    private String name;

    public int getSortid() { return sortid; }
    public void setSortid(int sortid) { this.sortid = sortid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
