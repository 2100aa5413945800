// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent: a text message's text.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
    private String messageText;

    public QfTextMessageContent(String messageText) { this.messageText = messageText; }

    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }
}
