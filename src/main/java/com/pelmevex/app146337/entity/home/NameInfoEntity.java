package com.pelmevex.app146337.entity.home;

/**
 * need_change is 1 when the user should change the dating nickname.
 */
public class NameInfoEntity {
    public int need_change;

    public int getNeed_change() {
        return need_change;
    }

    public void setNeed_change(int need_change) {
        this.need_change = need_change;
    }
}
