// Stand-in for the maker's event com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent (posted on the app's event bus).
package com.qianfanyun.base.entity.event.chat;

public class RefreshChatHistoryEvent {
}
