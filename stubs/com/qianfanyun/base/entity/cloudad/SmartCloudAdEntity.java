// Stand-in for the maker's com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity (a smart cloud ad slot of the start answer).
package com.qianfanyun.base.entity.cloudad;

public class SmartCloudAdEntity {
    private int position_type;
    private int ad_id;
    private int ad_type;
    private int time;
    private int full_screen;
    private int show_pass_type;
    private int start_ad_click_area;

    public int getPosition_type() { return position_type; }
    public void setPosition_type(int v) { position_type = v; }
    public int getAd_id() { return ad_id; }
    public void setAd_id(int v) { ad_id = v; }
    public int getAd_type() { return ad_type; }
    public void setAd_type(int v) { ad_type = v; }
    public int getTime() { return time; }
    public void setTime(int v) { time = v; }
    public int getFull_screen() { return full_screen; }
    public void setFull_screen(int v) { full_screen = v; }
    public int getShow_pass_type() { return show_pass_type; }
    public void setShow_pass_type(int v) { show_pass_type = v; }
    public int getStart_ad_click_area() { return start_ad_click_area; }
    public void setStart_ad_click_area(int v) { start_ad_click_area = v; }
}
