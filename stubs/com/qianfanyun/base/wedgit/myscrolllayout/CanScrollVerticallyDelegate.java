// Stand-in for the maker's com.qianfanyun.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate: a page that tells its scrolling parent whether it can still scroll.
package com.qianfanyun.base.wedgit.myscrolllayout;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
