// Stand-in for the maker's com.wangjing.dbhelper.model.Pai_PublishEntity (a short post waiting to be published: its row and its video's row).
package com.wangjing.dbhelper.model;

public class Pai_PublishEntity {
    private Long id;
    private Long video;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getVideo() { return video; }
    public void setVideo(Long video) { this.video = video; }
}
