/*
 * Carries a reward's outcome from a page as an event whose values are all fixed at construction;
 * RewardInfo wraps the reward's text, and every getter only reads a field back.
 */
package rewardevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * How a reward a page asked for ended (source 1: a thread page). result 1: done, 2: failed (error);
 * rewardType 4 is paid in gold at once (amount, rewardInfo's text), 3 waits for its payment (orderId, url).
 */
public class RewardResultEvent extends BaseJsEvent {
    /** What the reward said. */
    public static class RewardInfo {
        /**
         * Set once by the constructor; a null content stays null.
         */
        private final String content;

        public RewardInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    private final int source;
    private final int result;
    private final int rewardType;
    private final RewardInfo rewardInfo;
    private final float amount;
    private final int orderId;
    private final String url;
    private final String error;
    private final String callbackName;

    /**
     * Every argument but tag is stored as given, nulls included; tag is not kept in a field here
     * but handed to the inherited setTag.
     */
    public RewardResultEvent(int source, int result, int rewardType, RewardInfo rewardInfo, float amount, int orderId, String url, String error, String callbackName, String tag) {
        this.source = source;
        this.result = result;
        this.rewardType = rewardType;
        this.rewardInfo = rewardInfo;
        this.amount = amount;
        this.orderId = orderId;
        this.url = url;
        this.error = error;
        this.callbackName = callbackName;
        setTag(tag);
    }

    public int getSource() {
        return source;
    }

    public int getResult() {
        return result;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public float getAmount() {
        return amount;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }

    public String getError() {
        return error;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
