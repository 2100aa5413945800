// Stand-in for the maker's com.qianfanyun.base.entity.chat.RecommendListEntity (a data class the server answers with).
package com.qianfanyun.base.entity.chat;

public class RecommendListEntity {
    public static class KeyWordEntity {
    }
}
