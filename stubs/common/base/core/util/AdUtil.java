// Stand-in for the ad SDK's common.base.core.util.AdUtil (native ads in the info flow): no ad SDK runs here, so no ad is ever loaded.
package common.base.core.util;

import android.content.Context;
import android.view.ViewGroup;

import common.ad.sdk.listener.NativeAdCallback;

public class AdUtil {
    /** An ad view can be shown again while it is still set up. */
    public static boolean isAdViewValid(ViewGroup adView) {
        return adView != null;
    }

    /** Asks for a native ad of adId; the stand-in has none, so callback is never told of one. */
    public static void loadNativeAd(Context context, String adId, NativeAdCallback callback) {
    }
}
