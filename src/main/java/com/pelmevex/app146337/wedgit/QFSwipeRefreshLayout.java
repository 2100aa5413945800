/*
 * A SwipeRefreshLayout subclass with only the two standard constructors and no added behaviour, so
 * layouts can name it directly.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh layout. */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {
    public QFSwipeRefreshLayout(Context context) {
        super(context);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
