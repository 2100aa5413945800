package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.MessageCommentNoticeActivity); its screen's work belongs to its area.
 */
public class MessageCommentNoticeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_comment_notice);
    }

    @Override
    public void setAppTheme() {
    }
}
