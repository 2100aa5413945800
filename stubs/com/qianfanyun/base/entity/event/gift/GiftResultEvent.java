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
}
