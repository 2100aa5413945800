package com.pelmevex.app146337.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A video's text that folds to a few lines and expands on request.
 */
public class ExpandTextView extends LinearLayout {
    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
