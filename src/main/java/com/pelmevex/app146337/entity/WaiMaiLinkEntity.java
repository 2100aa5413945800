/*
 * Holds an h5 link string and a WechatBean with qrcode, appid, gid, page and mini_direct strings.
 */
package com.pelmevex.app146337.entity;

public class WaiMaiLinkEntity {

    public WechatBean wechat;
    public String h5;

    public static class WechatBean {

        public String qrcode;
        public String appid;
        public String gid;
        public String page;
        public String mini_direct;
    }
}
