package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks to like the thread; the answer goes to jsCallbackName. */
public class PingThreadEvent extends BaseJsEvent {
    public final String jsCallbackName;

    public PingThreadEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
