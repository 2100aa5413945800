package com.pelmevex.app146337.entity.home;

/**
 * One row of the dating lists: a user of the charm ranking (charm: the value) or a gift popularity ranking (popularity), or a gift received
 * or sent (gift_name, gift_num, the other user).
 */
public class DatingRankEntity {
    public String user_id;
    public String username;
    public String avatar;
    public String charm;
    public String popularity;
    public String gift_name;
    public int gift_num;
}
