// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.SslError (a certificate error of a page).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
