// Stand-in for the maker's com.qianfanyun.base.entity.chat.KeyWordReplyEntity (a service account's keyword reply: its title and colour).
package com.qianfanyun.base.entity.chat;

public class KeyWordReplyEntity {
    private String title;
    private String color;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
}
