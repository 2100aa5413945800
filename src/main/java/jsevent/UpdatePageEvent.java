package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page scrolled to another page of the thread. */
public class UpdatePageEvent extends BaseJsEvent {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
