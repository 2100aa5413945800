// Stand-in for the maker's com.qianfanyun.base.entity.gift.GiftCashDetailEntity (a data class the server answers with).
package com.qianfanyun.base.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {
    /** One page of conversion records and the total converted. */
    public static class DataEntity {
        public String total;
        public List<CashDetailData> list;

        public String getTotal() { return total; }
        public List<CashDetailData> getList() { return list; }

        public static class CashDetailData {
            public String title;
            public String num;
            public String date;

            public String getTitle() { return title; }
            public String getNum() { return num; }
            public String getDate() { return date; }
        }
    }
}
