package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A topic's page (tagFeed links). Its screen's work belongs to its area.
 */
public class TagDetailActivity extends BaseActivity {
    public String tag_id;
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        tag_id = getIntent().getStringExtra("tag_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void setAppTheme() {
    }
}
