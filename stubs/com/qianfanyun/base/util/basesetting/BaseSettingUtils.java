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
}
