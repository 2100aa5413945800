/*
 * A FrameLayout that, on each startLikeAnimation call, adds a video_zan heart filling the frame.
 * The heart grows by half while fading out over 600 ms and is then removed.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app146337.R;

/**
 * The layer a video row shows its like animation on.
 */
public class VideoLikeView extends FrameLayout {
    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A heart where the view stands, that grows and fades. */
    public void startLikeAnimation() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.video_zan);
        // Each call adds its own heart, so quick repeated calls give overlapping hearts instead of
        // restarting one.
        addView(heart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Removing the heart in the end action keeps finished hearts from piling up as
                // children.
                removeView(heart);
            }
        }).start();
    }
}
