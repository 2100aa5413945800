package com.pelmevex.app146337.activity.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the red packet's body over its top area. With a story (mode 2) the body moves down to open
 * the story banner and back up to close it over the brand cover; slide percent 0 is open and 1 is
 * closed. Mode 1 keeps the body in place; mode 0 moves it by the offset given (negative: up).
 */
public class MoveGroupView extends RelativeLayout {
    public static final long SLIDE_MILLIS = 300;

    public interface ViewStateListener {
        void onReset();

        void onSlide(float percent);

        void close();

        void open();
    }

    private View body;
    private int mode;
    private int offset;
    private boolean opened;
    private ViewStateListener listener;
    private ValueAnimator animator;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPosition(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        this.offset = offset;
        opened = mode == 2;
        body.setTranslationY(mode == 2 ? openDistance() : mode == 1 ? 0 : offset);
    }

    /** How far the body moves down to open the story: half of this view's width. */
    private float openDistance() {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return w * 0.5f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (body != null && mode == 2 && (animator == null || !animator.isRunning())) {
            body.setTranslationY(opened ? openDistance() : 0);
        }
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        if (mode != 2 || body == null) {
            if (listener != null) listener.onReset();
            return;
        }
        if (opened) close();
        else open();
    }

    public void open() {
        slide(true);
    }

    public void close() {
        slide(false);
    }

    private void slide(final boolean toOpen) {
        if (body == null || mode != 2) return;
        if (animator != null) animator.cancel();
        final float from = body.getTranslationY();
        final float to = toOpen ? openDistance() : 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SLIDE_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = from + (to - from) * (float) animation.getAnimatedValue();
                body.setTranslationY(y);
                float distance = openDistance();
                if (listener != null && distance > 0) listener.onSlide(1 - Math.max(0, Math.min(1, y / distance)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                opened = toOpen;
                if (listener != null) {
                    if (toOpen) listener.open();
                    else listener.close();
                }
            }
        });
        animator.start();
    }
}
