// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Login (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Login implements java.io.Serializable {
    private String style;

    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
}
