// Stand-in for the ad SDK's common.ad.sdk.listener.NativeAdCallback: told when a native ad was loaded (the SDK stand-in loads none).
package common.ad.sdk.listener;

import android.view.ViewGroup;

public interface NativeAdCallback {
    default void onAdLoaded(ViewGroup adView) {
    }
}
