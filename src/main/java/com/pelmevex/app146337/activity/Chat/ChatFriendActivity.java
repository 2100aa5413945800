package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened by the router map (QfRouterClass.ChatFriendActivity) and the friend link (FriendHandler:
 * the link's query parameters as extras). The only list of its name, the dating messages of
 * message/jiaoyou-message-list (ChatGroupApi.getJiaoyouMessageList), comes as ChatFriendData, whose
 * fields no first-commit file names, and no adapter shows them, so it shows nothing (README: screens
 * written from their callers).
 */
public class ChatFriendActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_friend);
    }

    @Override
    public void setAppTheme() {
    }
}
