// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftIncomeEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

public class GiftIncomeEntity {
    public static class DataEntity {
    }
}
