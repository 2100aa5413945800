package webevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page tells its state: its page, its page size and its error count. */
public class PageStateEvent extends BaseJsEvent {
    private final int scrollY;
    private final int pageSize;
    private final int errorCount;

    public PageStateEvent(int scrollY, int pageSize, int errorCount, String tag) {
        this.scrollY = scrollY;
        this.pageSize = pageSize;
        this.errorCount = errorCount;
        setTag(tag);
    }

    public int getScrollY() {
        return scrollY;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getErrorCount() {
        return errorCount;
    }
}
