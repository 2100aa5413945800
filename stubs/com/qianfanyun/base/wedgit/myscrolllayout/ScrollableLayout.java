// Stand-in for the maker's com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout: a vertical layout whose first child (the header) scrolls away before the page below scrolls.
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * The layout is as tall as its parent plus the scrollable part of the header (header height minus
 * toolbar height); a vertical drag scrolls it between 0 and maxY while the page is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        if (!canScroll) scrollTo(0, 0);
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        maxY = header == null ? 0 : Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (maxY > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy > 0;
                    dragging = up ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) onScrollListener.onScroll(t, maxY);
    }
}
