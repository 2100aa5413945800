// Stand-in for the maker's com.qianfanyun.base.wedgit.playvideo.ExoRenderView (the video surface of the player).
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExoRenderView extends FrameLayout {
    public ExoRenderView(Context context) {
        super(context);
    }

    public ExoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum ScaleType { FIT, FILL, CENTER_CROP }

    /** Told when playback starts or stops. */
    public static class RenderListener {
        public void onIsPlayingChanged(boolean playing) {
        }
    }

    public RenderListener renderListener;
    public boolean mute;
    public boolean paused;

    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void pause() {
        paused = true;
        if (renderListener != null) renderListener.onIsPlayingChanged(false);
    }
}
