/*
 * Models a page of groups: GroupsList holds a list of GroupsData entries. Each entry has a numeric
 * gid, a separate im_group_id string, name, cover, description and an is_max flag. Every accessor
 * only reads or writes its field, so a null list stays null.
 */
package com.pelmevex.app146337.entity.chat;

import java.util.List;

public class GroupsEntity {
    /** A page of groups. */
    public static class GroupsList {
        private List<GroupsData> list;

        public List<GroupsData> getList() { return list; }
        public void setList(List<GroupsData> list) { this.list = list; }

        /** A group one may join: is_max 1 when it is full. */
        public static class GroupsData {
            private int gid;
            /**
             * Kept as a string apart from the numeric gid; the two ids are stored as separate
             * values.
             */
            private String im_group_id;
            private String name;
            private String cover;
            private String desc;
            private int is_max;

            public int getGid() { return gid; }
            public void setGid(int gid) { this.gid = gid; }
            public String getIm_group_id() { return im_group_id; }
            public void setIm_group_id(String im_group_id) { this.im_group_id = im_group_id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
            public String getDesc() { return desc; }
            public void setDesc(String desc) { this.desc = desc; }
            public int getIs_max() { return is_max; }
            public void setIs_max(int is_max) { this.is_max = is_max; }
        }
    }
}
