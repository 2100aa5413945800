// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.IX5WebChromeClient (its custom-view callback).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** Told when the page's full-screen (custom) view is closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
