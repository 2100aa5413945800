package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.MessageLikeActivity); its screen's work belongs to its area.
 */
public class MessageLikeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_like);
    }

    @Override
    public void setAppTheme() {
    }
}
