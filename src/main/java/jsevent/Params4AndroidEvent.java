/*
 * Immutable carrier of the thread parameters that the page posts: the constructor copies all
 * eleven values into public final fields that readers use directly, with no getters or checks.
 */
package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The thread's parameters as the page reports them. */
public class Params4AndroidEvent extends BaseJsEvent {
    public final int fid;
    public final int tid;
    public final int authorId;
    public final String threadTitle;
    public final int isPing;
    public final int isFavor;
    public final String shareLink;
    public final String shareImage;
    public final String shareContent;
    /**
     * Kept as the text the page sent, unlike the int counts beside it.
     */
    public final String replyNum;
    public final int canDel;

    /**
     * The argument order must match the field list; several ints sit side by side, so swapping fid
     * and tid still compiles.
     */
    public Params4AndroidEvent(int fid, int tid, int authorId, String threadTitle, int isPing, int isFavor, String shareLink,
                               String shareImage, String shareContent, String replyNum, int canDel) {
        this.fid = fid;
        this.tid = tid;
        this.authorId = authorId;
        this.threadTitle = threadTitle;
        this.isPing = isPing;
        this.isFavor = isFavor;
        this.shareLink = shareLink;
        this.shareImage = shareImage;
        this.shareContent = shareContent;
        this.replyNum = replyNum;
        this.canDel = canDel;
    }
}
