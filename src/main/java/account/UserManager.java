/*
 * Keeps the logged-in user as JSON in the preferences and hands it out as one parsed object
 * through a lazily created singleton. getUserData rereads the stored text on each call and parses
 * it again only when that text differs from the last one seen, so all getters share one object
 * until the stored text changes. setUser is the one writer: the merge and setter methods change
 * the current object and pass it back through setUser, which stores it. With no user stored, the
 * getters return 0, false or an empty string.
 */
package account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import prefs.PreferenceManager;

/**
 * The logged-in user (kept as JSON in the preferences under "current_user"). The imports
 * account/user/ad.UserManager all name this class.
 */
public class UserManager {
    private static UserManager instance;
    // the one user object while the stored user stays the same: what setPhone and the other setters change
    private UserDataEntity user;
    /**
     * The JSON text that user was parsed from or written as; getUserData compares it with the
     * stored text to decide whether to parse again.
     */
    private String userJson;

    public static synchronized UserManager getInstance() {
        if (instance == null) instance = new UserManager();
        return instance;
    }

    public UserDataEntity getUserData() {
        String json = PreferenceManager.getInstance().getString("current_user", null);
        // TextUtils.equals treats two nulls as equal, so after clearUser the cached null is kept
        // without parsing; stored empty text also gives null.
        if (!TextUtils.equals(json, userJson)) {
            userJson = json;
            user = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserDataEntity.class);
        }
        return user;
    }

    /** Stores a newly logged-in user. */
    public void setUser(UserDataEntity entity) {
        userJson = entity == null ? null : JSON.toJSONString(entity);
        user = entity;
        PreferenceManager.getInstance().putString("current_user", userJson);
    }

    /** Copies the non-empty fields of entity into the current user. */
    public void updateUserData(UserDataEntity entity) {
        UserDataEntity u = getUserData();
        if (u == null || entity == null) return;
        if (!TextUtils.isEmpty(entity.getUsername())) u.setUsername(entity.getUsername());
        if (!TextUtils.isEmpty(entity.getAvatar())) u.setAvatar(entity.getAvatar());
        if (!TextUtils.isEmpty(entity.getPhone())) u.setPhone(entity.getPhone());
        if (!TextUtils.isEmpty(entity.getSign())) u.setSign(entity.getSign());
        // Gender 0 counts as unset, as empty strings do for the text fields; e.g. an entity with
        // username "" and gender 2 changes only the gender.
        if (entity.getGender() != 0) u.setGender(entity.getGender());
        if (!TextUtils.isEmpty(entity.getBirthday())) u.setBirthday(entity.getBirthday());
        if (!TextUtils.isEmpty(entity.getEmail())) u.setEmail(entity.getEmail());
        // Writes the merged object back so the preferences and userJson match it.
        setUser(u);
    }

    public void clearUser() {
        setUser(null);
    }

    public boolean isLogin() {
        // A stored user with uid 0 or less does not count as logged in.
        return getUserData() != null && getUserData().getUid() > 0;
    }

    public int getUid() {
        return getUserData() == null ? 0 : getUserData().getUid();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUsername() {
        return getUserData() == null || getUserData().getUsername() == null ? "" : getUserData().getUsername();
    }

    public String getUserName() {
        return getUsername();
    }

    public String getFaceUrl() {
        return getUserData() == null || getUserData().getAvatar() == null ? "" : getUserData().getAvatar();
    }

    public String getAvatar() {
        return getFaceUrl();
    }

    public String getPhone() {
        return getUserData() == null || getUserData().getPhone() == null ? "" : getUserData().getPhone();
    }

    public void setPhone(String phone) {
        UserDataEntity u = getUserData();
        if (u != null) {
            u.setPhone(phone);
            setUser(u);
        }
    }

    public String getImAccount() {
        return getUserData() == null || getUserData().getIm_username() == null ? "" : getUserData().getIm_username();
    }

    public String getImPassword() {
        return getUserData() == null || getUserData().getIm_password() == null ? "" : getUserData().getIm_password();
    }

    public boolean isPartyMember() {
        return getUserData() != null && getUserData().getIs_party_member() == 1;
    }
}
