/*
 * Pairs a post detail with display settings and picks the layout resource for the chosen style.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public PaiNewDetailEntity paiNewDetailEntity;
    public int from = 0;
    public int style = 3;
    public String webUrl = "";
    public int postContentHeight;
    public double currentShow = 0.3;
    public boolean isHidenContent;

    /**
     * Maps style 3 to style_three, 2 to style_one and 1 to style_two. Any other value falls back
     * to style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        }
        return R.layout.new_post_style_three;
    }
}
