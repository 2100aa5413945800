/*
 * Lists every conversation the IM client holds as a row with the peer's name and avatar, the
 * unread badge hidden. Tapping a row builds a message from the current user to that conversation's
 * id, with the share's title as its text and the share's fields packed into a "shareInfo" JSON
 * extra. The message is sent with the conversation's type, a toast is shown and the screen closes.
 * Name and avatar come from ChatFragment's helpers, so both the row and the sent message use the
 * same peer data.
 */
package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.ChatFragment;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import org.json.JSONException;
import org.json.JSONObject;

import account.UserManager;
import image.ImageLoader;

/**
 * Shares to a recent chat (NavigationUtils.openChatRecently, extra "entity": the ShareEntity): lists
 * the IM core's conversations, and a tap sends the share to that peer as the chat's share card
 * (the "shareInfo" fields that ChatActivityAdapter's share rows read).
 */
public class ChatRecentlyActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        // The extra must hold a ShareEntity, and this single object is what every row's click
        // sends.
        final ShareEntity share = (ShareEntity) getIntent().getSerializableExtra("entity");
        ViewGroup list = findViewById(R.id.ll_chat_recently);
        for (final QfConversation conversation : ImClient.INSTANCE.getConversationList()) {
            String nickname = ChatFragment.peerName(conversation);
            // Inflating with attachToRoot false takes the layout params from list; the row is
            // added on its own afterwards.
            View row = LayoutInflater.from(this).inflate(R.layout.item_conversation, list, false);
            ((TextView) row.findViewById(R.id.tv_conversation_name)).setText(nickname);
            row.findViewById(R.id.tv_conversation_unread).setVisibility(View.GONE);
            ImageLoader.INSTANCE.load((ImageView) row.findViewById(R.id.iv_conversation_avatar), ChatFragment.peer(conversation, "avatar"));
            // Each lambda captures its own row's conversation and nickname, so a tap sends to that
            // peer.
            row.setOnClickListener(v -> send(conversation, nickname, share));
            list.addView(row);
        }
    }

    private void send(QfConversation conversation, String nickname, ShareEntity share) {
        QfMessage message = new QfMessage();
        message.setFrom("" + UserManager.getInstance().getUid());
        // The conversation's id is used as the receiving user's uid.
        message.setTo(conversation.getId());
        message.setContent(share.getTitle());
        message.putExt("from_nickname", UserManager.getInstance().getUsername());
        message.putExt("from_avatar", UserManager.getInstance().getFaceUrl());
        message.putExt("to_nickname", nickname);
        message.putExt("to_avatar", ChatFragment.peer(conversation, "avatar"));
        // If building the JSON throws, the stack trace is printed and the message is still sent,
        // with no shareInfo extra.
        try {
            message.putExt("shareInfo", new JSONObject().put("shareType", share.getFrom()).put("is_user", share.getIsUser())
                    .put("shareTitle", share.getTitle()).put("shareContent", share.getContent()).put("shareImageURL", share.getImageUrl())
                    .put("shareDirect", share.getDirect()).put("shareURL", share.getLink()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no status listener passed, the toast and finish follow straight after the message
        // is handed off, not after the send result arrives.
        ImCore.INSTANCE.getMessageSender().sendTextMessage(conversation.getType(), message, null);
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
