package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Creating a chat group (newgroup links): limit groups allowed, max members, now groups owned. Its screen's work belongs to its area.
 */
public class NewGroupActivity extends BaseActivity {
    public int limit;
    public int max;
    public int now;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        limit = getIntent().getIntExtra("limit", 0);
        max = getIntent().getIntExtra("max", 0);
        now = getIntent().getIntExtra("now", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
