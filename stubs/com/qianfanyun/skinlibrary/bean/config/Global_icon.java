// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Global_icon (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Global_icon implements java.io.Serializable {
    private Chat chat = new Chat();

    public Chat getChat() { return chat; }
    public void setChat(Chat chat) { this.chat = chat; }
}
