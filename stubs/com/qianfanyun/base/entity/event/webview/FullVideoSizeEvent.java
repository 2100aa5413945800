// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent (the size of the video a page shows full screen).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class FullVideoSizeEvent extends BaseJsEvent {
    private final int width;
    private final int height;

    public FullVideoSizeEvent(int width, int height, String tag) {
        this.width = width;
        this.height = height;
        setTag(tag);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
