package com.pelmevex.app146337.activity.live;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Watching a live room (live links). Its screen's work belongs to its area.
 */
public class LookLiveActivity extends BaseActivity {
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_look_live);
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
    }

    @Override
    public void setAppTheme() {
    }
}
