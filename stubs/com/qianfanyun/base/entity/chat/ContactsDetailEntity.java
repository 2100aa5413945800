// Stand-in for the maker's com.qianfanyun.base.entity.chat.ContactsDetailEntity (a contact the server lists, and whether the user has picked it).
package com.qianfanyun.base.entity.chat;

public class ContactsDetailEntity {
    private int uid;
    private String avatar;
    private String nickname;
    private boolean choose;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
