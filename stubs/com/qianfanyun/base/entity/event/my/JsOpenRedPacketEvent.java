// Stand-in for the maker's com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent (a red packet a page asked to open: opened or not, why, what it held).
package com.qianfanyun.base.entity.event.my;

public class JsOpenRedPacketEvent {
    public Object object;
    public int open;
    public String err;
    private final String functionName;

    public JsOpenRedPacketEvent(Object object, int open, String err, String functionName) {
        this.object = object;
        this.open = open;
        this.err = err;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
