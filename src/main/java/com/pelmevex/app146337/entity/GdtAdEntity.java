/*
 * Carries the settings for one ad slot, plus the parent view the ad is shown in. The settings are
 * position, type, placement and its version, full-screen flag, refresh interval, timeout, and the
 * ad and media ids. Getters return fields as stored, except that the two id getters turn null into
 * an empty string.
 */
package com.pelmevex.app146337.entity;

import android.view.ViewGroup;

/**
 * 功能描述: 广点通广告实体
 */


public class GdtAdEntity {

    /**
     * 广告位置
     */
    public int position;
    /**
     * 广告类型
     */
    public int         ad_type;
    public String      placement_type;
    /**
     * 开屏是否全屏
     */
    public int         full_screen;
    public int         placement_type_ver;
    /**
     * 刷新间隔
     */
    public int         refresh_interval;
    /**
     * Timeout and refresh interval are plain ints with no unit set by this class.
     */
    public int         timeout;
    /**
     * adId
     */
    public String      android_ad_id;
    /**
     * mediaId
     */
    public String      android_media_id;
    /**
     * 广告的父布局
     */
    public ViewGroup   viewGroup;

    public int getPosition() {
        return position;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getPlacement_type() {
        return placement_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getPlacement_type_ver() {
        return placement_type_ver;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * A null id comes back as "", so callers can pass it on without a null check.
     */
    public String getAndroid_ad_id() {
        return android_ad_id != null ? android_ad_id : "";
    }

    public String getAndroid_media_id() {
        return android_media_id != null ? android_media_id : "";
    }

    /**
     * Returns the stored view reference, so an entity kept alive also keeps that view and its
     * Context alive.
     */
    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setPlacement_type(String placement_type) {
        this.placement_type = placement_type;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public void setPlacement_type_ver(int placement_type_ver) {
        this.placement_type_ver = placement_type_ver;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
