// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Right (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Right implements java.io.Serializable {
    private java.util.List<Entrance> flat_entrances = new java.util.ArrayList<>();

    public java.util.List<Entrance> getFlat_entrances() { return flat_entrances; }
    public void setFlat_entrances(java.util.List<Entrance> flat_entrances) { this.flat_entrances = flat_entrances; }
}
