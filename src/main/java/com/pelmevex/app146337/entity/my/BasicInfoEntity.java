package com.pelmevex.app146337.entity.my;

/** A user's changed profile info, as posted with a ListSelectionEvent (the dating nickname). */
public class BasicInfoEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
