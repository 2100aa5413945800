// Stand-in for the maker's com.qianfanyun.base.entity.wallet.MyWithdrawalEntity (the withdrawal page's answer: balance, limits, fee rule, ways and bound accounts).
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyWithdrawalEntity implements Serializable {

    public static class MyWithdrawalData implements Serializable {
        public String balance;
        public String max;
        public double min;
        /** The fee in percent of the amount, kept between fee_min and fee_max (yuan). */
        public double fee;
        public double fee_min;
        public double fee_max;
        /** 0: no pay password set yet. */
        public int pwd;
        /** 0: no phone bound. */
        public int phone;
        public int is_wx;
        public int is_ali;
        public String nickname;
        public String tips;
        public String account;
        public String ali_nickname;

        public String getBalance() { return balance; }
        public String getMax() { return max; }
        public double getMin() { return min; }
        public double getFee() { return fee; }
        public double getFee_min() { return fee_min; }
        public double getFee_max() { return fee_max; }
        public int getPwd() { return pwd; }
        public int getPhone() { return phone; }
        public int getIs_wx() { return is_wx; }
        public int getIs_ali() { return is_ali; }
        public String getNickname() { return nickname; }
        public String getTips() { return tips; }
        public String getAccount() { return account; }
        public String getAli_nickname() { return ali_nickname; }
    }
}
