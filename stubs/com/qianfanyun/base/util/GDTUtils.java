// Stand-in for the maker's com.qianfanyun.base.util.GDTUtils (Tencent GDT ad SDK, not available): there is no ad network, so a splash request ends with onNoAD.
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.gdt.GDTSplashADListener;

public class GDTUtils {
    private static String appId;
    /** Whether in-list ads may be asked for; there is no ad network, so none are. */
    public static boolean adEnabled = false;

    /** An in-list ad for the top modules into container: there is no ad network, so it stays empty. */
    public static void loadAd(Activity activity, java.util.List<?> top, ViewGroup container, String position) {
    }

    /** Takes an ad view off its container. */
    public static void destroyAd(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId,
                                    String adId, final GDTSplashADListener listener, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD();
            }
        });
    }
}
