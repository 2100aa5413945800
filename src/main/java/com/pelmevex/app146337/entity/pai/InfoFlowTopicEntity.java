package com.pelmevex.app146337.entity.pai;

/** A topic card of the info flow: its id, title, description, icon and whether the user follows it (1). */
public class InfoFlowTopicEntity {
    private int id;
    private String title;
    private String desc;
    private String icon;
    private int is_follow;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getIs_follow() { return is_follow; }
    public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
}
