// Stand-in for the maker's com.qianfanyun.base.util.EventUtils: posts an event on the app's bus (DefaultBus).
package com.qianfanyun.base.util;

public class EventUtils {
    public static void post(Object event) {
        DefaultBus.INSTANCE.post(event);
    }
}
