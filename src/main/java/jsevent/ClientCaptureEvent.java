package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page's old scan call (replaced by CaptureEvent; its handler does nothing). */
public class ClientCaptureEvent extends BaseJsEvent {
    public ClientCaptureEvent(String tag) {
        setTag(tag);
    }
}
