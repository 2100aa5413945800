/*
 * Holds one ad record as public fields with getters and setters, so it can be filled field by
 * field or through setters and then read by display code. The String getters for name, view_num,
 * desc, direct, source_icon and start_date return an empty string in place of null, and
 * getExpire_at turns a null boxed Long into 0, so callers can read these without null checks. The
 * other getters return the field as it is, including getAttach, getAd_tag_color, getButton_tip and
 * getTag_text.
 */
package com.pelmevex.app146337.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class QfAdEntity {
    public int load_type;
    public String name;
    public String view_num;
    public int time;
    public String desc;
    public String direct;
    public String source_icon;
    public List<CommonAttachEntity> attach;
    public int position;
    public int show_ad;
    public int ad_type;
    public int full_screen;
    public int show_pass_type;
    public String start_date;
    public int start_at;
    /**
     * Boxed Long, so an absent value stays null here; getExpire_at maps that null to 0 instead of
     * letting unboxing throw.
     */
    public Long expire_at;
    public int time_skip;
    public int ad_id;
    public String ad_tag_color;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }


    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getLoad_type() {
        return load_type;
    }

    /**
     * Returns "" instead of null, so a record with no name reads as an empty string; the same
     * pattern repeats in the other guarded String getters below.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getView_num() {
        if (view_num == null) {
            return "";
        }
        return view_num;
    }

    public int getTime() {
        return time;
    }

    public String getDesc() {
        if (desc == null) {
            return "";
        }
        return desc;
    }

    public String getDirect() {
        if (direct == null) {
            return "";
        }
        return direct;
    }

    public String getSource_icon() {
        if (source_icon == null) {
            return "";
        }
        return source_icon;
    }

    /**
     * Unlike the guarded String getters, this returns null as it is when no attachment list was
     * set, so callers must check it before iterating.
     */
    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public int getPosition() {
        return position;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public int getAd_type() {
        return ad_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }


    public String getStart_date() {
        if (start_date == null) {
            return "";
        }
        return start_date;
    }

    public int getStart_at() {
        return start_at;
    }

    /**
     * Unboxes expire_at into a primitive long and returns 0 for null, so an expiry of 0 and an
     * unset expiry look the same to callers.
     */
    public long getExpire_at() {
        if (expire_at == null) {
            return 0;
        }
        return expire_at;
    }

    public int getTime_skip() {
        return time_skip;
    }

    /**
     * These four fields have getters but no setters in this class, so writers assign them
     * directly.
     */
    public int start_ad_click_area;
    public int is_mute;
    public String button_tip;
    public String tag_text;
    /** 0 = a cloud-platform ad, 1 = a smart cloud ad (set by the app, not sent). */
    public int adContentType;

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public String getTag_text() {
        return tag_text;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }
}
