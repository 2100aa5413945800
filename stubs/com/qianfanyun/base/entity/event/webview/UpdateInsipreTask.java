// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.UpdateInsipreTask (a page's reward task changed).
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class UpdateInsipreTask extends BaseJsEvent {
    public UpdateInsipreTask(String tag) {
        setTag(tag);
    }
}
