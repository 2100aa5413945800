// Stand-in for the maker's com.qianfanyun.base.entity.my.TagsData (a user tag).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class TagsData implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    private int textColor;
    private int background;

    /** The tag's text colour and background, as resource ids. */
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getBackground() { return background; }
    public void setBackground(int background) { this.background = background; }
    public void setName(String name) { this.name = name; }
}
