/*
 * Serializable holder of a bind check's answer plus the third-party identity fields. All six
 * fields are private and reached only through plain accessors.
 */
package com.pelmevex.app146337.entity.login.v5_0;

import java.io.Serializable;

/**
 * Who already holds a third-party account (user_id 0: nobody), with the third-party identity the
 * client fills in before it opens the bind-exception screen.
 */
public class BindInfoEntity implements Serializable {
    /**
     * An int, so an unset or absent user reads 0, the same value that means nobody holds the
     * account.
     */
    private int user_id;
    /**
     * thirdPartyType is a free string and thirdBindType an int; neither is checked against any
     * fixed set here.
     */
    private String thirdPartyType;
    private int thirdBindType;
    private String openId;
    private String unionId;
    private String nickname;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getThirdPartyType() { return thirdPartyType; }
    public void setThirdPartyType(String thirdPartyType) { this.thirdPartyType = thirdPartyType; }
    public int getThirdBindType() { return thirdBindType; }
    public void setThirdBindType(int thirdBindType) { this.thirdBindType = thirdBindType; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
