/*
 * Pairs an @ name with a user id, both required by the only constructor. There is no empty
 * constructor.
 */
package com.pelmevex.app146337.entity;

/**
 * 包含@用户的信息类
 */
public class NewAtInfo {
    private String atName;
    private int user_id;

    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
