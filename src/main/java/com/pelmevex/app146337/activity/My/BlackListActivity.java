package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's blacklist (blackList links). Its screen's work belongs to its area.
 */
public class BlackListActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
    }

    @Override
    public void setAppTheme() {
    }
}
