// Stand-in for the maker's com.qianfanyun.base.entity.chat.ChatInsertBean (a data class the server answers with).
package com.qianfanyun.base.entity.chat;

public class ChatInsertBean {
}
