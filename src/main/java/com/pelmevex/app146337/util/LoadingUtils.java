/*
 * Keeps at most one non-cancellable progress dialog in a static field. showLoading closes any
 * earlier dialog before opening a new one on the top activity, and dismissLoading closes the
 * dialog and clears the field.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wangjing.utilslibrary.ActivityStackUtils;

/** A blocking "loading" dialog over the top screen. */
public class LoadingUtils {
    private static ProgressDialog dialog;

    public static void init() {
        dialog = null;
    }

    /** type picks the message: 6 = the skin is being downloaded. */
    @SuppressWarnings("deprecation")
    public static void showLoading(int type) {
        Activity top = ActivityStackUtils.getTopActivity();
        // With no activity on the stack, nothing is shown and any existing dialog stays as it is.
        if (top == null) return;
        dismissLoading();
        dialog = new ProgressDialog(top);
        dialog.setMessage(type == 6 ? "正在加载皮肤..." : "加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        dialog = null;
    }
}
