// Stand-in for the maker's com.wangjing.dbhelper.model.ImagePathEntity (an image path of a short post waiting to be published).
package com.wangjing.dbhelper.model;

public class ImagePathEntity {
    private Long id;
    private Long paiPublish;
    private String path;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPaiPublish() { return paiPublish; }
    public void setPaiPublish(Long paiPublish) { this.paiPublish = paiPublish; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
