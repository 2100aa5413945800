// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftCashDetailEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

public class GiftCashDetailEntity {
    public static class DataEntity {
        public static class CashDetailData {
        }
    }
}
