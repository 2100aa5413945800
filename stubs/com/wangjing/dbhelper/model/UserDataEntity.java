// Stand-in for the maker's com.wangjing.dbhelper.model.UserDataEntity (the logged-in user's row).
package com.wangjing.dbhelper.model;

public class UserDataEntity {
    private int uid;
    private String username;
    private String avatar;
    private String phone;
    private String sign;
    private int gender;
    private String birthday;
    private String email;
    private String im_username;
    private String im_password;
    private int is_party_member;
    private String nickname;
    private String country;
    private String intelcode;
    private int has_received;

    public int getUid() { return uid; }
    public int getUser_id() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public String getFaceurl() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getIm_username() { return im_username; }
    public void setIm_username(String im_username) { this.im_username = im_username; }
    public String getIm_password() { return im_password; }
    public void setIm_password(String im_password) { this.im_password = im_password; }
    public int getIs_party_member() { return is_party_member; }
    public void setIs_party_member(int is_party_member) { this.is_party_member = is_party_member; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getIntelcode() { return intelcode; }
    public void setIntelcode(String intelcode) { this.intelcode = intelcode; }
    public int getHas_received() { return has_received; }
    public void setHas_received(int has_received) { this.has_received = has_received; }
}
