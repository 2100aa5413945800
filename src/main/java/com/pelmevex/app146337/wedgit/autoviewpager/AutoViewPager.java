package com.pelmevex.app146337.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A carousel: it turns to the next page every few seconds while it is on screen; a page change
 * is reported to the restart listener, so the carousel can start there again after a rebind.
 */
public class AutoViewPager extends ViewPager {
    public static final long INTERVAL = 4000;
    private OnRestartListener onRestartListener;
    private boolean autoScroll = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public interface OnRestartListener {
        void onRestart(int position);
    }

    private final OnPageChangeListener restartNotifier = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (onRestartListener != null) onRestartListener.onRestart(position);
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(restartNotifier);
    }

    /** Keeps the restart listener: only the listeners added from outside go. */
    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        addOnPageChangeListener(restartNotifier);
    }

    public void setOnRestartListener(OnRestartListener listener) {
        this.onRestartListener = listener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
