package video;

import android.app.Application;

/** A video SDK the app can start. */
public interface VideoSdkProvider {
    void sdkInitV2(Application app, String appId, String area, String versionName, String networkType, String channel);
}
