// Stand-in for the maker's com.qianfanyun.base.util.DefaultBus: the libraries' event bus, forwarded to the app's bus.
package com.qianfanyun.base.util;

public class DefaultBus {
    public static final DefaultBus INSTANCE = new DefaultBus();
    private EventBusListener listener;

    public interface EventBusListener {
        void post(Object o);

        void postSticky(Object o);

        void register(Object o);

        void unregister(Object o);
    }

    public void setListener(EventBusListener listener) {
        this.listener = listener;
    }

    public void post(Object o) {
        if (listener != null) listener.post(o);
    }

    public void postSticky(Object o) {
        if (listener != null) listener.postSticky(o);
    }

    public void register(Object o) {
        if (listener != null) listener.register(o);
    }

    public void unregister(Object o) {
        if (listener != null) listener.unregister(o);
    }
}
