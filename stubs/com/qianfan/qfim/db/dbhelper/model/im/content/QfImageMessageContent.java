// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent: an image message's file and size.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {
    private String url = "";
    private String local_path = "";
    private String cover = "";
    private int width;
    private int height;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
