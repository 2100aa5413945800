// Stand-in for the maker's com.wangjing.dbhelper.model.ImageEntity (an image of a draft).
package com.wangjing.dbhelper.model;

public class ImageEntity {
    private Long id;
    private Long pid;
    private String path;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
