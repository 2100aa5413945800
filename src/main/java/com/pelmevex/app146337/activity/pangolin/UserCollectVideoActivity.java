/*
 * Shows the user's collected videos by putting a fragment from VideoManager.getCollectVideoPage
 * into layout2, below a toolbar whose close area finishes the activity. The fragment is added only
 * when none with its tag exists yet.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import video.VideoManager;

/**
 * 用户收藏的视频页
 */
public class UserCollectVideoActivity extends BaseActivity {

    public String videoTag = "UserCollectVideoActivity";

    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;

    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_collect_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // 穿山甲--收藏视频
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment videoFragment = VideoManager.getInstance().getCollectVideoPage(videoTag);
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, videoFragment, "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }
}
