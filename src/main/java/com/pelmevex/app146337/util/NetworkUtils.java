/*
 * Network helpers: classify the active connection, check that one is up, and show debug dialogs on
 * whichever activity is on top of the stack. showNetworkError always logs the url and error, and
 * only when the "open_network_debug" preference is on does it replace the shared static dialog on
 * the UI thread. Its buttons open the failing url in a viewer or copy the whole accumulated log.
 * showDebugInfoDialog builds a separate, unshared dialog for copying a given text.
 */
package com.pelmevex.app146337.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.qianfanyun.base.util.LogUtils;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClipboardUtils;

import dialog.DebugDialog;
import dialog.DebugInfoDialog;
import prefs.PreferenceManager;

public class NetworkUtils {

    /**
     * Holds the most recent network error dialog so the next error can dismiss it before showing
     * its own. Only one is kept at a time.
     */
    public static DebugDialog debugDialog;

    public static DebugDialog getDebugDialog() {
        return debugDialog;
    }

    public static void setDebugDialog(DebugDialog debugDialog) {
        NetworkUtils.debugDialog = debugDialog;
    }

    /**
     * 获取当前的网络状态 0：没有网络 1：WIFI网络 2：移动网络
     */
    public static String getNetworkType(Context context) {
        // Stays "0" when there is no manager, no connected network, a connection that is neither
        // wifi nor mobile, or when an exception is thrown.
        String netType = "0"; // 网络状态
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo mobNetInfo = connMgr.getActiveNetworkInfo();
                if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    if (mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
                        netType = "1";
                    } else if (mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {// 当前使用移动网络
                        netType = "2";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * url is only logged and opened from the dialog's confirm button and is never checked here.
     */
    public static void showNetworkError(final String error, String url) {
        LogUtils.getInstance().log("url==" + url + "\nerror==" + error);
        if (PreferenceManager.getInstance().getBoolean("open_network_debug", false)) {
            // With no activity on the stack the error is logged but no dialog appears.
            final Activity activity = ActivityStackUtils.getTopActivity();
            if (activity != null) {
                // All dialog creation and dismissal happen inside this runnable on the activity's
                // UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //先结束上一个
                        if (getDebugDialog() != null && !activity.isFinishing()) {
                            try {
                                getDebugDialog().dismiss();
                            } catch (Exception e) {
                                // The previous dialog's window may already be gone with its activity.
                                e.printStackTrace();
                            }
                        }
                        // The new dialog replaces the stored one before its listeners are set, so
                        // the getters below all refer to it.
                        setDebugDialog(new DebugDialog(activity));
                        getDebugDialog().setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_VIEW with the failing url lets an external app such as a
                                // browser retry the request.
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity.startActivity(intent);
                            }
                        });
                        getDebugDialog().setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the whole accumulated log content, not just this error,
                                // as the diagnostic report.
                                String msg = LogUtils.getInstance().logContent.toString();
                                ClipboardUtils.copyText(v.getContext(), "error", msg);
                                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        getDebugDialog().showInfo("网络调试","到浏览器中测试或者查看诊断报告\n" + error, "浏览器中测试", "复制报错");
                    }
                });
            }
        }
    }

    /**
     * Unlike getNetworkType, this does not catch exceptions. The active network must report both
     * isConnected() and the CONNECTED state for the result to be true.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cManager != null) {
            NetworkInfo info = cManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when no activity is on the stack. Each call creates its own dialog and does not
     * touch the shared debugDialog field.
     */
    public static void showDebugInfoDialog(String info) {
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity != null) {
            DebugInfoDialog dialog = new DebugInfoDialog(activity);
            {
                dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm copies the given info text to the clipboard and then closes the
                        // dialog. Cancel only closes it.
                        ClipboardUtils.copyText(activity, "七牛调试信息", info);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("网络调试", "复制调试信息到粘贴板", "复制", "取消");
            }
        }
    }
}
