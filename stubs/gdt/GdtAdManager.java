// Stand-in for the GDT (Tencent ad SDK) native video ads (the SDK cannot be had): there is no ad network, so every load fails.
package gdt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qianfanyun.base.gdt.GDTNativeADUnifiedListener;

public class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    /** Loads the native video ad adId into container; with no ad network the listener hears loadFail. */
    public void loadNativeADUnifiedVideoAd(Context context, String adId, ViewGroup container, final GDTNativeADUnifiedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.loadFail();
            }
        });
    }

    /** Pauses the playing ad video (none plays here). */
    public void videoAdPause() {
    }
}
