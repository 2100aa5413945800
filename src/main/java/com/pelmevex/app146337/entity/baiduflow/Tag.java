package com.pelmevex.app146337.entity.baiduflow;

/**
 * A label shown on a feed item.
 */
public class Tag {
    public String text;
    public String color;
}
