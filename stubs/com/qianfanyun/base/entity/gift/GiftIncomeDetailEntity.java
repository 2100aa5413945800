// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftIncomeDetailEntity (one kind of gift income: open flag, amount, tip).
package com.qianfanyun.base.entity.gift;

public class GiftIncomeDetailEntity {
    /** 1: the section is shown. */
    public int is_open;
    public String num;
    public String text;

    public int getIs_open() { return is_open; }
    public String getNum() { return num; }
    public String getText() { return text; }
}
