// Stand-in for the maker's com.qianfanyun.base.entity.pai.PaiChatEntity (a data class the server answers with).
package com.qianfanyun.base.entity.pai;

public class PaiChatEntity {
    public static class PaiChatData {
    }
}
