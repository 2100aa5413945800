// Stand-in for the maker's com.qianfanyun.base.entity.cloudad.AdContentEntity (the content of a smart cloud ad).
package com.qianfanyun.base.entity.cloudad;

public class AdContentEntity {
    private int img_show_type;
    private String img_url;
    private String direct;
    private String title;
    private String button_tip;
    private String tag_text;

    public int getImg_show_type() { return img_show_type; }
    public void setImg_show_type(int v) { img_show_type = v; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String v) { img_url = v; }
    public String getDirect() { return direct; }
    public void setDirect(String v) { direct = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getButton_tip() { return button_tip; }
    public void setButton_tip(String v) { button_tip = v; }
    public String getTag_text() { return tag_text; }
    public void setTag_text(String v) { tag_text = v; }
}
