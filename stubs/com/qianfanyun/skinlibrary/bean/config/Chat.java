// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Chat (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Chat implements java.io.Serializable {
    private int say_hi;

    public int getSay_hi() { return say_hi; }
    public void setSay_hi(int say_hi) { this.say_hi = say_hi; }
}
