// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity (the float button of a page, as the server sends it).
package com.qianfanyun.base.entity.infoflowmodule;

public class InfoFlowFloatButtonEntity {
    public String icon;
    public String direct;
    public int level;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    @Override
    public String toString() {
        return "InfoFlowFloatButtonEntity{icon=" + icon + ", direct=" + direct + ", level=" + level + "}";
    }
}
