package com.pelmevex.app146337.entity.infoflowmodule;

import java.util.List;

/**
 * One list row of the info flow (a thread, an article or an ad): its title, tag and where a tap
 * leads; rows from the Baidu feed carry their detail url and the urls to call on a click.
 */
public class InfoFlowListEntity {
    public int id;
    public String title;
    public String desc_tag_text;
    public String direct;
    public int need_login;
    public int advert_id;
    public String info_flow_id;
    public boolean from_baidu_flow;
    public String baidu_flow_url;
    public List<String> click_dc;
    public boolean has_read;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc_tag_text() { return desc_tag_text; }
    public void setDesc_tag_text(String desc_tag_text) { this.desc_tag_text = desc_tag_text; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getNeed_login() { return need_login; }
    public void setNeed_login(int need_login) { this.need_login = need_login; }
    public int getAdvert_id() { return advert_id; }
    public void setAdvert_id(int advert_id) { this.advert_id = advert_id; }
    public String getInfo_flow_id() { return info_flow_id; }
    public void setInfo_flow_id(String info_flow_id) { this.info_flow_id = info_flow_id; }
    public boolean isFromBaiduFlow() { return from_baidu_flow; }
    public void setFrom_baidu_flow(boolean from_baidu_flow) { this.from_baidu_flow = from_baidu_flow; }
    public String getBaidu_flow_url() { return baidu_flow_url; }
    public void setBaidu_flow_url(String baidu_flow_url) { this.baidu_flow_url = baidu_flow_url; }
    public List<String> getClickDc() { return click_dc; }
    public void setClick_dc(List<String> click_dc) { this.click_dc = click_dc; }
    /** Read in this run (ReadRecordUtils) or as the server says. */
    public boolean getHasRead() { return has_read || common.app.core.record.ReadRecordUtils.isRead(String.valueOf(id)); }
    public void setHas_read(boolean has_read) { this.has_read = has_read; }
}
