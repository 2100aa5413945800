// Stand-in for the maker's IM core com.qianfan.qfim.core.ImCore (no IM server here): keeps the account, host and listeners, and the conversations and their messages in memory (ImClient): sends (stores and tells the listeners), recalls, marks read, and delivers the messages a run or a test hands to dispatchMessage.
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Response;

public class ImCore {
    public static final ImCore INSTANCE = new ImCore();

    public interface ImMessageListener {
        void onMessageReceived(QfMessage message);

        void onMessageRead(QfMessage message);

        void onCmdMessageReceived(QfMessage message);

        void onMessageReCall(QfMessage message);

        void onUnReadMessageCountChanged();
    }

    public interface AccountProvider {
        String getUsername();

        String getFaceUrl();

        String getAccount();

        String getPassword();

        String getUid();
    }

    public interface ImEventListener {
        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();

        void onFailure(Throwable t, Response response);

        void onGetTokenFailure(String error, String message, String detail);

        void onMessage(String text);

        void onMessageSend(String text);

        void onReceiveMessageParseFailure(String reason, String text);

        void onMessageSendSuccess(QfMessage qfMessage, String reason);

        void onMessageSendFailure(int code, String reason);

        void onSendToken(String token);

        void onMessageMarkRead(QfMessage message);

        void onLoginSuccess();

        void onLoginFailure(String reason);

        void onTokenInvalid(int code, String reason);

        void onOtherDeviceLogin(int code, String reason);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onOpen(Response response);

        void onMuteUpdate();
    }

    public interface ImSendMessageStatusListener {
        void sendSuccess(QfMessage qfMessage);

        void sendFailure(QfMessage qfMessage, int code, String reason);
    }

    /** Messages handed to sendMessage, oldest first (no IM server here: they wait in this outbox). */
    public final List<QfMessage> outbox = new ArrayList<>();

    /** Sends a message of any kind (the kinds are told apart by the message's type). */
    public class MessageSender {
        public void sendTextMessage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            message.setChat_type(chatType);
            sendMessage(message, listener);
        }

        public void sendImageMessage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            sendTextMessage(chatType, message, listener);
        }

        public void sendVoiceMessage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            sendTextMessage(chatType, message, listener);
        }

        public void sendVideoMessage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            sendTextMessage(chatType, message, listener);
        }

        public void sendLocationMessage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            sendTextMessage(chatType, message, listener);
        }
    }

    private final MessageSender messageSender = new MessageSender();

    public MessageSender getMessageSender() {
        return messageSender;
    }

    /** The conversation a message belongs to: its peer in a private chat, its group in a group chat. */
    public QfConversation conversationOf(QfMessage message) {
        String peer = message.getChat_type() == 2 || message.getDirect() == 1 ? message.getTo() : message.getFrom();
        return ImClient.INSTANCE.getConversation(peer, message.getChat_type());
    }

    /**
     * Queues message in the outbox and stores it in its conversation as sent, then reports it to
     * listener, to the message's own send-status listener and to the event listeners.
     */
    public void sendMessage(QfMessage message, ImSendMessageStatusListener listener) {
        outbox.add(message);
        message.setDirect(1);
        message.setSend_status(2);
        if (message.getId() == null) {
            message.setId(UUID.randomUUID().toString());
            List<QfMessage> list = conversationOf(message).getMessageList();
            synchronized (list) {
                list.add(message);
            }
        }
        if (listener != null) listener.sendSuccess(message);
        if (message.getMessageSendStatusListener() != null) message.getMessageSendStatusListener().onSuccess();
        for (ImEventListener l : new ArrayList<>(eventListeners)) l.onMessageSendSuccess(message, "");
    }

    /** Recalls a message of a private chat: it becomes a recall notice (type -1) and the listeners hear of it. */
    public void recallPrivateMessage(QfMessage message) {
        message.setType(-1);
        for (ImMessageListener l : new ArrayList<>(messageListeners)) l.onMessageReCall(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recallPrivateMessage(message);
    }

    /** Tells the sender that message was read. */
    public void sendReadReceipt(QfMessage message) {
        message.setStatus(2);
    }

    public final List<ImMessageListener> messageListeners = new ArrayList<>();
    public final List<ImEventListener> eventListeners = new ArrayList<>();
    public String host;
    public String appKey;
    public AccountProvider accountProvider;

    public void addMessageListener(ImMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void addEventListener(ImEventListener listener) {
        eventListeners.add(listener);
    }

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
    }

    /**
     * Delivers a received message (a command message when isCmd) to the listeners; a chat message
     * is stored in its conversation first, unread.
     */
    public void dispatchMessage(QfMessage message, boolean isCmd) {
        if (!isCmd) {
            message.setDirect(0);
            if (message.getId() == null) message.setId(UUID.randomUUID().toString());
            List<QfMessage> list = conversationOf(message).getMessageList();
            synchronized (list) {
                list.add(message);
            }
        }
        for (ImMessageListener l : new ArrayList<>(messageListeners)) {
            if (isCmd) l.onCmdMessageReceived(message);
            else l.onMessageReceived(message);
        }
        if (!isCmd) {
            for (ImMessageListener l : new ArrayList<>(messageListeners)) l.onUnReadMessageCountChanged();
        }
    }
}
