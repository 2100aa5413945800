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
