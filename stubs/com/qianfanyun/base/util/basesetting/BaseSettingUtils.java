// Stand-in for the maker's com.qianfanyun.base.util.basesetting.BaseSettingUtils (the site's base settings and the privacy consent flag).
package com.qianfanyun.base.util.basesetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the base settings the server sends (as a fastjson-parsed map) and tells the observers when
 * they arrive. agreePrivacyPolicy is the user's privacy consent for this process.
 */
public class BaseSettingUtils {
    public static boolean agreePrivacyPolicy = false;

    private static BaseSettingUtils instance;
    private final List<BaseSettingObserver> observers = new ArrayList<>();
    private com.alibaba.fastjson.JSONObject setting = new com.alibaba.fastjson.JSONObject();
    private boolean loaded = false;

    /** Whether the server's settings have arrived in this process. */
    public boolean isLoaded() {
        return loaded;
    }

    /** A setting by its server key, null when not sent. */
    public String getString(String key) {
        return setting.getString(key);
    }

    public int getIntSetting(String key) {
        return getInt(key);
    }

    public static synchronized BaseSettingUtils getInstance() {
        if (instance == null) instance = new BaseSettingUtils();
        return instance;
    }

    public void addObserver(BaseSettingObserver observer) {
        observers.add(observer);
    }

    /** Stores the settings received from the server and notifies the observers. */
    public void setBaseSetting(com.alibaba.fastjson.JSONObject received, boolean succeeded) {
        if (received != null) setting = received;
        if (succeeded) loaded = true;
        for (BaseSettingObserver o : new ArrayList<>(observers)) o.onBaseSettingReceived(succeeded);
    }

    private int getInt(String key) {
        Integer v = setting.getInteger(key);
        return v == null ? 0 : v;
    }

    /** The site admin whom users can contact (0: none configured). */
    public int getAdminUid() {
        return getInt("admin_uid");
    }

    public String getAdminNickname() {
        return setting.getString("admin_nickname");
    }

    public String getAdminHeadImage() {
        return setting.getString("admin_head_image");
    }

    public int getAgainOpenAd() {
        return getInt("again_open_ad");
    }

    public int getAgainOpenAdInterval() {
        return getInt("again_open_ad_interval");
    }

    public String getAssistantImAccount() {
        String v = setting.getString("assistant_im_account");
        return v == null ? "" : v;
    }

    public int getPowerfulSearchSetting() {
        return getInt("powerful_search");
    }

    /** 1: an enterprise build, which has no dating (encounter) features. */
    public int getIsEnterprise() {
        return getInt("is_enterprise");
    }

    /** How a thread is published: 0 the classic screen, 1 the new one. */
    public int getForumPublishMode() {
        return getInt("forum_publish_mode");
    }

    /** The search screen: 1 board search, 2 the powerful search, 3 a web page (getSearchUrl). */
    public int getSearchType() {
        return getInt("search_type");
    }

    public String getSearchUrl() {
        return setting.getString("search_url");
    }

    /** 1: the matchmaker screen; otherwise a chat with the configured matchmaker. */
    public int getMatchmakerType() {
        return getInt("matchmaker_type");
    }

    public int getMatchmakerUid() {
        return getInt("matchmaker_uid");
    }

    public String getMatchmakerNickname() {
        return setting.getString("matchmaker_nickname");
    }

    public String getMatchmakerAvatar() {
        return setting.getString("matchmaker_avatar");
    }

    /** The most images a thread may carry (9 when the site sets none). */
    public int getMaxImageCount() {
        Integer v = setting.getInteger("max_image_count");
        return v == null ? 9 : v;
    }

    /** The board a thread goes to when none is chosen. */
    public String getDefaultFid() {
        String v = setting.getString("default_fid");
        return v == null ? "0" : v;
    }

    /** Which publishing needs a bound phone (0: none; see BindPhoneUtils). */
    public int getBindPhoneMode() {
        return getInt("bind_phone_mode");
    }

    /** Which publishing needs the face check (0: none; see FaceAuthLimitUtil). */
    public int getFaceAuthMode() {
        return getInt("face_auth_mode");
    }
}
