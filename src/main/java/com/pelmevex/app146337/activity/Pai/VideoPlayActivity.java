/*
 * Shows the cover image while the video at video_path prepares, then hides the cover and plays.
 * The video loops unless no_loop is true, and tapping either the cover or the video closes the
 * screen.
 */
package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import image.ImageLoader;

/**
 * Plays a chat's video (extras from ChatActivityAdapter's video rows: video_path, cover_url shown
 * until it plays, no_loop: false loops it); a tap closes it.
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        final ImageView cover = findViewById(R.id.iv_cover);
        ImageLoader.INSTANCE.loadImage(cover, getIntent().getStringExtra("cover_url"));
        // no_loop defaults to false, so a caller that sends no such extra gets a looping video.
        final boolean loop = !getIntent().getBooleanExtra("no_loop", false);
        VideoView videoView = findViewById(R.id.videoView);
        // Looping is set on the MediaPlayer only once it is prepared, since the listener is where
        // the player is handed over; the cover is hidden at the same moment.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(loop);
            cover.setVisibility(View.GONE);
        });
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoView.start();
        cover.setOnClickListener(v -> finish());
        videoView.setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
