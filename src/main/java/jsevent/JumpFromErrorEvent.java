package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page's error view asks the app to act (type: what went wrong). */
public class JumpFromErrorEvent extends BaseJsEvent {
    public final int type;

    public JumpFromErrorEvent(int type) {
        this.type = type;
    }
}
