/*
 * Mirrors a reply for a user's social lists. ext carries the tab list and a selected tab id. feed
 * carries the rows, each with a line, a type and one user record. head and top are lists of
 * field-less types. All nested classes are plain holders whose getters and setters read and write
 * the public fields directly.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.entity.my.UserTagEntity;

import java.util.List;

public class MyFriendsEntity {


    /**
     * head : []
     * ext : {"tab_id":1,"tabs":[{"tab_name":"我的关注","tab_id":1},{"tab_name":"粉丝","tab_id":2}]}
     * top : []
     */

    public ExtBean ext;
    /**
     * HeadBean and TopBean have no fields, so these lists can hold entries but no values from
     * them.
     */
    public List<HeadBean> head;
    public List<TopBean> top;
    /**
     * feed is not in the sample above; it may be null when the reply leaves it out.
     */
    public List<FeedBean> feed;

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public List<HeadBean> getHead() {
        return head;
    }

    public void setHead(List<HeadBean> head) {
        this.head = head;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    /**
     * tab_id holds one id, and tabs lists each tab with its own id, as the sample shows with ids 1
     * and 2.
     */
    public static class ExtBean {
        /**
         * tab_id : 1
         * tabs : [{"tab_name":"我的关注","tab_id":1},{"tab_name":"粉丝","tab_id":2}]
         */

        public int tab_id;
        public List<TabBean> tabs;

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public List<TabBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabBean> tabs) {
            this.tabs = tabs;
        }
    }

    public static class TabBean {
        /**
         * tab_name : 我的关注
         * tab_id : 1
         */

        public String tab_name;
        public int tab_id;

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public int getTab_id() {
            return tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }
    }

    /**
     * One feed row: data holds the user fields, while type and line are ints whose meanings are
     * not fixed here.
     */
    public static class FeedBean {
        /**
         * line : 1
         * type : 2
         */

        public int line;
        public DataBean data;
        public int type;

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * One user record; its ints such as gender, is_followed and is_vip are stored as sent, with 0
     * shown in the sample for the flags.
     */
    public static class DataBean {
        /**
         * uid : 1
         * badges : []
         * user_id : 1
         * gender : 1
         * is_followed : 0
         * signature :
         * tags :
         * is_vip : 0
         */

        public String direct;
        /**
         * uid and user_id are separate fields that hold the same value in the sample; nothing here
         * keeps them in step.
         */
        public String uid;
        public String user_id;
        public int gender;
        public String avatar;
        public int is_followed;
        public String signature;
        public String username;
        public String show_name;
        /**
         * Typed as UserTagEntity although the sample shows tags as an empty value.
         */
        public UserTagEntity tags;
        public int is_vip;
        /**
         * Badges are plain strings, and the sample shows an empty list.
         */
        public List<String> badges;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public List<String> getBadges() {
            return badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }
    }

    /**
     * Empty classes used only as element types for head and top.
     */
    public static class HeadBean {}

    public static class TopBean {}
}
