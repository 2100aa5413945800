// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.WebResourceRequest (a request the X5 web view is about to make).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
