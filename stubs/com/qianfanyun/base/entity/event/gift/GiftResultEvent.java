// Stand-in for the maker's com.qianfanyun.base.entity.event.gift.GiftResultEvent (posted on the app bus when a gift was sent or failed).
package com.qianfanyun.base.entity.event.gift;

public class GiftResultEvent {
    public int isSuccess;

    public GiftResultEvent() {
    }

    public GiftResultEvent(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsSuccess() { return isSuccess; }
    public void setIsSuccess(int isSuccess) { this.isSuccess = isSuccess; }

    /** The gift that was sent: its name and how many. */
    public static class DisplayEntity {
        public String giftName;
        public int giftCount;

        public String getGiftName() { return giftName; }
        public int getGiftCount() { return giftCount; }
    }

    /** The page that asked for the gift (its tag and function), the order and the gift. */
    public String tag;
    public String jsCallbackName;
    public int orderId;
    public DisplayEntity displayEntity;

    public String getTag() { return tag; }
    public String getJsCallbackName() { return jsCallbackName; }
    public int getOrderId() { return orderId; }
    public DisplayEntity getDisplayEntity() { return displayEntity; }
}
