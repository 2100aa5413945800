// Stand-in for the maker's com.qianfanyun.base.util.ReportUtils: opens the site's report page for a thread, a short post, a content or a user in the app's web view (the page's path is a guess).
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

public class ReportUtils {
    public static void reportThread(Context context, int tid, int authorId) {
        open(context, "type=thread&id=" + tid + "&uid=" + authorId);
    }

    public static void reportPai(Context context, int id, int uid) {
        open(context, "type=pai&id=" + id + "&uid=" + uid);
    }

    public static void reportContent(Context context, int id) {
        open(context, "type=content&id=" + id);
    }

    public static void reportUser(Context context, int id, int uid) {
        open(context, "type=user&id=" + id + "&uid=" + uid);
    }

    private static void open(Context context, String query) {
        String site = BaseSettingUtils.getInstance().getSiteUrl();
        if (site == null) site = "";
        if (!site.isEmpty() && !site.endsWith("/")) site = site + "/";
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".webviewlibrary.SystemWebviewActivity");
        intent.putExtra("url", site + "wap/report?" + query);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
