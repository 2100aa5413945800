// Stand-in for the maker's com.qianfanyun.base.entity.AiDeclarationItem (one content declaration a poster may attach: its id and text).
package com.qianfanyun.base.entity;

public class AiDeclarationItem {
    public int mark_id;
    public String mark;

    public int getMark_id() { return mark_id; }
    public void setMark_id(int mark_id) { this.mark_id = mark_id; }
    public String getMark() { return mark; }
    public void setMark(String mark) { this.mark = mark; }
}
