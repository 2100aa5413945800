package com.pelmevex.app146337.entity.common;

import java.io.Serializable;

/**
 * A user as lists of rewarders, gift senders and post authors name one.
 */
public class CommonUserEntity implements Serializable {
    public int user_id;
    public String username;
    public String avatar;
    /** 1 followed by the user, 0 not, -1 no follow button (e.g. anonymous). */
    public int is_followed;
    /** The link that opens the user's page. */
    public String direct;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getDirect() {
        return direct;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
