/*
 * A centred row of 6dp round dots for a ViewPager whose adapter is an AutoPagerAdapter: one dot
 * per real item, the current one white and the rest grey. setViewPager registers a page-change
 * listener, then rebuilds the dots at once and again on every page selection.
 */
package com.pelmevex.app146337.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** The dots under a carousel: one per real page, the current one white, the others grey. */
public class AutoCircleIndicator extends LinearLayout {
    private ViewPager pager;

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Each call adds another listener to the given pager. The pager is stored first because
        // update reads it.
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        update();
    }

    private void update() {
        removeAllViews();
        // Any other adapter, or none, leaves the row empty.
        if (!(pager.getAdapter() instanceof AutoPagerAdapter)) return;
        int count = ((AutoPagerAdapter<?>) pager.getAdapter()).getRealCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current position is mapped back to a real index by modulo; for example, with 3
            // items, current item 1501 makes dot 1 white.
            shape.setColor(count > 0 && pager.getCurrentItem() % count == i ? Color.WHITE : Color.GRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            // A margin of half a dot on each side leaves one dot-width between neighbouring dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
