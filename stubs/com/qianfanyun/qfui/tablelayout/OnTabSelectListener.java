// Stand-in for the maker's com.qianfanyun.qfui.tablelayout.OnTabSelectListener: what a QFSlidingTabLayout reports about tab taps.
package com.qianfanyun.qfui.tablelayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabPublish(int position);

    void onDoubleClick(int position);
}
