/*
 * Serializable pair of privacy settings for a user list: how long, as an int such as 7 in the
 * sample, and who, as an int code.
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;

/**
 * Function:隐私相关设置实体
 */
public class PrivacyEntity implements Serializable {

    /**
     * user_list_how_long : 7
     * user_list_who : 1
     */

    public static final long serialVersionUID = -1408372978426486075L;

    /**
     * With the fixed serialVersionUID above, saved instances stay readable as long as these fields
     * remain compatible.
     */
    public int user_list_how_long;
    public int user_list_who;

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }
}
