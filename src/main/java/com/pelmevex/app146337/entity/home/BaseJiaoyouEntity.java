package com.pelmevex.app146337.entity.home;

/** One line of a dating user's base info (e.g. "身高 170cm"). */
public class BaseJiaoyouEntity {
    public String text;

    public String getText() {
        return text;
    }
}
