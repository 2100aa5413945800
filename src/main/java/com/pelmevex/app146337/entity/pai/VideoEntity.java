/*
 * Plain data holder for a video's url, width, height and time_length. Each field is private and
 * read or written only through its getter and setter pair, which store and return values
 * unchanged, with no checks.
 */
package com.pelmevex.app146337.entity.pai;

/**
 * A pai item's video: its file or link, size and length.
 */
public class VideoEntity {
    private String url;
    private int width;
    private int height;
    private int time_length;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getTime_length() { return time_length; }
    public void setTime_length(int time_length) { this.time_length = time_length; }
}
