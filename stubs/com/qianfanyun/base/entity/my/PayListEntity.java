// Stand-in for the maker's com.qianfanyun.base.entity.my.PayListEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** user/pay-list's answer: one page of a user's content works (modules), the next cursor and the author (ext). */
public class PayListEntity {
    public static class DataEntity {
        public int cursor;
        public UserEntity ext;
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;

        public int getCursor() { return cursor; }
        public void setCursor(int cursor) { this.cursor = cursor; }
        public UserEntity getExt() { return ext; }
        public void setExt(UserEntity ext) { this.ext = ext; }
        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }

        /** True when top, head or feed holds an item. */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        public static class UserEntity {
            public String icon;
            public String username;

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
        }
    }
}
