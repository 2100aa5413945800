// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftDataEntity: one gift of a list, its picture and how many.
package com.qianfanyun.base.entity.gift;

public class GiftDataEntity {
    private int num;
    private String cover;

    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
