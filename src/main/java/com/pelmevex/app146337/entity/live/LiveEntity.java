package com.pelmevex.app146337.entity.live;

/**
 * A live show as the server answers it: data holds the room (its host, the push and play addresses,
 * the heat and the viewers); an ended live also tells the gifts and how many lives its host has had.
 */
public class LiveEntity {
    public DataBean data;
    public String gift_num;
    public int live_num;

    public static class DataBean {
        public UserBean user;
        public String live_id;
        public String push_url;
        public String play_url;
        public String hot;
        public int look_num;
        public int is_follow;
    }

    public static class UserBean {
        public int uid;
        public String username;
        public String avatar;
    }
}
