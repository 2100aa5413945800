package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** The list of rewards given and received (opened from the wallet's "打赏明细"); its screen's work belongs to its area. */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_reward_detail);
    }

    @Override
    public void setAppTheme() {
    }
}
