package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened only by the router map (QfRouterClass.VoiceCallMsgActivity), with no extras. The call itself
 * shows on VoiceCallActivity (CallReceiver), and no first-commit file says what this screen shows or
 * sends, so it shows nothing (README: screens written from their callers).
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
