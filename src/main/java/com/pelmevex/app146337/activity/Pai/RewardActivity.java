package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Rewards the author of a short video (NewDetailVideoAdapter: data, a RewardDataEntity). Written from its
 * callers: no file names the reward's amounts or its pay call (README).
 */
public class RewardActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
    }

    @Override
    public void setAppTheme() {
    }
}
