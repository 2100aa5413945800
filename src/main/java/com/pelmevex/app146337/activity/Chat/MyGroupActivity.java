package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's chat groups (chatgrouplist links). Its screen's work belongs to its area.
 */
public class MyGroupActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
    }

    @Override
    public void setAppTheme() {
    }
}
