/*
 * Carries one user's display data: level number and name, id, gender, name, VIP and follow flags,
 * group name and color, badge and image string lists, and a nested UserTagEntity. Each getter
 * returns its field unchanged, so string, list and tags fields may be null and int fields read 0
 * until set. The class is not Serializable even though the type of its tags field is.
 */
package com.pelmevex.app146337.entity.pai;

import com.pelmevex.app146337.entity.my.UserTagEntity;

import java.util.List;

public class PaiActiveEntity {

    public String num_str;
    public int lv;
    public String lv_name;
    public int user_id;
    public int user_gender;
    public String user_name;
    /**
     * Kept as a string, unlike the int lv, so any numeric comparison needs parsing first.
     */
    public String u_level;
    public String user_icon;
    public int user_vip;
    public int is_followed;
    /**
     * Separate from tags.is_join_meet: nothing in this class copies one into the other, so the two
     * values can disagree, and changing one leaves the other as it was.
     */
    public int is_join_meet;
    public String group_name;
    public String group_color;
    public List<String> user_badges;
    public List<String> img;
    /**
     * May be null, so reading getTags().getGroups() needs a null check on tags first. The
     * GroupsBean text and color getters reached through it never return null.
     */
    public UserTagEntity tags;

    public String getGroup_color() {
        return group_color;
    }

    public String getGroup_name() {
        return group_name;
    }

    public List<String> getImg() {
        return img;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public int getLv() {
        return lv;
    }

    public String getLv_name() {
        return lv_name;
    }

    public String getNum_str() {
        return num_str;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getU_level() {
        return u_level;
    }

    public List<String> getUser_badges() {
        return user_badges;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }
}
