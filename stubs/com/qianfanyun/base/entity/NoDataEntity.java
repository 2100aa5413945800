// Stand-in for the maker's com.qianfanyun.base.entity.NoDataEntity (module 140 of a module page: what to show when there is nothing).
package com.qianfanyun.base.entity;

public class NoDataEntity {
    public int type;
    public String text;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    /** The picture for a no-data type: 1 blacklisted / private (a lock), any other type an empty box. */
    public static int getImg(int type) {
        return type == 1 ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_menu_info_details;
    }
}
