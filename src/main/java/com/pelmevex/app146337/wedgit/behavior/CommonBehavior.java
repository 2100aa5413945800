/*
 * Moves a header view with the vertical nested scrolling of a sibling list inside a
 * CoordinatorLayout. A scroll step toward the list's end animates the header out, and a step back
 * animates it to its resting place. onNestedPreScroll picks hide or show by the sign of dy, and
 * both go through animate, which shares animatingTo with reset so that repeated steps in one
 * direction do not restart the animation. from attaches the behavior and stores the view that
 * show() and reset() act on.
 */
package com.pelmevex.app146337.wedgit.behavior;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A column's header over its list (a board or a topic): it slides out of sight (up, or down for
 * Gravity.BOTTOM) while the list scrolls on, and back when the list scrolls back; reset/show bring
 * it back at once. Inside a channel the channel moves the page, and the header stays.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    public View view;
    public boolean inChannel;
    public int gravity = Gravity.TOP;
    public int hideHeight;
    public int offset;
    public int bottomScrollDistance;
    public int autoScrollDistance;
    public long duration = 300;
    public TimeInterpolator interpolator;
    /**
     * Target of the running or last animation; NaN compares unequal to every float, so the first
     * animate call always starts.
     */
    private float animatingTo = Float.NaN;

    /** The behavior of view, set on its CoordinatorLayout parameters when it has none yet. */
    public static CommonBehavior from(View view) {
        CommonBehavior behavior = null;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> current = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            // An existing CommonBehavior is reused so its settings survive; any other behavior is
            // replaced.
            if (current instanceof CommonBehavior) behavior = (CommonBehavior) current;
            else ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior = new CommonBehavior());
        }
        // Parameters that are not CoordinatorLayout ones get a detached behavior: no scroll
        // reaches it, but show() and reset() still move the view.
        if (behavior == null) behavior = new CommonBehavior();
        behavior.view = view;
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setHideHeight(int hideHeight) {
        this.hideHeight = hideHeight;
        return this;
    }

    public CommonBehavior setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CommonBehavior setBottomScrollDistance(int bottomScrollDistance) {
        this.bottomScrollDistance = bottomScrollDistance;
        return this;
    }

    public CommonBehavior setAutoScrollDistance(int autoScrollDistance) {
        this.autoScrollDistance = autoScrollDistance;
        return this;
    }

    public CommonBehavior setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget, @NonNull View target, int axes, int type) {
        // Only vertical scrolls are taken; in a channel it declines, so no pre-scroll calls come
        // and the header stays put.
        return !inChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy is not written into consumed, so the list still scrolls by the whole amount; a dy of
        // 0 does nothing.
        if (dy > 0) hide(child);
        else if (dy < 0) show(child);
    }

    private void hide(View child) {
        // Out of sight by its own height: a 120 px header goes to -120 at the top, or to 140 at
        // the bottom with offset 20.
        float to = gravity == Gravity.BOTTOM ? child.getHeight() + offset : -child.getHeight();
        if (child.getTranslationY() != to) animate(child, to);
    }

    private void show(View child) {
        if (child.getTranslationY() != 0) animate(child, 0);
    }

    private void animate(View child, float to) {
        if (to == animatingTo) return;
        animatingTo = to;
        child.animate().cancel();
        child.animate().translationY(to).setDuration(duration).setInterpolator(interpolator).start();
    }

    public void show() {
        if (view != null) show(view);
    }

    public void reset() {
        if (view != null) {
            view.animate().cancel();
            // Cleared so that the next hide or show is not skipped as a repeat of the cancelled
            // target.
            animatingTo = Float.NaN;
            view.setTranslationY(0);
        }
    }
}
