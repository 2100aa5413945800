// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent: a video message's file, cover, size and length.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfVideoMessageContent {
    private String url = "";
    private String local_path = "";
    private String cover = "";
    private String local_cover = "";
    private int width;
    private int height;
    private int length;
    private long size;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getLocal_cover() { return local_cover; }
    public void setLocal_cover(String local_cover) { this.local_cover = local_cover; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
