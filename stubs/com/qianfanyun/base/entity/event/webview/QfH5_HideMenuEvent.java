// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent (a page hides (1) or shows its menu entries).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class QfH5_HideMenuEvent extends BaseJsEvent {
    private final int type;
    private final int hideMenu;

    public QfH5_HideMenuEvent(int type, int hideMenu, String tag) {
        this.type = type;
        this.hideMenu = hideMenu;
        setTag(tag);
    }

    public int getType() {
        return type;
    }

    public int getHideMenu() {
        return hideMenu;
    }
}
