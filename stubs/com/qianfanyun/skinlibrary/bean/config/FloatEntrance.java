// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.FloatEntrance (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class FloatEntrance implements java.io.Serializable {
    public int level;
    private String icon;
    private String direct;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
