package video;

import android.app.Application;

/** The provider used when the build bundles no video SDK. */
public class EmptyVideoSdk implements VideoSdkProvider {
    @Override
    public void sdkInitV2(Application app, String appId, String area, String versionName, String networkType, String channel) {
    }
}
