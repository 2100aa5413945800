// Stand-in for the maker's com.wangjing.dbhelper.model.UserLoginEntity (one account saved on this device for the account switcher and login drop-down).
package com.wangjing.dbhelper.model;

public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userAvatar;
    private String userPassword;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
    public String getDecodeUserPassword() { return userPassword; }
}
