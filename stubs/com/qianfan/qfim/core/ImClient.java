// Stand-in for the maker's IM client com.qianfan.qfim.core.ImClient: its local data are the conversations the IM core keeps in memory and the IM databases ("qfim*") of the app, which clearLocalData deletes.
package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.wangjing.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImClient {
    public static final ImClient INSTANCE = new ImClient();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();

    /** The conversation with chatId (a user's uid, or a group's id when type is 2), made when there is none. */
    public synchronized QfConversation getConversation(String chatId, int type) {
        QfConversation conversation = conversations.get(type + ":" + chatId);
        if (conversation == null) {
            conversation = new QfConversation(chatId, type);
            conversations.put(type + ":" + chatId, conversation);
        }
        return conversation;
    }

    /** The conversations that hold a message, newest message first. */
    public synchronized List<QfConversation> getConversationList() {
        List<QfConversation> list = new ArrayList<>();
        for (QfConversation c : conversations.values()) {
            if (c.getLastMessage() != null) list.add(c);
        }
        java.util.Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getSend_time(), a.getLastMessage().getSend_time()));
        return list;
    }

    public static void clearLocalData() {
        synchronized (INSTANCE) {
            INSTANCE.conversations.clear();
        }
        Context context = ActivityStackUtils.getContext();
        for (String name : context.databaseList()) {
            if (name.startsWith("qfim")) context.deleteDatabase(name);
        }
    }
}
