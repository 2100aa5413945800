// Stand-in for Tencent X5 SDK's com.tencent.smtt.sdk.DownloadListener (a link the X5 web view cannot show, to download).
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
