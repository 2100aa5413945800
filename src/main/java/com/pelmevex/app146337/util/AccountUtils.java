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
}
