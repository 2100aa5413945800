package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * An incoming call from uid (extras uid, isComingCall, nickname, headimagename), opened by CallReceiver;
 * it shows the caller's name. The call itself needs an audio/video engine, which is not rebuilt here.
 */
public class VoiceCallActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_call);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    public void setAppTheme() {
    }
}
