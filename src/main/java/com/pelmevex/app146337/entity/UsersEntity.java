/*
 * Response with a ret code, a text message and a UserDataEntity payload, each reached through a
 * getter and setter. Unlike some sibling responses, getText returns null when no text is set.
 */
package com.pelmevex.app146337.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private int ret;
    private String text;
    private UserDataEntity data;
    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }




}
