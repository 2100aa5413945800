// Stand-in for the maker's com.qianfanyun.base.entity.TopSearchItemEntity (a hot-search item with its corner mark: text, colour, and whether it shows).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class TopSearchItemEntity implements Serializable {
    public String subscript_text;
    public String subscript_bg_color;
    public Integer subscript;
}
