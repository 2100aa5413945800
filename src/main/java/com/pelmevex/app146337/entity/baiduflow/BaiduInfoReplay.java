/*
 * Carries a single reply count kept as a String, so callers parse it before any arithmetic.
 */
package com.pelmevex.app146337.entity.baiduflow;

public class BaiduInfoReplay {

    /**
     * reply_num : 和回复id对应上的回复数
     */

    public String reply_num;
}
