/*
 * Holds the data returned after a reply is posted: an int id, the reply as a PaiReplyResultEntity,
 * and a reply_num string. It is a plain value holder with no logic beyond passing fields through
 * its accessors.
 */
package com.pelmevex.app146337.entity.pai.newpai;

/**
 * 回复的返回数据
 */

public class PaiReplyCallBackEntity {

    /**
     * id : 3132
     * reply : {"reply_id":0,"aim_id":142,"aim_level":0,"user_id":4,"lv":1,"lv_name":"青铜I","group_name":"普通","group_color":"#f38574","user_badges":null,"content":"翻翻翻翻翻翻翻翻翻翻拿起来410给该剧该肯定发色快色带绯红","content_img":[],"excerpt":"","user_area":[],"oper_time":999901,"time":"920年前","position":"","distance":"","full_screen":0,"tags":{"is_join_meet":1,"groups":[{"text":"标签1","bgcolor":"#f38574"},{"text":"标签2","bgcolor":"#a88bcb"},{"text":"标签3","bgcolor":"#6eba7c"}]}}
     */

    public int id;
    /**
     * May be null when never set, so read getReply() with a null check before using its fields.
     */
    public PaiReplyResultEntity reply;
    /** The item's comment count after this reply, as text. */
    public String reply_num;

    public int getId() {
        return id;
    }

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

}
