package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks to reply to the thread. */
public class WebviewReplyEvent extends BaseJsEvent {
    public WebviewReplyEvent(String tag) {
        setTag(tag);
    }
}
