package rewardevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** How a reward video a page asked for ended: status and result (JSON) for the page. */
public class InspireVideoResultEvent extends BaseJsEvent {
    private final int status;
    private final String result;

    public InspireVideoResultEvent(int status, String result, String tag) {
        this.status = status;
        this.result = result;
        setTag(tag);
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
