package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/** A pager of zoomable pictures: FixedViewPager, under the name the picture preview uses. */
public class MultiTouchViewPager extends FixedViewPager {
    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
