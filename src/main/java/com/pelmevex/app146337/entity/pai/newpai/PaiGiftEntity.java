/*
 * Holds gift data: a prompt text, a gift count, a format int and the list of CommonUserEntity
 * users. Getters and setters pass values through unchanged, so the text and list may be null.
 */
package com.pelmevex.app146337.entity.pai.newpai;

import com.pelmevex.app146337.entity.common.CommonUserEntity;

import java.util.List;

/**
 * pai  礼物相关信息
 */

public class PaiGiftEntity {
    /**
     * gift_beg_txt : 送了一朵桃花，桃花运旺旺↑
     * gift_num : 77
     * users : [{"user_id":2,"lv":19,"lv_name":"青铜王者","group_name":"龙珠","group_color":"#f38574","icon_addon":""}]
     */

    public String gift_beg_txt;
    /**
     * Stored apart from users, so gift_num need not equal users.size(); nothing here keeps the two
     * in step.
     */
    public int gift_num;
    /**
     * Not in the sample above; when never set it reads 0.
     */
    public int format;
    public List<CommonUserEntity> users;

    public int getFormat() {
        return format;
    }

    public String getGift_beg_txt() {
        return gift_beg_txt;
    }

    public int getGift_num() {
        return gift_num;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGift_beg_txt(String gift_beg_txt) {
        this.gift_beg_txt = gift_beg_txt;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }



}
