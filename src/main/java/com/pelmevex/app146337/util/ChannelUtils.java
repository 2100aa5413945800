package com.pelmevex.app146337.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;

/**
 * Opens links: web addresses in the app's web view, app links through the activities that
 * declare them in the manifest.
 */
public class ChannelUtils {
    /** The last link handed over, for the screens that report where they were opened from. */
    public static String lastUrl;

    /** A password as the server takes it (Base64 of its bytes, like the login's). */
    public static String encodePassword(String password) {
        return android.util.Base64.encodeToString(password.getBytes(), android.util.Base64.NO_WRAP);
    }

    public static Intent getIntent(Context context, String url, Bundle bundle) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) return null;
        Uri uri = Uri.parse(url);
        Intent intent;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
        } else {
            // An app link goes to the handler of its scheme (route.DeepLinkRouter); null when that
            // handler opened the screen itself or nothing takes the link.
            intent = route.DeepLinkRouter.route(context, url, bundle);
            if (intent == null) return null;
        }
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /** Opens url (a web address or an app link); isNeedLogin as in jumpWithLogin. */
    public static void openUrl(Context context, String url, boolean isNeedLogin) {
        jumpWithLogin(context, url, isNeedLogin);
    }

    public static void openDirect(Context context, String direct, boolean isNeedLogin) {
        openUrl(context, direct, isNeedLogin);
    }

    /** Opens the board list to pick the board to publish in; sid is the classification to preselect. */
    public static void jumpToSelectForum(Context context, int sid) {
        Intent intent = new Intent(context, com.pelmevex.app146337.activity.Forum.Forum_AllActivity.class);
        intent.putExtra("sid", sid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a mini program's direct link (an app link such as gominiprogram) from activity. */
    public static void jumpMiniProgram(android.app.Activity activity, String direct, boolean newTask) {
        if (activity == null || TextUtils.isEmpty(direct)) return;
        handleUrl(activity, direct, newTask, null, false);
    }

    /** The distribution channel of this build. */
    public static String getChannel() {
        return com.wangjing.utilslibrary.ResourceConfigUtils.getString(com.pelmevex.app146337.R.string.channel);
    }

    /** Opens path for a result (requestCode) when the context is an activity. */
    public static void jump(Context context, String path, int requestCode, int ruleType) {
        Intent intent = getIntent(context, path, null);
        if (intent == null) return;
        if (context instanceof android.app.Activity && requestCode > 0) {
            ((android.app.Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens path; a path that needs login opens the login screen instead while no one is logged
     * in. Returns 1 when path was opened, 0 otherwise.
     */
    public static int jumpWithLogin(Context context, String path, Boolean isNeedLogin) {
        if (Boolean.TRUE.equals(isNeedLogin) && !account.UserManager.getInstance().isLogin()) {
            Intent login = router.QfRouter.getIntent(context, com.qianfanyun.base.router.QfRouterClass.Login);
            if (login != null) {
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(login);
            }
            return 0;
        }
        Intent intent = getIntent(context, path, null);
        if (intent == null) return 0;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 1;
    }

    /** Opens a classified-info list page: params is its link, defaltTitle its title. */
    public static void toTypeIntent(Context context, int index, String params, String channelSetId, String defaltTitle,
                                    int tab_sequence, String isInSearchMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("channel_set_id", channelSetId);
        bundle.putString("title", defaltTitle);
        bundle.putInt("tab_sequence", tab_sequence);
        bundle.putString("is_in_search_mode", isInSearchMode);
        handleUrl(context, params, true, bundle, false);
    }

    /**
     * Opens url. newTask adds FLAG_ACTIVITY_NEW_TASK (a caller without an activity);
     * fromLaunch marks a link the app was started with.
     */
    public static void handleUrl(Context context, String url, boolean newTask, Bundle bundle, boolean fromLaunch) {
        lastUrl = url;
        Intent intent = getIntent(context, url, bundle);
        if (intent == null) return;
        if (newTask || fromLaunch) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_launch", fromLaunch);
        context.startActivity(intent);
    }
}
