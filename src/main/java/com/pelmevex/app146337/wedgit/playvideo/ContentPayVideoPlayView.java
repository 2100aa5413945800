package com.pelmevex.app146337.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player area of a paid-content video, as the video detail header lays it out.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    public ContentPayVideoPlayView(Context context) {
        super(context);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
