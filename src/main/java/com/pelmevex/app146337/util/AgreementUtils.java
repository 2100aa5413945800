package com.pelmevex.app146337.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;

/** Opens the agreements and an ad's target link. */
public class AgreementUtils {

    public static void openPrivacyPolicy(Context context) {
        openAgreement(context, context.getString(R.string.privacy_policy));
    }

    public static void openServiceAgreement(Context context) {
        openAgreement(context, context.getString(R.string.service_agreement));
    }

    private static void openAgreement(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webview_from_mianze_notice", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen for a link or a screen that needs a logged-in user (the link
     * handlers' login forms goToLogin/startLogin/toLogin/jumpToLogin are mended to this one).
     */
    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, com.pelmevex.app146337.activity.LoginActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A publishing link's "content" parameter: the text the new post starts with. */
    public static String getContent(android.net.Uri uri) {
        return uri.getQueryParameter("content");
    }

    /** Opens an ad's or a module's target (a web address or an app link). */
    public static void jumpToDirect(Context context, String direct, Bundle bundle) {
        if (TextUtils.isEmpty(direct)) return;
        ChannelUtils.handleUrl(context, direct, false, bundle, false);
    }
}
