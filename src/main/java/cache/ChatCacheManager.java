package cache;

import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The chats kept on this device: the messages the IM core delivered and the conversations they
 * belong to (by sender). The imports cache/imcache/chat.ChatCacheManager all name this class.
 */
public class ChatCacheManager {
    public static final ChatCacheManager INSTANCE = new ChatCacheManager();
    public static final ChatCacheManager instance = INSTANCE;

    private static final List<QfMessage> messages = new ArrayList<>();
    private static final Set<String> conversations = new LinkedHashSet<>();

    static {
        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onMessageReceived(QfMessage message) {
                messages.add(message);
                conversations.add(String.valueOf(message.getFrom()));
            }

            @Override
            public void onMessageRead(QfMessage message) {
            }

            @Override
            public void onCmdMessageReceived(QfMessage message) {
            }

            @Override
            public void onMessageReCall(QfMessage message) {
                messages.remove(message);
            }

            @Override
            public void onUnReadMessageCountChanged() {
            }
        });
    }

    /** The IM account of the user on this device (messages are marked read for it). */
    public String getUserId() {
        return account.UserManager.getInstance().getImAccount();
    }

    /** Forgets a message the user deleted from a chat. */
    public void deleteMessage(QfMessage message) {
        messages.remove(message);
    }

    public static List<QfMessage> getMessages() {
        return messages;
    }

    public static Set<String> getConversations() {
        return conversations;
    }

    public static void clearConversations() {
        conversations.clear();
    }

    public static void clearMessages() {
        messages.clear();
    }
}
