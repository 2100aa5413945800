// Stand-in for the maker's com.qianfanyun.base.entity.event.my.PayResultEvent (the bus event a finished payment posts: its result code, 9000 = paid, and the order).
package com.qianfanyun.base.entity.event.my;

public class PayResultEvent {
    private final int resultCode;
    private final String resultText;
    private final int orderId;
    private final String functionName;
    private final Object tag;

    public PayResultEvent(int resultCode, String resultText, int orderId, String functionName, Object tag) {
        this.resultCode = resultCode;
        this.resultText = resultText;
        this.orderId = orderId;
        this.functionName = functionName;
        this.tag = tag;
    }

    public int getResultCode() { return resultCode; }
    public String getResultText() { return resultText; }
    public int getOrderId() { return orderId; }
    public String getFunctionName() { return functionName; }
    public Object getTag() { return tag; }
}
