// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Left (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Left implements java.io.Serializable {
    private int left_option;
    private String back_color;

    public int getLeft_option() { return left_option; }
    public Left setLeft_option(int left_option) { this.left_option = left_option; return this; }
    public String getBack_color() { return back_color; }
    public void setBack_color(String back_color) { this.back_color = back_color; }
}
