/*
 * Carries the image check's session key, its on/off flag and the image itself; VerifyCodeEntiry
 * uses this class as its data type.
 */
package com.pelmevex.app146337.entity.login.v5_0;

public class ImgVerifyCodeEntity {
    private String sessKey;
    /**
     * An int flag, so an absent value reads 0.
     */
    private int open;
    private String captcha;

    public String getSessKey() { return sessKey; }
    public void setSessKey(String sessKey) { this.sessKey = sessKey; }
    public int getOpen() { return open; }
    public void setOpen(int open) { this.open = open; }
    /** The image as a data URL ("data:image/jpeg;base64,..."). */
    public String getCaptcha() { return captcha; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
}
