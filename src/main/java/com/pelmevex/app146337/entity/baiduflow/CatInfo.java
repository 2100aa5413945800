package com.pelmevex.app146337.entity.baiduflow;

/**
 * The business category (entertainment, sports, ...) of a feed item.
 */
public class CatInfo {
    public int id;
    public String name;
}
