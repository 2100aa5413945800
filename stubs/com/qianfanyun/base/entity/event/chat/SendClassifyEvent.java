// Stand-in for the maker's com.qianfanyun.base.entity.event.chat.SendClassifyEvent (the chat asks its screen to send the classified info it was opened with).
package com.qianfanyun.base.entity.event.chat;

public class SendClassifyEvent {
}
