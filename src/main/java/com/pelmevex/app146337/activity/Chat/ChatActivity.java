package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app146337.util.MessageUtils;
import com.pelmevex.app146337.util.NavigationUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;

import account.UserManager;

/**
 * A private chat with the user uid (extras uid, nickname, headimagename, isShowMeetTips): the
 * conversation's messages through ChatActivityAdapter, a text box that sends (with the message
 * picked by the row menu's quote), the rows kept up with the IM core, and a tapped red packet's
 * details.
 */
public class ChatActivity extends BaseActivity {
    /** The uid of the user this screen chats with. */
    public static String toUserUid = "";

    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private ChatActivityAdapter adapter;
    private EditText input;
    private TextView quoteView;
    private QfMessage quoteMessage;
    private String nickname;
    private String headImage;
    private String peerUid;

    private final ImCore.ImSendMessageStatusListener sendStatusListener = new ImCore.ImSendMessageStatusListener() {
        @Override
        public void sendSuccess(QfMessage qfMessage) {
            refresh();
        }

        @Override
        public void sendFailure(QfMessage qfMessage, int code, String reason) {
            qfMessage.setSend_status(3);
            refresh();
        }
    };

    private final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            refresh();
        }

        @Override
        public void onMessageRead(QfMessage message) {
            refresh();
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            refresh();
        }

        @Override
        public void onUnReadMessageCountChanged() {
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        toUserUid = "" + extra("uid");
        peerUid = toUserUid;
        nickname = extra("nickname");
        headImage = extra("headimagename");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname);
        listView = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new ChatActivityAdapter(this, toUserUid, toUserUid, nickname, headImage, UserManager.getInstance().getFaceUrl(), 1,
                toUserUid, new Handler(Looper.getMainLooper()), sendStatusListener, getIntent().getBooleanExtra("isShowMeetTips", false));
        adapter.setOnQuoteListener(message -> {
            quoteMessage = message;
            quoteView.setText(MessageUtils.getMessageDigest(message));
            quoteView.setVisibility(View.VISIBLE);
        });
        listView.setAdapter(adapter);
        input = findViewById(R.id.et_chat_input);
        quoteView = findViewById(R.id.tv_chat_quote);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            input.setText("");
            sendText(text);
        });
        // a keyword picked in a service account's keyword reply is sent as the user's message
        adapter.textCallback = this::sendText;
        ImCore.INSTANCE.addMessageListener(messageListener);
        MyApplication.getBus().register(this);
        refresh();
    }

    /** A tapped red packet row (the adapter posts it): its details open. */
    public void onEvent(ChatRedPacketEntity entity) {
        NavigationUtils.openRedPacketDetail(this, entity.getPid());
    }

    /** An extra the screen was sent, or the same parameter of the chat link that opened it. */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        if (value == null && getIntent().getData() != null && getIntent().getData().isHierarchical()) {
            value = getIntent().getData().getQueryParameter(key);
        }
        return value;
    }

    /** Sends text to the peer (quoting the picked message, if any). */
    private void sendText(String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        QfMessage message = new QfMessage();
        message.setFrom("" + UserManager.getInstance().getUid());
        message.setTo(peerUid);
        message.setContent(text);
        message.putExt("from_nickname", UserManager.getInstance().getUsername());
        message.putExt("from_avatar", UserManager.getInstance().getFaceUrl());
        message.putExt("to_nickname", nickname);
        message.putExt("to_avatar", headImage);
        if (quoteMessage != null) {
            message.putExt("reference_message", JSON.toJSONString(quoteMessage));
            quoteMessage = null;
            quoteView.setVisibility(View.GONE);
        }
        ImCore.INSTANCE.getMessageSender().sendTextMessage(1, message, sendStatusListener);
    }

    /** Reloads the rows from the conversation and shows the newest. */
    private void refresh() {
        adapter.uiHandler.sendEmptyMessage(0);
        adapter.uiHandler.sendEmptyMessage(1);
    }

    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        toUserUid = peerUid;
    }

    @Override
    protected void onDestroy() {
        ImCore.INSTANCE.messageListeners.remove(messageListener);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
