package com.pelmevex.app146337.util;

import com.qianfan.qfim.core.ImCore;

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

    /** Shows the server's message about the account in a one-button dialog. */
    public static void showMessageDialog(android.app.Activity activity, String msg) {
        final com.qianfanyun.base.wedgit.dialog.Custom2btnDialog dialog = new com.qianfanyun.base.wedgit.dialog.Custom2btnDialog(activity);
        dialog.getOkButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showInfo(msg, "知道了");
    }
}
