// Stand-in for the maker's com.qianfanyun.base.entity.chat.InfoFlowNearByPeople (a user nearby, as the server sends it: who, how far, when last seen).
package com.qianfanyun.base.entity.chat;

import java.util.List;

public class InfoFlowNearByPeople {
    public int user_id;
    public String username;
    public String avatar;
    public List<String> badges;
    public List<String> tags;
    public String signature;
    public String near_distance;
    public String near_last_time;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public List<String> getBadges() { return badges; }
    public void setBadges(List<String> badges) { this.badges = badges; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getNear_distance() { return near_distance; }
    public void setNear_distance(String near_distance) { this.near_distance = near_distance; }
    public String getNear_last_time() { return near_last_time; }
    public void setNear_last_time(String near_last_time) { this.near_last_time = near_last_time; }
}
