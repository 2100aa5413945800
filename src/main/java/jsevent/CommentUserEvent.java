package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The user taps "reply" on a reply in the page: the reply (pid), its author's id and name, and the name shown. */
public class CommentUserEvent extends BaseJsEvent {
    public final String pid;
    public final String authorId;
    public final String author;
    public final String replyName;

    public CommentUserEvent(String pid, String authorId, String author, String replyName) {
        this.pid = pid;
        this.authorId = authorId;
        this.author = author;
        this.replyName = replyName;
    }
}
