package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks for the actions of a reply (pid) of the given type. */
public class LikeReplyEvent extends BaseJsEvent {
    private final String type;
    private final String pid;

    public LikeReplyEvent(String type, String pid, String tag) {
        this.type = type;
        this.pid = pid;
        setTag(tag);
    }

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }
}
