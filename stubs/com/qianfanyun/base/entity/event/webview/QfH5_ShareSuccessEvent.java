// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent (a share went out, on platform platType).
package com.qianfanyun.base.entity.event.webview;

public class QfH5_ShareSuccessEvent {
    private final int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
