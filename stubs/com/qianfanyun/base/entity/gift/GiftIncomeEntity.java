// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftIncomeEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

public class GiftIncomeEntity {
    /** The gift income in cash and in gold. */
    public static class DataEntity {
        public GiftIncomeDetailEntity cash;
        public GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() { return cash; }
        public GiftIncomeDetailEntity getGold() { return gold; }
    }
}
