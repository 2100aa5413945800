// Stand-in for the maker's com.qianfanyun.base.util.SdkPreInitializer (SDK set-up that needs no consent); no SDKs here, it records the call.
package com.qianfanyun.base.util;

public class SdkPreInitializer {
    public static boolean preInitialized;

    public static void preInit() {
        preInitialized = true;
    }
}
