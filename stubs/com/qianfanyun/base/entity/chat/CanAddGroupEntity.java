// Stand-in for the maker's com.qianfanyun.base.entity.chat.CanAddGroupEntity (a data class the server answers with).
package com.qianfanyun.base.entity.chat;

public class CanAddGroupEntity {
    public static class DataEntity {
    }
}
