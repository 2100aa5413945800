// Stand-in for the maker's com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity: the server's answer to a new comment (the comment and the new count).
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

public class PaiReplyCallBackEntity implements Serializable {
    /** The new comment, in the server's envelope. */
    public BaseEntity<PaiReplyEntity> reply;
    /** The item's comment count after this one, as text. */
    public String reply_num;

    public BaseEntity<PaiReplyEntity> getReply() { return reply; }
    public void setReply(BaseEntity<PaiReplyEntity> reply) { this.reply = reply; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
}
