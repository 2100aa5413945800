package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A channel page (the link <scheme>://channel?cid=N, NavigationUtils.createChannelIntent): the
 * channel's ChannelFragment, given the cid and the rest of the extras.
 */
public class ChannelActivity extends BaseActivity {
    public String cid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        cid = getIntent().getStringExtra("cid");
        // Opened by its link (<scheme>://channel?cid=N, ChannelHandler) the cid comes in the data.
        if (cid == null && getIntent().getData() != null) cid = getIntent().getData().getQueryParameter("cid");
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putString("cid", cid);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_channel, ChannelFragment.newInstance(args, false)).commitAllowingStateLoss();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
