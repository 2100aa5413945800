// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Chat (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Chat implements java.io.Serializable {
    private String say_hi;

    public String getSay_hi() { return say_hi; }
    public void setSay_hi(String say_hi) { this.say_hi = say_hi; }
}
