// Stand-in for the maker's com.wangjing.dbhelper.model.PublishVideoEntity (the video of a short post waiting to be published).
package com.wangjing.dbhelper.model;

public class PublishVideoEntity {
    private Long id;
    private String path;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
