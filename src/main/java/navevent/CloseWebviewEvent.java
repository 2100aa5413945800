package navevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page asks to be closed; type 1 opens the main screen first. */
public class CloseWebviewEvent extends BaseJsEvent {
    private final int type;

    public CloseWebviewEvent(int type, String tag) {
        this.type = type;
        setTag(tag);
    }

    public int getType() {
        return type;
    }
}
