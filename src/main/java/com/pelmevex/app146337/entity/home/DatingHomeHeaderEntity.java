package com.pelmevex.app146337.entity.home;

/**
 * A dating user's card: the header of the dating home (module type 154) and the entries of the
 * dating lists. is_vip and is_online are 1 for yes.
 */
public class DatingHomeHeaderEntity {
    public String user_id;
    public String username;
    public String avatar;
    public String age = "";
    public String height = "";
    public String job = "";
    public Integer is_vip = 0;
    public Integer is_online = 0;
    public int hot_tag;
    public Integer gender;
    public String education;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getJob() {
        return job == null ? "" : job;
    }

    public Integer is_vip() {
        return is_vip;
    }

    public Integer is_online() {
        return is_online;
    }

    public int getHot_tag() {
        return hot_tag;
    }
}
