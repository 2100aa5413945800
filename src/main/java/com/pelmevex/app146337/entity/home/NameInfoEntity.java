package com.pelmevex.app146337.entity.home;

import java.util.List;

/**
 * need_change is 1 when the user should change the dating nickname; nickname is the current one and
 * list the suggested ones.
 */
public class NameInfoEntity {
    public int need_change;
    public String nickname;
    public List<String> list;

    public int getNeed_change() {
        return need_change;
    }

    public void setNeed_change(int need_change) {
        this.need_change = need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
