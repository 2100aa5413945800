/*
 * Wraps a nested DataEntity holding a group's name, cover and description. Each field sits behind
 * a plain getter and setter with no checks.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupInfoEntity {
    /** chatgroup/info-for-apply's answer: the group one asks to join. */
    public static class DataEntity {
        /**
         * The fields are private, so readers must go through the accessors below.
         */
        private String name;
        private String cover;
        private String desc;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
    }
}
