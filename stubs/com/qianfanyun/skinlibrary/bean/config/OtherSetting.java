// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.OtherSetting (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class OtherSetting implements java.io.Serializable {
    private int font_size_flag;
    private Global_icon global_icon = new Global_icon();
    private Copywriting copywriting = new Copywriting();

    public int getFont_size_flag() { return font_size_flag; }
    public void setFont_size_flag(int font_size_flag) { this.font_size_flag = font_size_flag; }
    public Global_icon getGlobal_icon() { return global_icon; }
    public void setGlobal_icon(Global_icon global_icon) { this.global_icon = global_icon; }
    public Copywriting getCopywriting() { return copywriting; }
    public void setCopywriting(Copywriting copywriting) { this.copywriting = copywriting; }
}
