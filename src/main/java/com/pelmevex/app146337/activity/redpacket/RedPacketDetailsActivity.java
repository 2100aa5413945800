package com.pelmevex.app146337.activity.redpacket;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A red packet's details (NavigationUtils.openRedPacketDetail from a chat's packet row, the share sheet's
 * red packet record: pid). Written from its callers: no file names an API or entity for a pid (README).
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
