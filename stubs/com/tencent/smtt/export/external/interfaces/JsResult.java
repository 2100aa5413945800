// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.JsResult (the answer to a page's alert/confirm).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
