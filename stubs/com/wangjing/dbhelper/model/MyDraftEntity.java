// Stand-in for the maker's com.wangjing.dbhelper.model.MyDraftEntity (a row of the old draft box: a draft and the short-post entry it holds).
package com.wangjing.dbhelper.model;

public class MyDraftEntity {
    private Long id;
    private Long pid;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
}
