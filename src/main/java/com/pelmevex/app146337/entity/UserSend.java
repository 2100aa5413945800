package com.pelmevex.app146337.entity;

/** The viewer's own place in a gift popularity ranking: rank, avatar and name. */
public class UserSend {
    public String rank;
    public String avatar;
    public String username;

    public UserSend(String rank, String avatar, String username) {
        this.rank = rank;
        this.avatar = avatar;
        this.username = username;
    }
}
