// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent (a red packet was added for a page (order and packet id)).
package com.qianfanyun.base.entity.event.pai;

public class JsAddRedPacketEvent {
    private final int order_id;
    private final int package_id;
    private final String funcationName;

    public JsAddRedPacketEvent(int order_id, int package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
