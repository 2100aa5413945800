// Stand-in for the maker's com.qianfanyun.base.entity.chat.ServicePushTextEntity (a service account's text push).
package com.qianfanyun.base.entity.chat;

public class ServicePushTextEntity {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
