// Stand-in for the maker's event com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent (posted on the app's event bus).
package com.qianfanyun.base.entity.event.chat;

public class UpdateUnreadLabelEvent {
}
