package com.pelmevex.app146337.activity;

import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;

/**
 * The router map's other name (QfRouterClass.VideoFullScreenActivity) for the full-screen video
 * player, VideoPlayActivity: the same video_path, cover_url and no_loop. No first-commit file opens it.
 */
public class VideoFullScreenActivity extends VideoPlayActivity {
}
