// Stand-in for the maker's com.qianfanyun.base.entity.gold.JudgeNewGiftEntity (the new-user gift answer: the gift text and the mall address).
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

public class JudgeNewGiftEntity implements Serializable {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity implements Serializable {
        public String gift_back_str;
        public String mall_url;

        public String getGift_back_str() { return gift_back_str; }
        public void setGift_back_str(String gift_back_str) { this.gift_back_str = gift_back_str; }
        public String getMall_url() { return mall_url; }
        public void setMall_url(String mall_url) { this.mall_url = mall_url; }
    }
}
