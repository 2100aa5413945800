package com.pelmevex.app146337.classify.entity;

/** One classified-info post of the feed (a job, a house, a carpool ...): its title and where a tap leads; clicked once it was opened. */
public class ClassifyItemEntity {
    public int info_id;
    public String title;
    public String desc;
    public String direct;
    public int need_login;
    public boolean clicked;

    public int getInfo_id() { return info_id; }
    public void setInfo_id(int info_id) { this.info_id = info_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getNeed_login() { return need_login; }
    public void setNeed_login(int need_login) { this.need_login = need_login; }
    public boolean isClicked() { return clicked; }
    public void setClicked(boolean clicked) { this.clicked = clicked; }
}
