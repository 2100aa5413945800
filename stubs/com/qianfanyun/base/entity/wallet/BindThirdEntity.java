// Stand-in for the maker's com.qianfanyun.base.entity.wallet.BindThirdEntity (a data class the server answers with).
package com.qianfanyun.base.entity.wallet;

public class BindThirdEntity {
    /** 1 where the user's account is bound to the platform, else 0. */
    public static class BindThirdData {
        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() { return qq; }
        public void setQq(int qq) { this.qq = qq; }
        public int getWechat() { return wechat; }
        public void setWechat(int wechat) { this.wechat = wechat; }
        public int getWeibo() { return weibo; }
        public void setWeibo(int weibo) { this.weibo = weibo; }
    }
}
