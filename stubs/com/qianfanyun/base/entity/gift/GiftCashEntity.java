// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftCashEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

public class GiftCashEntity {
    public static class DataEntity {
    }
}
