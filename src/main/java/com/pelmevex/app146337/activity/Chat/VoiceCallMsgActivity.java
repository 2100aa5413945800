package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.VoiceCallMsgActivity); its screen's work belongs to its area.
 */
public class VoiceCallMsgActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voice_call_msg);
    }

    @Override
    public void setAppTheme() {
    }
}
