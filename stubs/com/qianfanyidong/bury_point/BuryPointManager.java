// Stand-in for the maker's analytics SDK com.qianfanyidong.bury_point.BuryPointManager: keeps its settings, sends nothing.
package com.qianfanyidong.bury_point;

import android.content.Context;

public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();
    public String host;
    public String uid;
    public String deviceId;
    public String version;
    public boolean initialized;

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String uid, String deviceId, String version, String secret) {
        this.host = host;
        this.uid = uid;
        this.deviceId = deviceId;
        this.version = version;
        this.initialized = true;
    }

    /** The last tracked tap on a service push's article (id, service message id); nothing is sent. */
    public String lastClick;

    public void toutiaoClick(int id, String serviceMessageId) {
        lastClick = id + ":" + serviceMessageId;
    }
}
