package com.pelmevex.app146337.entity.my;

import java.io.Serializable;

/**
 * Rewards given or received, a page at a time; each names the user on the other side and its source.
 */
public class MyRewardBalanceEntity implements Serializable {

    public static class MyRewardBalanceData implements Serializable {
        public User user;
        public String date;
        public String desc;
        public String amount;
        /** 1 a thread (sourceid is its tid), 2 a pai post (its id), 3 a link (sourcelink). */
        public int sourcetype;
        public int sourceid;
        public String sourcelink;

        public User getUser() { return user; }
        public String getDate() { return date; }
        public String getDesc() { return desc; }
        public String getAmount() { return amount; }
        public int getSourcetype() { return sourcetype; }
        public int getSourceid() { return sourceid; }
        public String getSourcelink() { return sourcelink; }
    }

    public static class User implements Serializable {
        public String avatar;
        public String username;
        public int is_vip;

        public String getAvatar() { return avatar; }
        public String getUsername() { return username; }
        public int getIs_vip() { return is_vip; }
    }
}
