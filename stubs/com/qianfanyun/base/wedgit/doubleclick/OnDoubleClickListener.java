// Stand-in for the maker's com.qianfanyun.base.wedgit.doubleclick.OnDoubleClickListener (told of a double tap).
package com.qianfanyun.base.wedgit.doubleclick;

public interface OnDoubleClickListener {
    void onDoubleClick();
}
