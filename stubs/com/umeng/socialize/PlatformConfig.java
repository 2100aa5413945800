// Stand-in for Umeng share's com.umeng.socialize.PlatformConfig: keeps each platform's keys and file provider; no platform SDK runs here.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /** platform name -> its keys, and platform name -> its file provider authority. */
    public static final Map<String, String[]> keys = new HashMap<>();
    public static final Map<String, String> fileProviders = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) { keys.put("wechat", new String[]{appId, appSecret}); }

    public static void setWXFileProvider(String authority) { fileProviders.put("wechat", authority); }

    public static void setSinaWeibo(String appId, String appSecret, String callbackUri) { keys.put("sina", new String[]{appId, appSecret, callbackUri}); }

    public static void setSinaFileProvider(String authority) { fileProviders.put("sina", authority); }

    public static void setQQZone(String appId, String appSecret) { keys.put("qq", new String[]{appId, appSecret}); }

    public static void setQQFileProvider(String authority) { fileProviders.put("qq", authority); }

    public static void setWXWork(String corpId, String secret, String agentId, String schema) { keys.put("wxwork", new String[]{corpId, secret, agentId, schema}); }

    public static void setWXWorkFileProvider(String authority) { fileProviders.put("wxwork", authority); }
}
