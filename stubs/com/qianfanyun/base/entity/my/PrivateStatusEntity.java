// Stand-in for the maker's com.qianfanyun.base.entity.my.PrivateStatusEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class PrivateStatusEntity {
    public static class Data {
    }
}
