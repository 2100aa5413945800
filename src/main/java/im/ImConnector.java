package im;

import com.qianfan.qfim.core.ImCore;

/** Connects the IM core for the logged-in user when asked. */
public class ImConnector {
    public static final ImConnector INSTANCE = new ImConnector();
    private boolean connected;
    public int connectCount;

    public boolean needConnect() {
        return !connected;
    }

    public void connect() {
        connectCount++;
        connected = ImCore.INSTANCE.accountProvider != null;
    }

    public void disconnect() {
        connected = false;
    }
}
