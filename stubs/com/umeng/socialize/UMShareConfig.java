// Stand-in for Umeng share's com.umeng.socialize.UMShareConfig: how Sina authorizes (its app, or a web page); no platform SDK runs here.
package com.umeng.socialize;

public class UMShareConfig {
    public static final int AUTH_TYPE_SSO = 1;
    public static final int AUTH_TYPE_WEBVIEW = 2;
    int sinaAuthType = AUTH_TYPE_SSO;

    public void setSinaAuthType(int type) {
        sinaAuthType = type;
    }
}
