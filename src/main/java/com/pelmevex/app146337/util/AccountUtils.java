package com.pelmevex.app146337.util;

import com.qianfan.qfim.core.ImCore;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import account.UserManager;
import database.DbManager;
import im.ImConnector;

/** The logged-in account: logging out and clearing the stored user. */
public class AccountUtils {

    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    /** Removes the user's stored row. */
    public static void clearUserData(int uid) {
        DbManager.getUserDataDao().deleteByUid(uid);
    }

    /** Logs out on this device: the IM connection, the stored row and the current user go. */
    public static void logout(LogoutCallback callback) {
        callback.onStart();
        try {
            int uid = UserManager.getInstance().getUid();
            ImConnector.INSTANCE.disconnect();
            clearUserData(uid);
            UserManager.getInstance().clearUser();
        } catch (Exception e) {
            callback.onFailure(e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /** The accounts saved on this device, by uid. */
    public static List<UserLoginEntity> getLoginUsers() {
        return DbManager.getUserLoginDao().loadAll();
    }

    /** The saved account of uid, or null. */
    public static UserLoginEntity getLoginUser(int uid) {
        return DbManager.getUserLoginDao().load(uid);
    }

    /** Saves (or updates) the account of the given user, keeping a password saved before. */
    public static void saveLoginUser(UserDataEntity user) {
        UserLoginEntity entity = getLoginUser(user.getUid());
        if (entity == null) {
            entity = new UserLoginEntity();
            entity.setUid(user.getUid());
        }
        entity.setUserName(user.getUsername());
        entity.setUserAvatar(user.getAvatar());
        DbManager.getUserLoginDao().insertOrReplace(entity);
    }

    /** Keeps a newly registered or logged-in user as the current user and saves the account with its password. */
    public static void saveUser(UserDataEntity user, String password) {
        UserManager.getInstance().setUser(user);
        saveLoginUser(user);
        UserLoginEntity entity = getLoginUser(user.getUid());
        entity.setUserPassword(password);
        DbManager.getUserLoginDao().insertOrReplace(entity);
    }

    /** Tells the app that user has logged in. */
    public static void onLoginSuccess(UserDataEntity user) {
        com.qianfanyun.base.util.DefaultBus.INSTANCE.post(new com.qianfanyun.base.entity.event.LoginEvent());
    }

    /** Reads the user's data from the server again and keeps it as the current user's. */
    public static void refreshUserInfo() {
        network.ApiClient.getInstance().create(com.qianfanyun.base.apiservice.UserService.class).getUserInfo()
                .enqueue(new callback.HttpCallback<com.qianfanyun.base.entity.BaseEntity<com.wangjing.dbhelper.model.UserDataEntity>>() {
                    @Override
                    public void onSuc(com.qianfanyun.base.entity.BaseEntity<com.wangjing.dbhelper.model.UserDataEntity> data) {
                        UserManager.getInstance().updateUserData(data.getData());
                    }

                    @Override
                    public void onFail(retrofit2.Call<com.qianfanyun.base.entity.BaseEntity<com.wangjing.dbhelper.model.UserDataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(com.qianfanyun.base.entity.BaseEntity<com.wangjing.dbhelper.model.UserDataEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Shows the server's message about the account in a one-button dialog. */
    public static void showMessageDialog(android.app.Activity activity, String msg) {
        final com.qianfanyun.base.wedgit.dialog.Custom2btnDialog dialog = new com.qianfanyun.base.wedgit.dialog.Custom2btnDialog(activity);
        dialog.getOkButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showInfo(msg, "知道了");
    }

    /** Keeps user as the current user and stores its row. */
    public static void saveUserData(UserDataEntity user) {
        UserManager.getInstance().setUser(user);
        DbManager.getUserDataDao().insertOrReplace(user);
    }

    /** Remembers how uid logged in last (null: with the password; "SMS", or a third-party type). */
    public static void saveLoginType(String type, int uid) {
        prefs.PreferenceManager.getInstance().putString("login_type_" + uid, type == null ? "password" : type);
    }

    /** Remembers the third-party identity that user signed up with. */
    public static void saveThirdInfo(UserDataEntity user, String type, String openId, String unionId) {
        prefs.PreferenceManager.getInstance().putString("third_info_" + user.getUid(), type + ":" + openId + ":" + unionId);
    }

    /** A saved account whose password is no longer kept (it has to log in again). */
    public static boolean isAccountExpired(int uid) {
        UserLoginEntity entity = getLoginUser(uid);
        return entity == null || android.text.TextUtils.isEmpty(entity.getUserPassword());
    }

    /** Removes the saved account of uid from this device. */
    public static void deleteAccount(int uid) {
        UserLoginEntity entity = getLoginUser(uid);
        if (entity != null) DbManager.getUserLoginDao().delete(entity);
    }

    /** Whether the site has closed logging in (base setting close_login); then says so. */
    public static boolean checkLoginLimited(android.content.Context context, String account) {
        return closed(context, "close_login", "本站暂时关闭登录");
    }

    /** Whether the site has closed registering (base setting close_register); then says so. */
    public static boolean checkRegisterLimited(android.content.Context context) {
        return closed(context, "close_register", "本站暂时关闭注册");
    }

    private static boolean closed(android.content.Context context, String key, String message) {
        if (com.qianfanyun.base.util.basesetting.BaseSettingUtils.getInstance().getIntSetting(key) != 1) return false;
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }
}
