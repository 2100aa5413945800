// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.AppGuideImg (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class AppGuideImg implements java.io.Serializable {
    private String[] start_guide_normal = new String[0];

    public String[] getStart_guide_normal() { return start_guide_normal; }
    public void setStart_guide_normal(String[] start_guide_normal) { this.start_guide_normal = start_guide_normal; }
}
