/*
 * Carries three int flags of a page's reading mode. Each flag stays 0 until its setter runs, and
 * the class adds only these getters and setters to BaseJsEvent.
 */
package readstatus;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page's reading mode changed: author only, order by likes, newest replies first. */
public class ReadStatusEvent extends BaseJsEvent {
    /**
     * Kept as ints, so any value the sender sets is passed on unchanged.
     */
    private int isSeeMaster;
    private int supportOrder;
    private int replyOrder;

    public int getIsSeeMaster() {
        return isSeeMaster;
    }

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
