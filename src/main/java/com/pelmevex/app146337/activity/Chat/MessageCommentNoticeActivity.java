package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Opened by the router map (QfRouterClass.MessageCommentNoticeActivity) and the notice link
 * (NoticeHandler: the link's query parameters as extras). The reply notices of
 * message/reply-notice-list (ChatGroupApi.getReplyNoticeList) come as ChatCommentMessageData, whose
 * fields no first-commit file names, and no adapter shows them, so it shows nothing (README: screens
 * written from their callers).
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
