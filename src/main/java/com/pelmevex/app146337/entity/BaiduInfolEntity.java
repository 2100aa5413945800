/*
 * Plain holder for one information-feed block: its display style, title and flags, description
 * fields and the list of feed items.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.entity.baiduflow.BaiduInfoItem;

import java.util.List;

/**
 * 资讯流数据
 */
public class BaiduInfolEntity {


    public int style;

    public String title;

    public int show_title;

    public int feed_num;

    public String desc_direst;

    public int desc_status;

    public String desc_content;

    public List<BaiduInfoItem> items;

}
