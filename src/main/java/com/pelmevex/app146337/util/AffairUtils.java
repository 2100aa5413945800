/*
 * Shows a server notice as a dialog on the activity at the top of the stack. The dialog has a
 * title, text and a close button, plus a button that opens the notice's link when it has one.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.qianfanyun.base.entity.gold.AffairEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

/** Shows a notice the server pushed ("affair") over the top screen. */
public class AffairUtils {
    /** type: the server's "hasaffair" kind; the notice's link opens from its button. */
    public static void show(int type, final AffairEntity affair) {
        final Activity top = ActivityStackUtils.getTopActivity();
        // With no activity on screen, or no notice, nothing is shown.
        if (top == null || affair == null) return;
        // The dialog is built on the UI thread because the caller may be on another thread.
        top.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(top)
                        .setTitle(affair.getTitle())
                        .setMessage(affair.getContent());
                if (!TextUtils.isEmpty(affair.getDirect())) {
                    // The link button only appears when there is a link; an empty button text
                    // falls back to the default label.
                    builder.setPositiveButton(TextUtils.isEmpty(affair.getButton_text()) ? "查看" : affair.getButton_text(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ChannelUtils.handleUrl(top, affair.getDirect(), false, null, false);
                                }
                            });
                }
                // A null listener means the close button just dismisses the dialog.
                builder.setNegativeButton("关闭", null).show();
            }
        });
    }
}
