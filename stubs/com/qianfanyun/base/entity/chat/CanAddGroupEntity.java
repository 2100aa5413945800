// Stand-in for the maker's com.qianfanyun.base.entity.chat.CanAddGroupEntity (a data class the server answers with: whether the group is full).
package com.qianfanyun.base.entity.chat;

public class CanAddGroupEntity {
    public static class DataEntity {
        private int is_max;

        public int getIs_max() { return is_max; }
        public void setIs_max(int is_max) { this.is_max = is_max; }
    }
}
