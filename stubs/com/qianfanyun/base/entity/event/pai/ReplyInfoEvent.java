// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.ReplyInfoEvent: "reply to this comment", posted by a comment row on the event bus.
package com.qianfanyun.base.entity.event.pai;

public class ReplyInfoEvent {
    private final int sideId;
    private final int replyId;
    private final String replyUsername;
    private final String type;

    /** sideId: the item commented on; replyId: the comment answered; type: e.g. "comment". */
    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() { return sideId; }
    public int getReplyId() { return replyId; }
    public String getReplyUsername() { return replyUsername; }
    public String getType() { return type; }
}
