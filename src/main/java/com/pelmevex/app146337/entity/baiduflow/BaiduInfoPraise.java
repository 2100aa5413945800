/*
 * Carries a single like count kept as a String, so callers parse it before any arithmetic.
 */
package com.pelmevex.app146337.entity.baiduflow;

public class BaiduInfoPraise {

    /**
     * like_num : 和回复id对应上的点赞数
     */

    public String like_num;
}
