/*
 * Shows a single switch for automatic video playback, stored under the "wifi_video" preference.
 * init binds the views, sets up the toolbar and listeners, and then sets the switch from the
 * stored flag, which defaults to off. Each toggle writes the flag at once and posts an
 * AutoPlayVideoEvent carrying the new state on MyApplication's bus.
 */
package com.pelmevex.app146337.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent;

import prefs.PreferenceManager;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.setting_video_togglebutton)
    ToggleButton btn_video;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlideBack();
        initToolbar();
        initListener();
        initToggleState();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);

        // Every change is saved immediately, so there is no separate save step and leaving the
        // screen keeps the last state.
        btn_video.setOnToggleChanged(new ToggleButton.ToggleChangeListener() {
            @Override
            public void onToggleChanged(boolean on) {
                PreferenceManager.getInstance().putBoolean("wifi_video", on);
                AutoPlayVideoEvent autoPlayVideoEvent = new AutoPlayVideoEvent();
                autoPlayVideoEvent.setAutoPlay(on);
                MyApplication.getBus().post(autoPlayVideoEvent);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // 隐藏系统自带标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initToggleState() {
        // Reads false when the key has never been written, so the switch starts off.
        boolean wifi_video = PreferenceManager.getInstance().getBoolean("wifi_video", false);
        if (wifi_video) {
            btn_video.toggleOn();
        } else {
            btn_video.toggleOff();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * Only delegates to the base class and releases nothing itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
