// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent (a share failed, with why).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_ShareFailedEvent {
    private final String failedReason;

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
