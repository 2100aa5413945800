// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.SslErrorHandler (goes on or stops after a certificate error).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
