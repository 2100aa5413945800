package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A special-topic page. needShowFullAd: the start ad is due while this page is on top (it shows
 * the ad itself on ShowFullAdEvent). Its page belongs to the home area.
 */
public class HomeSpecialTopicActivity extends BaseActivity {
    public static boolean needShowFullAd = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_special_topic);
    }

    @Override
    public void setAppTheme() {
    }
}
