package com.pelmevex.app146337.entity.my;

import java.io.Serializable;

/**
 * One asset's records (balance, reward gold or gold), a page at a time.
 */
public class MyAssetBalanceEntity implements Serializable {

    public static class MyAssetBalanceData implements Serializable {
        /** Above 0 when the record has a detail page. */
        public int id;
        public String title;
        /** Signed, e.g. "-5.00" for money out. */
        public String amount;
        public String date;
        public String balance;
        public String tips;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getAmount() { return amount; }
        public String getDate() { return date; }
        public String getBalance() { return balance; }
        public String getTips() { return tips; }
    }
}
