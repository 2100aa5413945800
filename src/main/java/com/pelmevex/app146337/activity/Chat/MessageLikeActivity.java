package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened only by the router map (QfRouterClass.MessageLikeActivity), with no extras. No first-commit
 * file names a list of likes: message/list (ChatGroupApi.getMessageList) comes as ChatMessageData,
 * with no fields, and no file names its types, so it shows nothing (README: screens written from
 * their callers).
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
