// Stand-in for the maker's com.wangjing.dbhelper.model.SongEntity (a piece of music on the phone: its file, name, and the address it was uploaded to).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class SongEntity implements Serializable {
    private String name = "";
    private String singer = "";
    private String filePath = "";
    private String fileUrl = "";
    private long duration;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSinger() { return singer; }
    public void setSinger(String singer) { this.singer = singer; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
