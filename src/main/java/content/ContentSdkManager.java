package content;

import android.app.Application;

/** The content (short-video/news) SDK; no SDK is bundled, so it keeps the settings it was started with. */
public class ContentSdkManager {
    private static final ContentSdkManager INSTANCE = new ContentSdkManager();
    public String appId;
    public String siteId;
    public boolean privacyAgreed;
    public boolean started;

    public static ContentSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Application app, String appId, boolean privacyAgreed, String siteId, String appName,
                        String debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
        this.privacyAgreed = privacyAgreed;
        this.started = true;
    }
}
