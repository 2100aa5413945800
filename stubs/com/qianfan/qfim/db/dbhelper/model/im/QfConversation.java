// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.QfConversation: one chat's messages, kept in memory by the IM core.
package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

public class QfConversation {
    private final String id;
    /** 1 a private chat, 2 a group chat. */
    private final int type;
    private final List<QfMessage> messageList = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() { return id; }

    public int getType() { return type; }

    public List<QfMessage> getMessageList() { return messageList; }

    /** The newest message, or null. */
    public QfMessage getLastMessage() {
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i).getId() != null) return messageList.get(i);
        }
        return null;
    }

    /** Received messages not read yet. */
    public int getUnreadCount() {
        int count = 0;
        for (QfMessage m : messageList) {
            if (m.getDirect() == 0 && !m.isRead() && m.getId() != null) count++;
        }
        return count;
    }

    /** Marks the received messages read (uid: the reader). */
    public void markAllMessageRead(String uid) {
        for (QfMessage m : messageList) {
            if (m.getDirect() == 0) m.setRead(true);
        }
    }
}
