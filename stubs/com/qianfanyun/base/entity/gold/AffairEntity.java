// Stand-in for the maker's com.qianfanyun.base.entity.gold.AffairEntity (a notice the server pushes: title, text, link).
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

public class AffairEntity implements Serializable {
    private String title;
    private String content;
    private String direct;
    private String button_text;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public String getButton_text() { return button_text; }
    public void setButton_text(String button_text) { this.button_text = button_text; }
}
