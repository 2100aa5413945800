package com.pelmevex.app146337.entity.home;

import java.util.List;

/**
 * The dating home's info section (shown after the top modules): the user's base info, and whether
 * the viewer may chat with them (login_vip 1: the viewer is a VIP, no unlock needed; chat_unlock 1:
 * unlocked; chat_unlock_card: the viewer's unlock cards).
 */
public class ExtItemEntity {
    public ChatInfo chat_info;
    public int login_vip;
    public int chat_unlock;
    public int chat_unlock_card;
    public List<BaseJiaoyouEntity> base_info;

    /** The user a chat from this page goes to. */
    public static class ChatInfo {
        public String user_id;
        public String username;
        public String avatar;
    }
}
