package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks to like a reply (pid) of the user authorId. */
public class ReportUserPingEvent extends BaseJsEvent {
    public final String pid;
    public final String authorId;

    public ReportUserPingEvent(String pid, String authorId) {
        this.pid = pid;
        this.authorId = authorId;
    }
}
