// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Entrance (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Entrance implements java.io.Serializable {
    private String icon;
    private String direct;
    private String title;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
