package com.pelmevex.app146337.activity.redpacket;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.RedPacketDetailsActivity); its screen's work belongs to its area.
 */
public class RedPacketDetailsActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_details);
    }

    @Override
    public void setAppTheme() {
    }
}
