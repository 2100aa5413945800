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
    /** The people picked on the contacts screen to be mentioned (@) in a post, and their ids. */
    public static final java.util.List<com.qianfanyun.base.entity.chat.ContactsDetailEntity> selectedContactList = new ArrayList<>();
    public static final java.util.List<Integer> selectedContactIdList = new ArrayList<>();

    private static BaseSettingUtils instance;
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

    /** Tells observer once whether the settings are there (asking the server for them when they are not). */
    public void addObserver(BaseSettingObserver observer) {
        requestBaseSetting(observer);
    }

    private final List<BaseSettingObserver> waiting = new ArrayList<>();

    /**
     * Tells observer once whether the settings are there: at once when they have arrived, else
     * after asking the server for them.
     */
    public void requestBaseSetting(BaseSettingObserver observer) {
        if (loaded) {
            observer.onBaseSettingReceived(true);
            return;
        }
        waiting.add(observer);
        if (waiting.size() > 1) return;
        network.ApiClient.getInstance().create(com.qianfanyun.base.apiservice.InitService.class).getBaseSetting()
                .enqueue(new retrofit2.Callback<com.qianfanyun.base.entity.BaseEntity<com.alibaba.fastjson.JSONObject>>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.alibaba.fastjson.JSONObject>> call,
                                           retrofit2.Response<com.qianfanyun.base.entity.BaseEntity<com.alibaba.fastjson.JSONObject>> response) {
                        com.qianfanyun.base.entity.BaseEntity<com.alibaba.fastjson.JSONObject> body = response.body();
                        boolean ok = body != null && body.getRet() == 0 && body.getData() != null;
                        setBaseSetting(ok ? body.getData() : null, ok);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.alibaba.fastjson.JSONObject>> call, Throwable t) {
                        setBaseSetting(null, false);
                    }
                });
    }

    public boolean isBaseSettingLoaded() {
        return loaded;
    }

    /** The site's name for its gold coins ("金币" when the site names none). */
    public String getGoldName() {
        String v = setting.getString("gold_name");
        return v == null || v.isEmpty() ? "金币" : v;
    }

    /** Whether the site names its gold coins itself. */
    public boolean isCustomGoldName() {
        String v = setting.getString("gold_name");
        return v != null && !v.isEmpty();
    }

    /** The unit that gold amounts are counted in: the gold's own name. */
    public String getCurrencyUnit() {
        return getGoldName();
    }

    /** Stores the settings received from the server and notifies the observers. */
    public void setBaseSetting(com.alibaba.fastjson.JSONObject received, boolean succeeded) {
        if (received != null) setting = received;
        if (succeeded) loaded = true;
        List<BaseSettingObserver> once = new ArrayList<>(waiting);
        waiting.clear();
        for (BaseSettingObserver o : once) o.onBaseSettingReceived(succeeded);
    }

    /** Forgets the settings received for the logged-out user; the next request asks the server again. */
    public void clearUserSettings() {
        setting = new com.alibaba.fastjson.JSONObject();
        loaded = false;
    }

    private int getInt(String key) {
        Integer v = setting.getInteger(key);
        return v == null ? 0 : v;
    }

    /** How the site registers users (1 and 2: without the image check and the terms row). */
    public int getRegisterType() {
        return getInt("register_type");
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

    public void registerObserver(BaseSettingObserver observer) {
        addObserver(observer);
    }

    /** Whether boards are grouped in classes (0: no; then an edited thread keeps its board). */
    public int getClassifyMode() {
        return getInt("classify_mode");
    }

    /** 1 when a thread must have a title. */
    public int getTitleRequired() {
        return getInt("title_required");
    }

    /** The site's notice shown above the publish editor. */
    public String getPostTips() {
        return setting.getString("post_tips");
    }

    /** How a thread is published: 0 the classic screen, 1 the new one. */
    public int getForumPublishMode() {
        return getInt("forum_publish_mode");
    }

    /** 1: a thread's title hint asks for a title (forum_title_hint), else it says the title may stay empty. */
    public int getForumTitleHintType() {
        return getInt("forum_title_hint_type");
    }

    /** Which forum publish page opens: 0 the old one, 1 the new one. */
    public int getPublishPageType() {
        return getInt("publish_page_type");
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

    /** The matchmaker's WeChat account and the address of its QR code (the matchmaker screen). */
    public String getWxAccount() {
        return setting.getString("wx_account");
    }

    public String getWxQrCodeUrl() {
        return setting.getString("wx_qrcode_url");
    }

    /** The dating mode: 1 dating nicknames (no greeting chat message), otherwise the plain mode. */
    public int getDatingMode() {
        return getInt("dating_mode");
    }

    /** chat_mode: 1 when a pair's chat starts as a greeting sent through the server instead of the chat screen. */
    public int getChatMode() {
        return getInt("chat_mode");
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
    /** close_gift: 1 when gifts are switched off on this site. */
    public int getCloseGift() {
        return getInt("close_gift");
    }

    /** read_receipt_mode: 1 when a private chat's sent messages show whether they were read. */
    public int getReadReceiptMode() {
        return getInt("read_receipt_mode");
    }

    /** switch_state: 1 when the site's base switch is on. */
    public int getSwitchState() {
        return getInt("switch_state");
    }

    /** author_switch: 1 when the author-page entry is offered. */
    public int getAuthorSwitch() {
        return getInt("author_switch");
    }

    /** meet_switch: 1 when the dating area's special-remind tab and like-time filter are offered. */
    public int getMeetSwitch() {
        return getInt("meet_switch");
    }

    /** dating_home_switch: 1 when a user's page opens as the dating home page instead of the personal page. */
    public int getDatingHomeSwitch() {
        return getInt("dating_home_switch");
    }

    public int getBindPhoneMode() {
        return getInt("bind_phone_mode");
    }

    /** Which publishing needs the face check (0: none; see FaceAuthLimitUtil). */
    public int getFaceAuthMode() {
        return getInt("face_auth_mode");
    }

    /** The site's web address (the thread pages' base). */
    public String getSiteUrl() {
        return setting.getString("site_url");
    }

    /** The site's domain, for its login cookies. */
    public String getSiteDomain() {
        return setting.getString("site_domain");
    }

    /** Whether the new thread-page template is on (non-zero). */
    public int getIsNew() {
        return getInt("is_new");
    }

    /** The base address for relative links in thread pages (empty: the API host's v5_0/). */
    public String getWebBaseUrl() {
        return setting.getString("web_base_url");
    }

    /** Whether pages use Tencent's X5 web view instead of the system one. */
    public boolean useX5Webview() {
        return getInt("use_x5") == 1;
    }

    /** 1: the share button shares the thread at once; else it opens the share menu. */
    public int getShareType() {
        return getInt("share_type");
    }

    /** The write box's hint (empty: the app's own). */
    public String getReplyHint() {
        return setting.getString("reply_hint");
    }

    /** The video comment box's hint (empty: the app's own). */
    public String getVideoReplyHint() {
        return setting.getString("video_reply_hint");
    }

    /** The write box's text when replies are closed. */
    public String getReplyClosedHint() {
        return setting.getString("reply_closed_hint");
    }

    /** 1: show the author a red dot on the share button until it is first tapped. */
    public int getShareRedPointFlag() {
        return getInt("share_red_point_flag");
    }

    /** 1: red packets are open on this site (the other side of close_red_packet). */
    public int getRedPacketOpen() {
        return getCloseRedPacket() == 1 ? 0 : 1;
    }

    /** 1: red packets are closed on this site. */
    public int getCloseRedPacket() {
        return getInt("close_red_packet");
    }

    /** Non-zero: the share menu offers "report". */
    public int getReportStatus() {
        return getInt("report_status");
    }

    /** 1: authors may edit their threads. */
    public int getAllowEdit() {
        return getInt("allow_edit");
    }

    /** 1: phone numbers are entered with a country picker and a national number; else one plain field. */
    public int getPhoneInputMode() {
        return getInt("phone_input_mode");
    }

    /** The country the country picker starts on (e.g. "中国大陆"). */
    public String getDefaultCountry() {
        return setting.getString("default_country");
    }

    /** The dialling prefix of the default country, with "+" (e.g. "+86"). */
    public String getDefaultMobilePrefix() {
        return setting.getString("default_mobile_prefix");
    }

    /** Asks the server for the settings again (after a login, they may differ per user). */
    public void refreshBaseSetting() {
        loaded = false;
        requestBaseSetting(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean succeeded) {
            }
        });
    }

    /** What the login form's account field takes: 0 a user name or a phone number, else a user name only. */
    public int getLoginAccountType() {
        return getInt("login_account_type");
    }

    /** 1: a new third-party sign-in binds a phone first; else it goes straight to filling in the user's data. */
    public int getThirdLoginBindPhone() {
        return getInt("third_login_bind_phone");
    }

    /** The site's licence pictures (addresses), shown under "about"; null when the site sent none. */
    public List<String> getLicenseImages() {
        com.alibaba.fastjson.JSONArray images = setting.getJSONArray("license_images");
        return images == null ? null : images.toJavaList(String.class);
    }

    /** 1: the site takes payments (the pay-password rows show). */
    public int getPayEnable() {
        return getInt("pay_enable");
    }

    /** 0: the account page shows its pay rows; else they are hidden. */
    public int getPayHidden() {
        return getInt("pay_hidden");
    }

    /** "1": the account page hides the address and verification rows. */
    public String getHideAccountExtras() {
        return setting.getString("hide_account_extras");
    }
}
