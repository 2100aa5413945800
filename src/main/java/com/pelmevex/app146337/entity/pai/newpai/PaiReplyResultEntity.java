package com.pelmevex.app146337.entity.pai.newpai;

/**
 * The reply that a pai reply request created, as the server sends it back.
 */
public class PaiReplyResultEntity {
    public int reply_id;
    public int aim_id;
    public int user_id;
    public String content;
    public String time;
}
