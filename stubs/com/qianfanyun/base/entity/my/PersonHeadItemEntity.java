// Stand-in for the maker's com.qianfanyun.base.entity.my.PersonHeadItemEntity (the profile header module: the user and the counts).
package com.qianfanyun.base.entity.my;

public class PersonHeadItemEntity {
    public User user;
    public String fans;
    public String follows;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getFans() { return fans; }
    public void setFans(String fans) { this.fans = fans; }
    public String getFollows() { return follows; }
    public void setFollows(String follows) { this.follows = follows; }

    public static class User {
        public int uid;
        public String username;
        public String avatar;
        public int gender;
        public int is_vip;
        public int is_followed;
        public String remark_name;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getGender() { return gender; }
        public void setGender(int gender) { this.gender = gender; }
        public int getIs_vip() { return is_vip; }
        public void setIs_vip(int is_vip) { this.is_vip = is_vip; }
        public int getIs_followed() { return is_followed; }
        public void setIs_followed(int is_followed) { this.is_followed = is_followed; }
        public String getRemark_name() { return remark_name; }
        public void setRemark_name(String remark_name) { this.remark_name = remark_name; }
    }
}
