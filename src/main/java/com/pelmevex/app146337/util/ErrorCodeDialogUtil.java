package com.pelmevex.app146337.util;

import android.app.Activity;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * Shows the server's message for the error codes that need the user's attention (80001, 80002)
 * in a one-button dialog.
 */
public class ErrorCodeDialogUtil {

    public static void showErrorDialog(Activity activity, int code, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.getOkButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showInfo(msg, "知道了");
    }
}
