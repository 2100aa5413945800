/*
 * Opens a screen whose only content is a HomeContentPayVideoListOutFragment placed into
 * fl_container. This shows the paid video list outside the main screen's tabs.
 */
package com.pelmevex.app146337.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.video.HomeContentPayVideoListOutFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The paid videos (videoList links): the main screen's video tab (HomeContentPayVideoListOutFragment) on its own.
 */
public class PayVideoListActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; init passes nothing on to the fragment.
     */
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        loadRootFragment(R.id.fl_container, new HomeContentPayVideoListOutFragment());
    }

    @Override
    public void setAppTheme() {
    }
}
