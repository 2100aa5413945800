// Stand-in for Tencent X5 SDK's com.tencent.smtt.sdk.ValueCallback (a result handed back by the X5 web view).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
