// Stand-in for Tencent X5 SDK's com.tencent.smtt.sdk.WebChromeClient (only its file-chooser parameters are used).
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /** What a page's file input asks for. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract int getMode();
    }
}
