package novel;

import android.app.Application;

/** The novel SDK; no SDK is bundled, so it keeps the settings it was started with. */
public class NovelSdkManager {
    private static final NovelSdkManager INSTANCE = new NovelSdkManager();
    public String appId;
    public String siteId;
    public boolean privacyAgreed;
    public boolean started;

    public static NovelSdkManager getInstance() {
        return INSTANCE;
    }

    public void initNovelSDK(Application app, String appId, boolean privacyAgreed, String siteId, String appName,
                             String debug, String settingFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.siteId = siteId;
        this.privacyAgreed = privacyAgreed;
        this.started = true;
    }
}
