// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Module (one bottom tab / screen module of the site config).
package com.qianfanyun.skinlibrary.bean.config;

public class Module implements java.io.Serializable, Cloneable {
    private String type;
    private String tab_name;
    private String icon;
    private int define_direct_type;
    private String define_direct_url;
    private int channel_id;
    private String forum_id;
    private int show_nav;
    private Cloud cloud;
    private FloatEntrance float_entrance;
    private String[] bar_color;
    private String statusbar_icon_color;
    private Left left;
    private Center center;
    private Right right;
    private int info_list_type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTab_name() { return tab_name; }
    public void setTab_name(String tab_name) { this.tab_name = tab_name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getDefine_direct_type() { return define_direct_type; }
    public void setDefine_direct_type(int v) { this.define_direct_type = v; }
    public String getDefine_direct_url() { return define_direct_url; }
    public void setDefine_direct_url(String v) { this.define_direct_url = v; }
    public int getChannel_id() { return channel_id; }
    public void setChannel_id(int channel_id) { this.channel_id = channel_id; }
    public String getForum_id() { return forum_id; }
    public void setForum_id(String forum_id) { this.forum_id = forum_id; }
    public int getShow_nav() { return show_nav; }
    public void setShow_nav(int show_nav) { this.show_nav = show_nav; }
    public Cloud getCloud() { return cloud; }
    public void setCloud(Cloud cloud) { this.cloud = cloud; }
    public FloatEntrance getFloat_entrance() { return float_entrance; }
    public void setFloat_entrance(FloatEntrance v) { this.float_entrance = v; }
    public String[] getBar_color() { return bar_color; }
    public void setBar_color(String[] bar_color) { this.bar_color = bar_color; }
    public String getStatusbar_icon_color() { return statusbar_icon_color; }
    public void setStatusbar_icon_color(String v) { this.statusbar_icon_color = v; }
    public Left getLeft() { return left; }
    public void setLeft(Left left) { this.left = left; }
    public Center getCenter() { return center; }
    public void setCenter(Center center) { this.center = center; }
    public int getInfo_list_type() { return info_list_type; }
    public void setInfo_list_type(int info_list_type) { this.info_list_type = info_list_type; }
    public Right getRight() { return right; }
    public void setRight(Right right) { this.right = right; }

    @Override
    public Module clone() {
        try {
            return (Module) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
