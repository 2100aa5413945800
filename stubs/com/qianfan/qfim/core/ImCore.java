// Stand-in for the maker's IM core com.qianfan.qfim.core.ImCore (no IM server here): keeps the account, host and listeners and hands them the events it is given.
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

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

    /** Queues message in the outbox, reports it to listener and to the event listeners as sent. */
    public void sendMessage(QfMessage message, ImSendMessageStatusListener listener) {
        outbox.add(message);
        if (listener != null) listener.sendSuccess(message);
        for (ImEventListener l : new ArrayList<>(eventListeners)) l.onMessageSendSuccess(message, "");
    }

    public final List<ImMessageListener> messageListeners = new ArrayList<>();
    public final List<ImEventListener> eventListeners = new ArrayList<>();
    public String host;
    public String appKey;
    public AccountProvider accountProvider;

    public void addMessageListener(ImMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addEventListener(ImEventListener listener) {
        eventListeners.add(listener);
    }

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
    }

    /** Delivers a received message (a command message when isCmd) to the listeners. */
    public void dispatchMessage(QfMessage message, boolean isCmd) {
        for (ImMessageListener l : new ArrayList<>(messageListeners)) {
            if (isCmd) l.onCmdMessageReceived(message);
            else l.onMessageReceived(message);
        }
    }
}
