// Stand-in for the maker's com.qianfanyun.base.entity.pai.PaiChatEntity (a data class the server answers with).
package com.qianfanyun.base.entity.pai;

public class PaiChatEntity {
    public static class PaiChatData {
        public int uid;
        public String username;
        public String avatar;
        public String message;
        public String say_hi_alert;

        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getSay_hi_alert() { return say_hi_alert; }
        public void setSay_hi_alert(String say_hi_alert) { this.say_hi_alert = say_hi_alert; }
    }
}
