package com.pelmevex.app146337.entity.chat;

/** A classified-info notice: who, what and when. */
public class ClassifyNoticeEntity {
    public String avatar;
    public String username;
    public String content;
    public String time;
}
