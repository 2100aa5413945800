// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension (the X5 core's extra calls).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
