// Stand-in for the maker's com.qianfanyun.base.entity.emoji.Emojicon (one emoji: its name and drawable).
package com.qianfanyun.base.entity.emoji;

public class Emojicon {
    private String name;
    private int resId;
    private int type;

    public Emojicon() {
    }

    public Emojicon(String name, int resId, int type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public String getName() { return name; }
    /** The text that stands for the emoji in a post (its name, e.g. "[微笑]"). */
    public String getEmojiStr() { return name; }
    public void setName(String name) { this.name = name; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
