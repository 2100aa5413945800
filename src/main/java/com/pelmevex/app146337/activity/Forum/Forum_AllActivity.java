package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The list of all boards (allforum links; also picks the board to publish in). Its screen's work belongs to its area.
 */
public class Forum_AllActivity extends BaseActivity {
    public String pagettitle;
    public int sid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        pagettitle = getIntent().getStringExtra("pagettitle");
        sid = getIntent().getIntExtra("sid", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
