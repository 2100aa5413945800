package com.pelmevex.app146337.entity.pai.newpai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/**
 * The reply that a pai reply request created, as the server sends it back: a comment, with the
 * comment it answers (reply_id) and the item it is on (aim_id).
 */
public class PaiReplyResultEntity extends PaiReplyEntity {
    public int reply_id;
    public int aim_id;
}
