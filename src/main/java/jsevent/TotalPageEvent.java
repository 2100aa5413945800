package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page reports the thread's page count and like count. */
public class TotalPageEvent extends BaseJsEvent {
    public final int totalPage;
    public final int pingNum;

    public TotalPageEvent(int totalPage, int pingNum) {
        this.totalPage = totalPage;
        this.pingNum = pingNum;
    }
}
