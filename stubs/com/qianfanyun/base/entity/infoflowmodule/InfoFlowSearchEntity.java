// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity (the search bar module: its hint and where a tap leads).
package com.qianfanyun.base.entity.infoflowmodule;

public class InfoFlowSearchEntity {
    public String title;
    public String direct;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
