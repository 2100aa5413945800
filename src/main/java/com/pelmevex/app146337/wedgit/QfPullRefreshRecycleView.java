package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh list as the app's list screens lay it out.
 */
public class QfPullRefreshRecycleView extends FrameLayout {
    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
