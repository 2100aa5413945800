package com.pelmevex.app146337.util;

import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.DefaultBus;

import de.greenrobot.event.EventBusException;

/** The login screens' access to the app's event bus (DefaultBus, which the application routes to its one bus). */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Registers a screen; one without onEvent methods has nothing to receive and stays off the bus. */
    public void register(Object subscriber) {
        try {
            DefaultBus.INSTANCE.register(subscriber);
        } catch (EventBusException e) {
            // no onEvent methods
        }
    }

    public void unregister(Object subscriber) {
        DefaultBus.INSTANCE.unregister(subscriber);
    }

    /** Tells the rest of the app that a user has just logged in. */
    public void onLoginFinished() {
        DefaultBus.INSTANCE.post(new LoginEvent());
    }
}
