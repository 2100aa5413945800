package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * The app's row of tabs over a ViewPager (one tab per page, titled by the adapter; a tap shows that
 * page): the same job as the qfui sliding tab layout, which does it.
 */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
