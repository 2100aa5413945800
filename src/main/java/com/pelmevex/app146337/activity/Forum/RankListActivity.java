package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The reward ranking of a thread or short video (NewDetailVideoAdapter, SystemPostActivity: tid, type,
 * data: a RewardDataEntity, type_header). Written from its callers: no file names its list (README).
 */
public class RankListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
    }

    @Override
    public void setAppTheme() {
    }
}
