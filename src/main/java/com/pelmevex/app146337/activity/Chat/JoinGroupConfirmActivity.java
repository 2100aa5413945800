package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** Joining the group gid (a group row's tap opens it with gid). */
public class JoinGroupConfirmActivity extends BaseActivity {
    public int gid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        gid = getIntent().getIntExtra("gid", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
