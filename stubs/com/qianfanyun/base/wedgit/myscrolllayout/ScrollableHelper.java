// Stand-in for the maker's com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper: knows which page's view ScrollableLayout hands its scrolling to.
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

public class ScrollableHelper {
    /** A page of a ScrollableLayout: the view that scrolls once the header is gone. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer current;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        current = container;
    }

    /** True when the current page's view shows its first row (or there is none to scroll). */
    public boolean isTop() {
        View view = current == null ? null : current.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
