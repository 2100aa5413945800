// Stand-in for the maker's com.qianfanyun.base.wedgit.slideback.SwipePanel (the swipe-back edge of a screen).
package com.qianfanyun.base.wedgit.slideback;

public class SwipePanel {
    /** Told when the user swipes the screen away from its edge (activeSlide: the edge). */
    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int activeSlide);
    }

    public boolean closed;

    public void close(boolean animate) {
        closed = true;
    }
}
