// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftCashEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

public class GiftCashEntity {
    /** The outcome of a conversion, as a title and a message. */
    public static class DataEntity {
        public String title;
        public String msg;

        public String getTitle() { return title; }
        public String getMsg() { return msg; }
    }
}
