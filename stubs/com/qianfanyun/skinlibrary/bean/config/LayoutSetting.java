// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.LayoutSetting (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class LayoutSetting implements java.io.Serializable {
    private java.util.List<Module> modules = new java.util.ArrayList<>();

    public java.util.List<Module> getModules() { return modules; }
    public void setModules(java.util.List<Module> modules) { this.modules = modules; }
}
