package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A channel page (the link <scheme>://channel?cid=N, NavigationUtils.createChannelIntent). Its screen's work belongs to its area.
 */
public class ChannelActivity extends BaseActivity {
    public String cid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        cid = getIntent().getStringExtra("cid");
        // Opened by its link (<scheme>://channel?cid=N, ChannelHandler) the cid comes in the data.
        if (cid == null && getIntent().getData() != null) cid = getIntent().getData().getQueryParameter("cid");
    }

    @Override
    public void setAppTheme() {
    }
}
