package com.pelmevex.app146337.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The web player area of a video, as the video detail header lays it out.
 */
public class WebViewPlayView extends FrameLayout {
    public WebViewPlayView(Context context) {
        super(context);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
