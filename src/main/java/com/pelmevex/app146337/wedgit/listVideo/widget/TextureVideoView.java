/*
 * Routes a VideoView's player events to one MediaPlayerCallback.
 */
package com.pelmevex.app146337.wedgit.listVideo.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view that hands the player's events to one callback.
 */
public class TextureVideoView extends VideoView {
    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);

        void onBufferingUpdate(MediaPlayer mp, int duration);

        void onCompletion(MediaPlayer mp);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        void onVideoSizeChanged(MediaPlayer mp, int what, int extra);
    }

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayerCallback(final MediaPlayerCallback callback) {
        // Buffering and video-size listeners belong to the MediaPlayer itself, which VideoView
        // exposes only once it is prepared, so they are attached there before onPrepared is
        // forwarded. Each call replaces the listeners set by the previous one.
        setOnPreparedListener(mp -> {
            mp.setOnBufferingUpdateListener(callback::onBufferingUpdate);
            mp.setOnVideoSizeChangedListener(callback::onVideoSizeChanged);
            callback.onPrepared(mp);
        });
        // The callback's return value decides whether VideoView treats the error as handled
        // instead of showing its own error dialog.
        setOnErrorListener(callback::onError);
        setOnCompletionListener(callback::onCompletion);
        setOnInfoListener(callback::onInfo);
    }
}
