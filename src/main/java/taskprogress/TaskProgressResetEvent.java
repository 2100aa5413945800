package taskprogress;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page asks to start its reading task over. */
public class TaskProgressResetEvent extends BaseJsEvent {
    public TaskProgressResetEvent(String tag) {
        setTag(tag);
    }
}
