/*
 * Holds a user's tag data: an int is_join_meet flag and a list of GroupsBean entries, each pairing
 * a label text with a background color string. Both classes are Serializable, so the whole
 * structure can travel through Java serialization. The GroupsBean getters turn null into an empty
 * string, while getGroups returns the list as stored, which may be null.
 */
package com.pelmevex.app146337.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * 用户标签
 */

public class UserTagEntity implements Serializable {
    /**
     * is_join_meet : 1
     * groups : [{"text":"标签1","bgcolor":"#f38574"},{"text":"标签2","bgcolor":"#a88bcb"},{"text":"标签3","bgcolor":"#6eba7c"}]
     */

    public int is_join_meet;
    public List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public static class GroupsBean implements Serializable {
        /**
         * text : 标签1
         * bgcolor : #f38574
         */

        public String text;
        public String bgcolor;

        /**
         * Returns "" in place of null, so callers can hand the result straight to string methods;
         * the field itself still holds null.
         */
        public String getBgcolor() {
            return bgcolor != null ? bgcolor : "";
        }

        public String getText() {
            return text != null ? text : "";
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
