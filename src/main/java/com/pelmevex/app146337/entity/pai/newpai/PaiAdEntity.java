/*
 * Holds an ad slot's settings: show_ad and full_screen int flags, a time value, a direct link,
 * start and expiry values, and a CommonAttachEntity. Getters and setters pass values through
 * unchanged, so int fields read 0 when never set and object fields read null.
 */
package com.pelmevex.app146337.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

/**
 * 拍 广告位
 */

public class PaiAdEntity {
    /**
     * show_ad : 0
     * full_screen : 1
     * time : 5
     * direct : https://www.baidu.com
     * start_at : 1521535453
     * expire_at : 2519212653
     * attach : null
     */
    public int show_ad;
    public int full_screen;
    public int time;
    public String direct;
    /**
     * A boxed Long, unlike the int start_at, so it can be null. Unboxing a null getExpire_at()
     * into a long throws NullPointerException, while an unset start_at simply reads 0.
     */
    public Long expire_at;
    public int start_at;
    /**
     * May be null, as the sample above shows for attach, so check it before use.
     */
    public CommonAttachEntity attach;

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public String getDirect() {
        return direct;
    }

    public Long getExpire_at() {
        return expire_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public int getStart_at() {
        return start_at;
    }

    public int getTime() {
        return time;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
