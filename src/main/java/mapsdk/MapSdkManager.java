package mapsdk;

import android.content.Context;

/** The map SDK (Gaode/Baidu/Huawei by the build's lbs_type); no SDK is bundled, so it keeps its key. */
public class MapSdkManager {
    private static final MapSdkManager INSTANCE = new MapSdkManager();
    public String key;
    public boolean poiCache;

    public static MapSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, String key, boolean poiCache) {
        this.key = key;
        this.poiCache = poiCache;
    }
}
