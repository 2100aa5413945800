package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.VideoFullScreenActivity); its screen's work belongs to its area.
 */
public class VideoFullScreenActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_full_screen);
    }

    @Override
    public void setAppTheme() {
    }
}
