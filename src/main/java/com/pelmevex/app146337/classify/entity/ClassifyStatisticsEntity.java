package com.pelmevex.app146337.classify.entity;

/** The classified-info figures shown over the feed (e.g. how many posts today). */
public class ClassifyStatisticsEntity {
    public String title;
    public String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
