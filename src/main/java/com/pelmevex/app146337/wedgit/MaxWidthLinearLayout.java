/*
 * Works as a LinearLayout whose measured width is capped at maxWidth, set either in pixels or as a
 * fraction of the screen width; a maxWidth of 0 means no cap.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    /**
     * Read once, in the constructor; setMaxWidthPercent works from this stored value.
     */
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // In each of the three modes, a size above the cap is lowered to the cap and the mode
            // is kept. For example, EXACTLY 1080 with a cap of 720 becomes EXACTLY 720.
            if (widthMode == MeasureSpec.EXACTLY && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            if (widthMode == MeasureSpec.UNSPECIFIED && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            if (widthMode == MeasureSpec.AT_MOST && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthPercent(float percent) {
        // Example: a 1080-pixel screen at 0.8 gives 864; the cast drops any fraction.
        this.maxWidth = (int) (screenWidth * percent);
    }

}
