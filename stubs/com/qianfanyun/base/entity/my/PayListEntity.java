// Stand-in for the maker's com.qianfanyun.base.entity.my.PayListEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class PayListEntity {
    public static class DataEntity {
        public static class UserEntity {
        }
    }
}
