// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent (a page asks to share to one platform (1 WeChat, 2 Moments, 3 QQ, 4 QZone, 5 Weibo, 6 system)).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_OpenShareEvent extends BaseJsEvent {
    private final int platform;

    public QfH5_OpenShareEvent(int platform, String tag) {
        this.platform = platform;
        setTag(tag);
    }

    public int getPlatform() {
        return platform;
    }
}
