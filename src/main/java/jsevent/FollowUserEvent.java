package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks to follow (isFollow 1) or unfollow the author; the answer goes to jsCallbackName. */
public class FollowUserEvent extends BaseJsEvent {
    public final int isFollow;
    public final String jsCallbackName;

    public FollowUserEvent(int isFollow, String jsCallbackName) {
        this.isFollow = isFollow;
        this.jsCallbackName = jsCallbackName;
    }
}
