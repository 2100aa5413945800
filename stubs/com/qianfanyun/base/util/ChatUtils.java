// Stand-in for the maker's com.qianfanyun.base.util.ChatUtils: counts what the chat side is told (no IM server here).
package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public class ChatUtils {
    public static int foregroundCount;
    public static int chatMessageCount;
    public static int assistantMessageCount;

    public static void onAppForeground() {
        foregroundCount++;
    }

    public static void onChatMessage(QfMessage message, Context context) {
        chatMessageCount++;
    }

    public static void onAssistantMessage() {
        assistantMessageCount++;
    }
}
